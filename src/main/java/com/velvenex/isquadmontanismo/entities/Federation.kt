/*
 * A federation's id with optional idClienteIspot, nombreMovil and urlImagen values.
 */
package com.velvenex.isquadmontanismo.entities

data class Federation(
    val idFederacion: String,
    val idClienteIspot: String?,
    val nombreMovil: String?,
    val urlImagen: String?
)
