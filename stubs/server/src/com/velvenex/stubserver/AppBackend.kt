package com.velvenex.stubserver

/*
 * The app's own backends, standing in for the federation's API (api/, with its api/app action
 * dispatcher), iSpot (ispot/), the client's news site (news/), Twitter's REST API (twitter/) and
 * the match-weather XML ({code}.xml). Answers are computed from the request over the data files
 * (initial_data, football, app, ispot, news, twitter): paging, search, filtering by ids, standings
 * from the results, the events' and matches' dates from the day it runs (given in days from today
 * in the data); push ids, subscriptions, follows and affiliations are kept in memory. An
 * unknown id answers {"status":"KO","error":<code>}, the form the app's *Response.isOK() reads.
 */

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.net.URLDecoder
import java.text.Normalizer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal val gson = Gson()

internal fun json(name: String): JsonElement = gson.fromJson(StubServer.data(name), JsonElement::class.java)

/** One request: its path (after the handler's prefix), and its query and form fields together. */
internal class Call(val exchange: HttpExchange, prefix: String) {
    val path: String = exchange.requestURI.path.removePrefix(prefix)
    val body: ByteArray = exchange.requestBody.readBytes()
    val params: Map<String, String> = fields(exchange.requestURI.rawQuery) +
            (if (exchange.requestHeaders.getFirst("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true)
                fields(String(body)) else emptyMap())

    operator fun get(name: String) = params[name].orEmpty()

    private fun fields(text: String?) = text.orEmpty().split("&").filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

    fun ok(answer: JsonObject = JsonObject()) = StubServer.respond(exchange, 200, answer.apply { addProperty("status", "ok") }.toString())

    fun ko(error: String) = StubServer.respond(exchange, 200, obj("status" to "KO", "error" to error).toString())

    fun notFound() = StubServer.respond(exchange, 404, obj("error" to "not found: ${exchange.requestURI}").toString())
}

internal fun handler(prefix: String, answer: (Call) -> Unit) = HttpHandler { exchange ->
    try {
        answer(Call(exchange, prefix))
    } catch (e: Exception) {
        StubServer.respond(exchange, 500, obj("error" to e.toString()).toString())
    }
}

internal fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
    for ((key, value) in pairs) add(key, gson.toJsonTree(value))
}

internal fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject.arr(name: String): List<JsonObject> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }.orEmpty()
internal fun JsonObject.str(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
internal fun JsonObject.with(vararg pairs: Pair<String, Any?>) = deepCopy().apply { for ((k, v) in pairs) add(k, gson.toJsonTree(v)) }
internal fun List<JsonElement>.toArray() = JsonArray().also { array -> forEach { array.add(it) } }

/** A date given in days from today ("-7", "+2 17:00:00") as the date it falls on; any other as it is. */
internal fun desdeHoy(fecha: String) = Regex("([+-]\\d+)(.*)").matchEntire(fecha)?.destructured
    ?.let { (dias, resto) -> "${LocalDate.now().plusDays(dias.toLong())}$resto" } ?: fecha

/** Text as searched: entities and accents dropped, lower case ("PE&Ntilde;A" matches "pena"). */
internal fun plain(text: String) = Normalizer.normalize(text.replace(Regex("&([A-Za-z])[a-z]+;"), "$1"), Normalizer.Form.NFD)
    .replace(Regex("\\p{M}"), "").lowercase()

/** The federation's API: api/<call>, and api/app?accion=<action>. */
internal object FootballApi {
    private val football by lazy { json("football.json").asJsonObject }
    private val app by lazy { json("app.json").asJsonObject }
    private val pushIds = mutableMapOf<String, String>()
    private val subscriptions = mutableMapOf<String, MutableSet<String>>()
    private val affiliations = mutableListOf<JsonObject>()

    val handle = handler("/api/") { call ->
        when (call.path) {
            "initialData" -> call.ok(json("initial_data.json").asJsonObject.with(
                "competiciones" to seasonCompetitions().entrySet().last().value, "pruebas" to pruebas()))
            "competitions" -> seasonCompetitions().get(call["season"])?.let { call.ok(obj("competiciones" to it)) } ?: call.ko("205")
            "search" -> search(call)
            "competitionInformation" -> group(call)?.let { group ->
                val current = group.get("jornada_actual").asInt
                call.ok(obj("jornadas" to group.arr("jornadas").map { it.with("fecha" to desdeHoy(it.str("fecha"))) }, "jornada_actual" to current,
                    "partidos" to matches(call["group"]).filter { it.str("jornada") == "$current" }))
            }
            "results" -> group(call)?.let { call.ok(obj("partidos" to matches(call["group"]).filter { it.str("jornada") == call["matchDay"] })) }
            "preview" -> football.obj("previas")!!.obj(call["match"])?.let { call.ok(obj("previa" to it)) } ?: call.ko("206")
            "classification" -> group(call)?.let { call.ok(obj("clasificacion" to classification(call["group"], call["matchDay"].toInt()))) }
            "calendar" -> group(call)?.let { call.ok(obj("calendario" to matches(call["group"]).map { calendarItem(it) })) }
            "scorers" -> group(call)?.let { call.ok(obj("goleadores" to playerEvents(call, setOf("1", "2"), "goles"))) }
            "goalkeepers" -> group(call)?.let { call.ok(obj("porteros" to byGroupAndDay("porteros", call))) }
            "admonitions" -> group(call)?.let { call.ok(obj("amonestados" to admonitions(call))) }
            "sanctions" -> group(call)?.let { call.ok(obj("sanciones" to byGroupAndDay("sanciones", call))) }
            "fairPlay" -> group(call)?.let { call.ok(obj("equipos" to football.arr("fairplay").filter { it.str("id_grupo") == call["group"] })) }
            "stadium" -> football.obj("campos")!!.obj(call["id"])?.let { call.ok(obj("campo" to it)) } ?: call.ko("16")
            "player" -> player(call)
            "record" -> football.obj("actas")!!.obj(call["match"])?.let { call.ok(obj("acta" to it)) } ?: call.ko("206")
            "officialRecord" -> officialRecord(call)
            "team" -> team(call)
            "wannaSee" -> call.ok(obj("partidos" to football.arr("cerca").map { it.with("fecha" to desdeHoy(it.str("fecha"))) }.filter {
                distanceKm(call["lat"].toDouble(), call["lon"].toDouble(), it.str("latitud").toDouble(), it.str("longitud").toDouble()) <=
                        call["distance"].toDouble()
            }))
            "registerForPush" -> if (call["token"].isEmpty()) call.ko("214") else {
                val pushId = call["push_id"].takeIf { it in pushIds } ?: "P${pushIds.size + 1}"
                pushIds[pushId] = call["token"]
                call.ok(obj("push_id" to pushId))
            }
            "unregisterForPush" -> if (pushIds.remove(call["push_id"]) == null) call.ko("215") else call.ok()
            "subscribe" -> subscribe(call, true)
            "unsubscribe" -> subscribe(call, false)
            "app" -> action(call)
            "affiliation" -> affiliation(call)
            else -> call.notFound()
        }
    }

    private fun seasonCompetitions() = football.obj("competiciones")!!

    /** The events, their dates (days from today in initial_data.json) as the dates they fall on. */
    private fun pruebas() = json("initial_data.json").asJsonObject.arr("pruebas").map { prueba ->
        fun fecha(campo: String, patron: String) = prueba.get(campo).takeUnless { it.isJsonNull }
            ?.let { LocalDate.now().plusDays(it.asLong).format(DateTimeFormatter.ofPattern(patron)) }
        prueba.with("fechaIni" to fecha("fechaIni", "yyyy-MM-dd"), "fechaFin" to fecha("fechaFin", "yyyy-MM-dd"),
            "fechaFinInscripcion" to fecha("fechaFinInscripcion", "dd/MM/yyyy"))
    }

    private fun group(call: Call): JsonObject? = football.obj("grupos")!!.obj(call["group"]).also { if (it == null) call.ko("203") }

    private fun team(id: String) = football.obj("equipos")!!.obj(id)

    /** A group's matches with their teams' names and shields. */
    private fun matches(groupId: String) = football.arr("partidos").filter { it.str("id_grupo") == groupId }.map { match ->
        match.with("fecha" to desdeHoy(match.str("fecha")),"nombre_local" to team(match.str("id_local"))?.str("nombre"), "nombre_visitante" to team(match.str("id_visitante"))?.str("nombre"),
            "url_escudo_local" to team(match.str("id_local"))?.str("imagen"), "url_escudo_visitante" to team(match.str("id_visitante"))?.str("imagen"))
    }

    private fun calendarItem(match: JsonObject) = obj("id_local" to match.str("id_local"), "url_escudo_local" to match.str("url_escudo_local"),
        "url_escudo_visitante" to match.str("url_escudo_visitante"), "nombre_local" to match.str("nombre_local"),
        "id_equipo_visitante" to match.str("id_visitante"), "nombre_visitante" to match.str("nombre_visitante"),
        "fecha" to match.str("fecha"), "jornada" to match.str("jornada").toInt())

    /** The table after a match day, from the results played up to it. */
    private fun classification(groupId: String, matchDay: Int): List<JsonObject> {
        val rows = football.obj("grupos")!!.obj(groupId)!!.get("equipos").asJsonArray.map { it.asString }
            .associateWith { IntArray(6) }.toMutableMap() // played, won, drawn, lost, for, against
        val results = mutableMapOf<String, String>()
        for (match in matches(groupId).filter { it.str("jornada").toInt() <= matchDay && it.str("goles_local") != "-1" }) {
            val local = match.str("goles_local").toInt()
            val visitor = match.str("goles_visitante").toInt()
            for ((team, scored, conceded) in listOf(Triple(match.str("id_local"), local, visitor), Triple(match.str("id_visitante"), visitor, local))) {
                val row = rows.getValue(team)
                val outcome = scored.compareTo(conceded)
                row[0]++; row[if (outcome > 0) 1 else if (outcome == 0) 2 else 3]++; row[4] += scored; row[5] += conceded
                results[team] = results[team].orEmpty() + (if (outcome > 0) "G" else if (outcome == 0) "E" else "P")
            }
        }
        val sorted = rows.entries.sortedWith(compareByDescending<Map.Entry<String, IntArray>> { it.value[1] * 3 + it.value[2] }
            .thenByDescending { it.value[4] - it.value[5] }.thenByDescending { it.value[4] })
        return sorted.mapIndexed { index, (id, row) ->
            obj("id" to id, "nombre" to team(id)?.str("nombre"), "imagen" to team(id)?.str("imagen"), "posicion" to "${index + 1}",
                "puntos" to "${row[1] * 3 + row[2]}", "jugados" to "${row[0]}", "ganados" to "${row[1]}", "empatados" to "${row[2]}",
                "perdidos" to "${row[3]}", "goles_favor" to "${row[4]}", "goles_contra" to "${row[5]}", "ultimos_partidos" to results[id].orEmpty().takeLast(5))
        }
    }

    /** Counts of the given record events by player, over the group's records up to the match day. */
    private fun playerEvents(call: Call, types: Set<String>, count: String): List<JsonObject> {
        val matchIds = matches(call["group"]).filter { it.str("jornada").toInt() <= call["matchDay"].toInt() }.map { it.str("id") }.toSet()
        val events = matchIds.mapNotNull { football.obj("actas")!!.obj(it) }.flatMap { it.arr("eventos") }.filter { it.str("idTipo") in types }
        return events.groupBy { it.str("idJugador") }.entries.sortedByDescending { it.value.size }.mapIndexed { index, (playerId, playerEvents) ->
            val player = football.obj("jugadores")!!.obj(playerId)
            val team = team(playerEvents.first().str("idEquipo"))
            obj("id" to playerId, "nombre" to player?.str("nombre"), "id_equipo" to team?.str("id"), "nombre_equipo" to team?.str("nombre"),
                "imagen_equipo" to team?.str("imagen"), "posicion" to "${index + 1}", count to "${playerEvents.size}")
        }
    }

    private fun admonitions(call: Call) = playerEvents(call, setOf("4", "5"), "amonestaciones").map { row ->
        val cards = matches(call["group"]).filter { it.str("jornada").toInt() <= call["matchDay"].toInt() }
            .mapNotNull { football.obj("actas")!!.obj(it.str("id")) }.flatMap { it.arr("eventos") }.filter { it.str("idJugador") == row.str("id") }
        row.with("amonestaciones" to row.str("amonestaciones").toInt(), "total_amarillas" to cards.count { it.str("idTipo") == "4" },
            "dobles_amarillas" to 0, "total_rojas" to cards.count { it.str("idTipo") == "5" })
    }

    private fun byGroupAndDay(list: String, call: Call) =
        football.arr(list).filter { it.str("id_grupo") == call["group"] && it.get("jornada").asInt <= call["matchDay"].toInt() }

    private fun search(call: Call) {
        val text = plain(call["text"])
        fun List<JsonObject>.found() = filter { text in plain(it.str("nombre")) }
        when (call["type"]) {
            "1" -> call.ok(obj("equipos" to football.obj("equipos")!!.entrySet().map { it.value.asJsonObject }.found().map { team ->
                val group = football.obj("grupos")!!.obj(team.str("id_grupo"))
                val competition = seasonCompetitions().entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }
                    .firstOrNull { it.str("id") == group?.str("id_competicion") }
                obj("id" to team.str("id"), "nombre" to team.str("nombre"), "imagen" to team.str("imagen"),
                    "competiciones" to listOfNotNull(competition?.str("nombre")))
            }))
            "2" -> call.ok(obj("clubes" to football.arr("clubes").found()))
            "3" -> call.ok(obj("jugadores" to football.obj("jugadores")!!.entrySet().map { it.value.asJsonObject }.found()))
            else -> call.ko("210")
        }
    }

    private fun subscribe(call: Call, subscribe: Boolean) {
        val known = when (call["type"]) {
            "1" -> team(call["id"]) != null
            "2" -> football.arr("clubes").any { it.str("id") == call["id"] }
            "3" -> football.obj("jugadores")!!.has(call["id"])
            "4" -> football.obj("grupos")!!.has(call["id"])
            else -> return call.ko("210")
        }
        val entities = subscriptions.getOrPut(call["push_id"]) { mutableSetOf() }
        val key = call["type"] + ":" + call["id"]
        when {
            !known || call["push_id"].isEmpty() -> call.ko(if (subscribe) "211" else "212")
            subscribe -> { entities.add(key); call.ok(obj("suscripciones" to entities.size)) }
            entities.remove(key) -> call.ok(obj("suscripciones" to entities.size))
            else -> call.ko("212")
        }
    }

    /** The official record of a match as a web page: its players, then its events in order. */
    private fun officialRecord(call: Call) {
        val record = football.obj("actas")!!.obj(call["match"])
            ?: return StubServer.respond(call.exchange, 404, "<html><body>Acta no disponible</body></html>", "text/html")
        val types = json("initial_data.json").asJsonObject.arr("eventos").associate { it.str("id") to it.str("nombre") }
        val players = record.arr("jugadores").associateBy { it.str("id") }
        val rows = record.arr("jugadores").joinToString("") { "<tr><td>${it.str("dorsal")}</td><td>${it.str("nombre")}</td><td>${team(it.str("id_equipo"))?.str("nombre").orEmpty()}</td></tr>" } +
            record.arr("eventos").joinToString("") { "<tr><td>${it.str("minuto")}</td><td>${types[it.str("idTipo")].orEmpty()}</td><td>${players[it.str("idJugador")]?.str("nombre").orEmpty()}</td></tr>" }
        StubServer.respond(call.exchange, 200, "<html><body><h1>Acta ${call["match"]}</h1><table>$rows</table></body></html>", "text/html")
    }

    private fun player(call: Call) {
        val player = football.obj("jugadores")!!.obj(call["id"]) ?: return call.ko("217")
        val team = team(player.str("id_equipo"))
        val seasons = json("initial_data.json").asJsonObject.arr("temporadas")
        if (call["season"].isNotEmpty() && seasons.none { it.str("id") == call["season"] }) return call.ko("205")
        call.ok(obj("jugador" to player.with(
            "equipos" to listOfNotNull(team).map { obj("id" to it.str("id"), "nombre" to it.str("nombre"), "imagen" to it.str("imagen"),
                "id_campo" to it.str("id_campo"), "principal" to 1) },
            "temporadas" to seasons.map { obj("id" to it.str("id"), "nombre" to it.str("nombre")) },
            "estadisticas" to listOf<Any>(),
            "sanciones" to football.arr("sanciones").flatMap { it.arr("equipos") }.flatMap { it.arr("jugadores") }.filter { it.str("id") == player.str("id") })))
    }

    private fun team(call: Call) {
        val team = team(call["id"]) ?: return call.ko("7")
        val groupId = team.str("id_grupo")
        val group = football.obj("grupos")!!.obj(groupId)!!
        val competitionId = group.str("id_competicion")
        val competition = seasonCompetitions().entrySet().flatMap { it.value.asJsonArray }.map { it.asJsonObject }.first { it.str("id") == competitionId }
        val stats = (1..group.get("jornada_actual").asInt).mapNotNull { day ->
            classification(groupId, day).firstOrNull { it.str("id") == team.str("id") }?.let { row ->
                obj("id_competicion" to competitionId, "jornada" to day, "posicion" to row.str("posicion").toInt(), "puntos" to row.str("puntos").toInt(),
                    "jugados" to row.str("jugados").toInt(), "ganados" to row.str("ganados").toInt(), "perdidos" to row.str("perdidos").toInt(),
                    "goles_favor" to row.str("goles_favor").toInt(), "goles_contra" to row.str("goles_contra").toInt())
            }
        }
        val players = football.obj("jugadores")!!.entrySet().map { it.value.asJsonObject }.filter { it.str("id_equipo") == team.str("id") }
        call.ok(obj("equipo" to team.with(
            "competiciones" to listOf(obj("id" to competitionId, "nombre" to competition.str("nombre"),
                "grupo" to competition.arr("fases").flatMap { it.arr("grupos") }.firstOrNull { it.str("id") == groupId }?.str("nombre"),
                "equipos_grupo" to group.get("equipos").asJsonArray.size())),
            "plantilla" to team.arr("plantilla") + players.map { obj("id" to it.str("id"), "nombre" to it.str("nombre"), "clase" to it.str("clase")) },
            "partidos" to matches(groupId).filter { it.str("id_local") == team.str("id") || it.str("id_visitante") == team.str("id") },
            "estadisticas" to stats)))
    }

    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    /** api/app?accion=…: the calls that name their action. */
    private fun action(call: Call) = when (call["accion"]) {
        "iSquadLogin" -> app.arr("usuarios").firstOrNull { it.str("usuario") == call["usuario"] && it.str("password") == call["password"] }
            ?.let { call.ok(obj("response" to it.obj("login"))) } ?: call.ko("Usuario o contraseña incorrectos")
        "senderosMontanismo" -> call.ok(obj("senderos" to Rutas.senderos(call), "tipos" to app.get("tipos"), "dificultades" to app.get("dificultades")))
        "fotosSendero" -> call.ok(obj("fotos" to (app.obj("fotos")!!.get(call["id"]) ?: JsonArray())))
        "datosFederaciones" -> call.ok(obj("federaciones" to app.get("federaciones")))
        "localidades" -> call.ok(obj("localidades" to app.arr("localidades").filter { it.str("id_provincia") == call["provincia"] }))
        "validarDniEmail" -> {
            val members = app.arr("afiliados") + affiliations
            when {
                members.any { it.str("dni").equals(call["dni"], true) } -> call.ko("El documento ya está afiliado")
                members.any { it.str("email").equals(call["email"], true) } -> call.ko("El email ya está registrado")
                else -> call.ok()
            }
        }
        "parsearCanalYoutube" -> app.obj("videos")!!.get(call["channel"])?.let { call.ok(obj("videos" to it)) } ?: call.ko("canal")
        else -> call.notFound()
    }

    /** The affiliation form (multipart): its fields are kept and echoed, its files echoed by name and size. */
    private fun affiliation(call: Call) {
        val boundary = call.exchange.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "") ?: ""
        if (boundary.isEmpty()) return call.ko("multipart")
        val fields = JsonObject()
        val files = JsonObject()
        for (part in String(call.body, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1)) {
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val file = Regex("filename=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            if (file != null) files.add(name, obj("nombre" to file, "bytes" to content.length))
            else fields.addProperty(name, String(content.toByteArray(Charsets.ISO_8859_1)))
        }
        if (fields.str("numero_documento").isEmpty() || fields.str("email").isEmpty()) return call.ko("Faltan el documento o el email")
        affiliations.add(obj("dni" to fields.str("numero_documento"), "email" to fields.str("email")))
        call.ok(obj("id_afiliacion" to "AF-" + fields.str("numero_documento"), "recibido" to fields, "ficheros" to files))
    }
}

