/*
 * Plain holder of a difficulty's id and label, with color optional and defaulting to null.
 */
package com.velvenex.isquadmontanismo.entities

data class Dificultad(
    val idDificultad: String,
    val dificultad: String,
    val color: String? = null
)
