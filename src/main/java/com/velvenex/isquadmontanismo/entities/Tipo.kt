package com.velvenex.isquadmontanismo.entities

data class Tipo(
    val idTipo: String,
    val codigo: String,
    val nombre: String,
    val color: String?
)