/**
 * The trails' KML files (kml/<name>.kml, the path of a trail's url), their PDFs (pdf/<name>.pdf) and the map tiles, OSM's
 * (<z>/<x>/<y>.png) and IGN's WMTS (wmts/<layer>?…&TileMatrix=<z>&TileCol=<x>&TileRow=<y>).
 * A trail's KML is made from its start point and length: a Placemark whose MultiGeometry holds two
 * LineStrings (north, then east) with a point every 2 m at the height the elevation service gives
 * there. A tile is a small PNG whose shade follows its zoom and position.
 */
internal object Rutas {
    private val app by lazy { json("app.json").asJsonObject }

    /** The trails, their KML and PDF on this server at the same paths. */
    fun senderos(call: Call) = app.arr("senderos").map { sendero ->
        val host = "http://${call.exchange.requestHeaders.getFirst("Host")}"
        sendero.with("url" to host + java.net.URI(sendero.str("url")).path,
            "urlPdf" to sendero.str("urlPdf").takeIf { it.isNotEmpty() }?.let { host + java.net.URI(it).path })
    }

    /** A trail's PDF (pdf/<name>.pdf, the path of its urlPdf): one page with its card's facts. */
    val pdf = handler("/") { call ->
        val sendero = app.arr("senderos").firstOrNull { it.str("urlPdf").isNotEmpty() && java.net.URI(it.str("urlPdf")).path == call.exchange.requestURI.path }
            ?: return@handler call.notFound()
        MemberPages.respondPdf(call, listOf("${sendero.str("matricula")} ${sendero.str("denominacion")}",
            "${sendero.str("municipio")} (${sendero.str("provincia")})", sendero.str("itinerario"),
            "${sendero.str("distancia")} km, ${sendero.str("tiempo")} h, dificultad ${sendero.str("dificultad")}", sendero.str("descripcion")))
    }

