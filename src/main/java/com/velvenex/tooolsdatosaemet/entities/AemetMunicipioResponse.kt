/*
 * Models a status reply carrying a slash-separated datos path.
 */
package com.velvenex.tooolsdatosaemet.entities

data class AemetMunicipioResponse(
    val descripcion: String,
    val estado: Int,
    val datos: String? = null,
    val metadatos: String? = null
) {
    fun isOK(): Boolean {
        return estado == 200
    }

    fun getCodigoDatos(): String {
        // E.g. "a/b/c" yields "c"; null datos yields empty.
        return datos?.split("/")?.last() ?: ""
    }
}
