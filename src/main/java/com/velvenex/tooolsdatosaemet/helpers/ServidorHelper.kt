package com.velvenex.tooolsdatosaemet.helpers

import java.net.URI

/**
 * The app's one server setting, the system property velvenex.server: when it is set, [url] keeps
 * its path and takes the setting's scheme, host and port; unset, [url] stays as written.
 */
fun urlServidor(url: String): String {
    val servidor = URI(System.getProperty("velvenex.server") ?: return url)
    return URI(servidor.scheme, null, servidor.host, servidor.port, URI(url).path, null, null).toString()
}