    val kml = handler("/") { call ->
        val sendero = app.arr("senderos").firstOrNull { java.net.URI(it.str("url")).path == call.exchange.requestURI.path }
            ?: return@handler call.notFound()
        val mitad = sendero.str("distancia").toDouble() * 1000 / 2
        val pasos = (mitad / 2).toInt()
        var lat = sendero.str("latitud").toDouble()
        var lng = sendero.str("longitud").toDouble()
        val tramos = listOf(2 / 111320.0 to 0.0, 0.0 to 2 / (111320.0 * cos(Math.toRadians(lat)))).map { (dLat, dLng) ->
            (0..pasos).joinToString(" ") { paso ->
                if (paso > 0) { lat += dLat; lng += dLng }
                "%.7f,%.7f,%d".format(java.util.Locale.ROOT, lng, lat, Math.round((kotlin.math.abs(lat) + kotlin.math.abs(lng)) * 1000) % 3000)
            }
        }
        StubServer.respond(call.exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><kml xmlns=\"http://www.opengis.net/kml/2.2\"><Document>" +
                "<name>${sendero.str("matricula")}</name><Placemark><name>${sendero.str("denominacion")}</name><MultiGeometry>" +
                tramos.joinToString("") { "<LineString><coordinates>$it</coordinates></LineString>" } +
                "</MultiGeometry></Placemark></Document></kml>", "application/vnd.google-earth.kml+xml")
    }

