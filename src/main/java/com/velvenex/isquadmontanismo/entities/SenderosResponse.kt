/*
 * Trail list reply; every field has a default, and isOK() checks status alone.
 */
package com.velvenex.isquadmontanismo.entities

data class SenderosResponse(
    val status: String = "",
    val error: String? = null,
    val senderos: MutableList<Sendero> = mutableListOf(),
    val tipos: List<Tipo> = listOf(),
    val dificultades: List<Dificultad> = listOf()
) {
    fun isOK() = status.lowercase() == "ok"
}
