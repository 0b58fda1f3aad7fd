/*
 * Pairs an integer id with a name; equality compares both.
 */
package com.velvenex.isquadmontanismo.entities

data class Orden(
    val idOrden: Int,
    val nombre: String
)