    val teselas = handler("/") { call ->
        val osm = Regex("/(\\d+)/(\\d+)/(\\d+)\\.png").matchEntire(call.exchange.requestURI.path)?.groupValues?.drop(1)
        val tesela = osm ?: listOf("TileMatrix", "TileCol", "TileRow").map { call[it] }
        if (tesela.any { it.toIntOrNull() == null }) return@handler call.notFound()
        val (z, x, y) = tesela.map { it.toInt() }
        val imagen = java.awt.image.BufferedImage(256, 256, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val tono = 120 + (z * 7 + x * 13 + y * 17) % 100
        for (i in 0 until 256) for (j in 0 until 256) imagen.setRGB(i, j, if (i == 0 || j == 0) 0x808080 else (tono shl 16) or (tono shl 8) or 200)
        val png = java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(imagen, "png", it) }.toByteArray()
        call.exchange.responseHeaders.add("Content-Type", "image/png")
        call.exchange.sendResponseHeaders(200, png.size.toLong())
        call.exchange.responseBody.use { it.write(png) }
    }
}

/** iSpot (ispot/<call>?client=<id>) and the client's news site (news/). */
internal object ISpotAndNews {
    private val clients by lazy { json("ispot.json").asJsonObject }
    private val posts by lazy { json("news.json").asJsonArray.map { it.asJsonObject } }
    private val users = mutableMapOf<String, String>()
    private const val PAGE = 2

