/*
 * Forces the protocol list on every socket made through another SSL factory. Each of the five
 * createSocket overloads hands its arguments unchanged to the delegate and passes the new socket
 * through enableTLS. The cipher-suite queries answer straight from the delegate.
 */
package com.velvenex.tooolsdatosaemet.helpers

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Wraps a socket factory so that every socket it creates has TLS 1.1 and 1.2 enabled, which
 * devices below API 22 support but leave off.
 */
class TLSSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
        enableTLS(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = enableTLS(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
        enableTLS(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = enableTLS(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
        enableTLS(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTLS(socket: Socket): Socket {
        // Assigning enabledProtocols replaces the whole list, so TLSv1 and any other protocol the
        // delegate had enabled are turned off. A socket that is not an SSLSocket is returned
        // untouched.
        if (socket is SSLSocket) socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        return socket
    }
}
