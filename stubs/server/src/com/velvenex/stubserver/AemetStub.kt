package com.velvenex.stubserver

/*
 * Stand-in for AEMET OpenData (a municipality's daily forecast, asked in two steps) and for the
 * elevation service. Forecasts come from data/aemet_prediccion.json by the municipality code asked,
 * made today with their days from today on; the first answer names a data URL on this same server.
 * Elevations are computed from each point's coordinates: (|lat| + |lng|) * 1000, rounded, modulo
 * 3000 metres.
 */

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.URLDecoder
import java.time.LocalDate
import kotlin.math.abs
import kotlin.math.roundToLong

fun registerAemet(server: HttpServer) {
    val prediccion = Gson().fromJson(StubServer.data("aemet_prediccion.json"), JsonObject::class.java)
    // The data URL ends in a token of the municipality code, as AEMET's end in a hash.
    fun token(codigo: String) = "%08x".format(codigo.hashCode())

    server.createContext("/opendata/api/prediccion/especifica/municipio/diaria/") { exchange ->
        val codigo = exchange.requestURI.path.substringAfterLast('/')
        when {
            parametros(exchange)["api_key"].isNullOrEmpty() -> aemetError(exchange, 401, "API key invalido")
            !prediccion.has(codigo) -> aemetError(exchange, 404, "No hay datos que satisfagan esos criterios")
            else -> {
                val base = "http://${exchange.requestHeaders.getFirst("Host")}/opendata/sh/"
                StubServer.respond(exchange, 200, JsonObject().apply {
                    addProperty("descripcion", "exito")
                    addProperty("estado", 200)
                    addProperty("datos", base + token(codigo))
                    addProperty("metadatos", base + token("metadatos"))
                }.toString())
            }
        }
    }

    server.createContext("/opendata/sh/") { exchange ->
        val codigo = prediccion.keySet().firstOrNull { token(it) == exchange.requestURI.path.substringAfterLast('/') }
        if (codigo == null) aemetError(exchange, 404, "No hay datos que satisfagan esos criterios")
        else StubServer.respond(exchange, 200, JsonArray().apply { add(conFechas(prediccion[codigo].asJsonObject)) }.toString())
    }

    server.createContext("/v1/srtm30m") { exchange ->
        val dataset = exchange.requestURI.path.substringAfterLast('/')
        val puntos = parametros(exchange)["locations"].orEmpty().split('|').filter { it.isNotBlank() }
            .map { punto -> punto.split(',').map { it.trim().toDouble() } }
        if (puntos.isEmpty() || puntos.size > 100) {
            StubServer.respond(exchange, 400, JsonObject().apply {
                addProperty("error", "Between 1 and 100 locations must be provided (${puntos.size}).")
                addProperty("status", "INVALID_REQUEST")
            }.toString())
            return@createContext
        }
        val results = JsonArray()
        puntos.forEach { (lat, lng) ->
            results.add(JsonObject().apply {
                addProperty("dataset", dataset)
                addProperty("elevation", ((abs(lat) + abs(lng)) * 1000).roundToLong() % 3000)
                add("location", JsonObject().apply { addProperty("lat", lat); addProperty("lng", lng) })
            })
        }
        StubServer.respond(exchange, 200, JsonObject().apply { add("results", results); addProperty("status", "OK") }.toString())
    }
}

/** A forecast made today at 08:00, its days from today on. */
private fun conFechas(municipio: JsonObject) = municipio.deepCopy().apply {
    val hoy = LocalDate.now()
    addProperty("elaborado", "${hoy}T08:00:00")
    getAsJsonObject("prediccion").getAsJsonArray("dia").forEachIndexed { dias, dia ->
        dia.asJsonObject.addProperty("fecha", "${hoy.plusDays(dias.toLong())}T00:00:00")
    }
}

/** AEMET's error form: the status repeated in the body with its description. */
private fun aemetError(exchange: HttpExchange, estado: Int, descripcion: String) =
    StubServer.respond(exchange, estado, JsonObject().apply {
        addProperty("descripcion", descripcion)
        addProperty("estado", estado)
    }.toString())

private fun parametros(exchange: HttpExchange): Map<String, String> =
    exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
