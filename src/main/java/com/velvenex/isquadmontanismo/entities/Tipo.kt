package com.velvenex.isquadmontanismo.entities

/**
 * A trail type. The spinners' leading "Todos" entry gives only an id and its name.
 */
data class Tipo(
    val idTipo: String,
    val nombre: String?,
    val codigo: String? = null,
    val color: String? = null
)
