package com.velvenex.isquadmontanismo.entities

/**
 * One event of a match record; minuto is "mm:ss" and bloque names the part it belongs to.
 */
data class Eventos(
    val id: String?,
    val idTipo: String?,
    val idJugador: String?,
    val idEquipo: String?,
    val minuto: String,
    val bloque: String?
)
