package com.velvenex.stubserver

/*
 * Stand-in for the federation's member pages that the app opens by address: the accident report
 * form (jugador_accidente.php?token=<login token>, a small HTML page with its file field; a posted
 * report is acknowledged) and the member's licence (imprimir_licencia.php?id_jugador=<member id>,
 * a one-page PDF written for that member). Members and their tokens are the iSquad logins of
 * app.json; an unknown token or member is refused.
 */

import java.io.ByteArrayOutputStream

internal object MemberPages {
    private val logins by lazy { json("app.json").asJsonObject.arr("usuarios").mapNotNull { it.obj("login") } }

    val accidentReport = handler("/jugador_accidente.php") { call ->
        val member = logins.firstOrNull { it.str("tokenId").isNotEmpty() && it.str("tokenId") == call["token"] }
        when {
            member == null -> StubServer.respond(call.exchange, 403, page("Sesión no válida", "<p>Vuelve a iniciar sesión.</p>"), "text/html")
            call.exchange.requestMethod == "POST" -> StubServer.respond(call.exchange, 200,
                page("Parte recibido", "<p>Parte de ${member.str("nombre")} ${member.str("apellidos")} registrado.</p>"), "text/html")
            else -> StubServer.respond(call.exchange, 200, page("Parte de accidente",
                "<p>${member.str("nombre")} ${member.str("apellidos")}</p>" +
                        "<form method=\"post\" enctype=\"multipart/form-data\" action=\"?token=${call["token"]}\">" +
                        "<textarea name=\"descripcion\"></textarea><input type=\"file\" name=\"adjunto\">" +
                        "<button type=\"submit\">Enviar</button></form>"), "text/html")
        }
    }

    val licence = handler("/imprimir_licencia.php") { call ->
        val member = logins.firstOrNull { it.str("id") == call["id_jugador"] }
            ?: return@handler StubServer.respond(call.exchange, 404, page("Licencia no encontrada", ""), "text/html")
        respondPdf(call, listOf("Licencia federativa", "${member.str("nombre")} ${member.str("apellidos")}", "Federado n.º ${member.str("id")}"))
    }

    fun respondPdf(call: Call, lines: List<String>) {
        val bytes = pdf(lines)
        call.exchange.responseHeaders.add("Content-Type", "application/pdf")
        call.exchange.sendResponseHeaders(200, bytes.size.toLong())
        call.exchange.responseBody.use { it.write(bytes) }
    }

    /** The icon link keeps the WebView from asking for a favicon. */
    private fun page(title: String, body: String) =
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><link rel=\"icon\" href=\"data:,\"><title>$title</title></head>" +
                "<body><h1>$title</h1>$body</body></html>"

    /** A one-page PDF (A4, Helvetica) with one line of text per entry. */
    private fun pdf(lines: List<String>): ByteArray {
        val text = lines.mapIndexed { index, line ->
            val escaped = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
            "BT /F1 ${if (index == 0) 20 else 14} Tf 60 ${760 - index * 30} Td ($escaped) Tj ET"
        }.joinToString("\n")
        val content = text.toByteArray(Charsets.ISO_8859_1)
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
            "<< /Length ${content.size} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        )
        val out = ByteArrayOutputStream()
        fun write(s: String) = out.write(s.toByteArray(Charsets.ISO_8859_1))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.size().also { write("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format("%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }
}
