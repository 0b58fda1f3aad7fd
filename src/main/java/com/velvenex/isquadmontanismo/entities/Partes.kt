package com.velvenex.isquadmontanismo.entities

data class Partes(
    val bloque: String?,
    val index: Int
)