    val ispot = handler("/ispot/") { call ->
        val client = clients.obj(call["client"].ifEmpty { call["pid"] })
        when {
            client == null -> call.ko("cliente")
            call.path == "addUser" -> if (call["token"].isEmpty()) call.ko("token") else { users[call["pid"]] = call["token"]; call.ok() }
            call.path == "clientData" -> call.ok(obj("menu" to client.get("menu"), "en_directo" to client.str("en_directo"),
                "id_canal_youtube" to client.get("id_canal_youtube").takeUnless { it.isJsonNull }?.asString,
                "url_noticias" to "http://${call.exchange.requestHeaders.getFirst("Host")}/news/"))
            call.path == "directAds" -> call.ok(client.obj("anuncios")!!.deepCopy())
            call.path == "notifications" -> call.ok(obj("notificaciones" to client.get("notificaciones")))
            else -> call.notFound()
        }
    }

    /** news/posts?page=N (0 first, PAGE a page, [] past the last) and news/post/<slug> (the full text, HTML). */
    val news = handler("/news/") { call ->
        val base = "http://${call.exchange.requestHeaders.getFirst("Host")}/news/"
        when {
            call.path == "posts" -> StubServer.respond(call.exchange, 200, posts.drop(PAGE * call["page"].toInt()).take(PAGE).map { post ->
                obj("titulo" to post.str("titulo"), "descripcion" to post.str("descripcion"), "imagen" to post.str("imagen"),
                    "fecha" to post.str("fecha"), "url" to base + "post/" + post.str("slug"))
            }.toArray().toString())
            call.path.startsWith("post/") -> posts.firstOrNull { it.str("slug") == call.path.removePrefix("post/") }
                ?.let { StubServer.respond(call.exchange, 200, it.str("contenido"), "text/html") } ?: call.notFound()
            else -> call.notFound()
        }
    }
}

