/*
 * Pairs an optional name with an integer index; equality compares both.
 */
package com.velvenex.isquadmontanismo.entities

data class Partes(
    val nombre: String?,
    val index: Int
)
