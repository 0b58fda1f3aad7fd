package com.velvenex.isquadmontanismo.entities

data class SenderosResponse(
    val status: String,
    val error: String?,
    val senderos: List<Sendero>?,
    val tipos: List<Tipo>?,
    val dificultades: List<Dificultad>?
) {
    fun isOK() = status.lowercase() == "ok" && senderos != null
}