/**
 * Twitter's REST API as the app and Twitter Kit call it (twitter/1.1/…, twitter/oauth/session,
 * twitter/search/tweets.json). The app follows and unfollows with an empty screen name (its account
 * left as a placeholder): that names the app's own account, "app_account" in twitter.json.
 */
internal object TwitterApi {
    private val twitter by lazy { json("twitter.json").asJsonObject }
    private val following = mutableSetOf<String>()

    private fun user(call: Call) = twitter.arr("users").firstOrNull {
        it.str("id") == call["user_id"] || it.str("screen_name").equals(call["screen_name"], true) ||
                (call.path.startsWith("1.1/friendships/") && call["screen_name"].isEmpty() && call["user_id"].isEmpty() &&
                        it.str("screen_name") == twitter.str("app_account"))
    }

    val handle = handler("/twitter/") { call ->
        when (call.path) {
            "1.1/users/show.json" -> user(call)?.let { StubServer.respond(call.exchange, 200, it.toString()) } ?: call.notFound()
            "1.1/friendships/lookup.json" -> user(call)?.let {
                StubServer.respond(call.exchange, 200, listOf(obj("screen_name" to it.str("screen_name"),
                    "connections" to listOf(if (it.str("screen_name") in following) "following" else "none"))).toArray().toString())
            } ?: call.notFound()
            "1.1/friendships/create.json", "1.1/friendships/destroy.json" -> user(call)?.let {
                if (call.path.endsWith("create.json")) following.add(it.str("screen_name")) else following.remove(it.str("screen_name"))
                StubServer.respond(call.exchange, 200, it.toString())
            } ?: call.notFound()
            "oauth/session" -> if (call["consumer_key"].isEmpty()) StubServer.respond(call.exchange, 401, obj("error" to "consumer_key").toString())
                else StubServer.respond(call.exchange, 200, twitter.obj("session")!!.toString())
            "search/tweets.json" -> StubServer.respond(call.exchange, 200, obj("statuses" to twitter.arr("tweets").filter {
                it.obj("user")!!.str("screen_name").equals(call["q"], true) || plain(call["q"]) in plain(it.str("text"))
            }.take(call["count"].toIntOrNull() ?: 15)).toString())
            else -> call.notFound()
        }
    }
}

