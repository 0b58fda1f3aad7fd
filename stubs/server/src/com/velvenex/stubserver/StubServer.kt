package com.velvenex.stubserver

/*
 * Stand-in for the app's backends, which can't be had here: the football/federation API, iSpot,
 * the news portal, the YouTube-channel parser, Twitter's REST API, AEMET OpenData, the elevation
 * service, the federation's member pages (accident report, licence PDF), the trails' KML and PDF
 * files and the map tiles (OSM and IGN). It answers every path the app's endpoints call from the
 * small JSON files in stubs/server/data, computing each answer from the request. Tests start it
 * in-process; the README's start command does the same.
 */

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

object StubServer {

    /** The app's one server setting: every base URL it calls is taken from this system property. */
    const val SETTING = "velvenex.server"

    private var server: HttpServer? = null
    private var lastPort = 0

    /**
     * Starts on 127.0.0.1 with a free port, points the app's server setting at it and returns that
     * base URL. Started again after stop, it takes its former port when it can: the app's REST
     * singletons keep the address they were built with.
     */
    @JvmStatic
    fun start(): String {
        server?.let { return baseUrl(it) }
        val http = try {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), lastPort), 0)
        } catch (e: java.io.IOException) {
            HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        }
        lastPort = http.address.port
        // contexts: one per backend path prefix
        registerAemet(http)
        http.createContext("/api/", FootballApi.handle)
        http.createContext("/ispot/", ISpotAndNews.ispot)
        http.createContext("/news/", ISpotAndNews.news)
        http.createContext("/twitter/", TwitterApi.handle)
        http.createContext("/jugador_accidente.php", MemberPages.accidentReport)
        http.createContext("/imprimir_licencia.php", MemberPages.licence)
        http.createContext("/", matchWeather)
        http.createContext("/kml/", Rutas.kml)
        http.createContext("/pdf/", Rutas.pdf)
        http.createContext("/wmts/", Rutas.teselas)
        (0..20).forEach { zoom -> http.createContext("/$zoom/", Rutas.teselas) }
        http.start()
        server = http
        return baseUrl(http).also { System.setProperty(SETTING, it) }
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        System.clearProperty(SETTING)
    }

    private fun baseUrl(http: HttpServer) = "http://127.0.0.1:${http.address.port}/"

    /** The text of a data file (stubs/server/data, on the test class path under stubserver/). */
    fun data(name: String): String =
        StubServer::class.java.getResourceAsStream("/stubserver/$name")!!.bufferedReader().use { it.readText() }

    /** Runs the server on its own (see the README) until the process is stopped. */
    @JvmStatic
    fun main(args: Array<String>) {
        println("Stand-in server on " + start())
        Thread.currentThread().join()
    }

    fun respond(exchange: HttpExchange, code: Int, body: String, type: String = "application/json") {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