/**
 * The match weather, {code}.xml: a week of AEMET-style days from today, derived from the place code.
 * As AEMET's forecast does, the first two days give the sky state for the whole day, its halves and
 * its quarters (periods 00-24, 00-12, 12-24, 00-06, 06-12, 12-18, 18-24, in that order) and the
 * temperature at 06, 12, 18 and 24 h; the next two days give the whole day and its halves; the rest
 * one state for the day. Each period of a day has its own sky state.
 */
internal val matchWeather = handler("/") { call ->
    val code = Regex("(\\d+)\\.xml").matchEntire(call.path)?.groupValues?.get(1) ?: return@handler call.notFound()
    val states = listOf("11", "12", "14", "15", "23", "43", "71")
    val days = (0 until 7).joinToString("") { offset ->
        val seed = (code.toLong() + offset).toInt()
        val periods = when (offset) {
            0, 1 -> listOf("00-24", "00-12", "12-24", "00-06", "06-12", "12-18", "18-24")
            2, 3 -> listOf("00-24", "00-12", "12-24")
            else -> listOf(null)
        }
        val sky = periods.withIndex().joinToString("") { (index, period) ->
            "<estado_cielo${period?.let { " periodo=\"$it\"" } ?: ""}>${states[(seed + index) % states.size]}</estado_cielo>"
        }
        val max = 12 + seed % 15
        val min = seed % 9 - 2
        val hourly = if (offset < 2) listOf("06" to min + 1, "12" to max - 2, "18" to max - 1, "24" to min + 3)
            .joinToString("") { (hour, degrees) -> "<dato hora=\"$hour\">$degrees</dato>" } else ""
        "<dia fecha=\"${LocalDate.now().plusDays(offset.toLong())}\">$sky" +
                "<temperatura><maxima>$max</maxima><minima>$min</minima>$hourly</temperatura></dia>"
    }
    StubServer.respond(call.exchange, 200, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root><nombre>$code</nombre><prediccion>$days</prediccion></root>", "application/xml")
}
