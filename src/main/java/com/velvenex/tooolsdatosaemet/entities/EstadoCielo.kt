/*
 * Holds one sky-state value, its optional period and a description.
 */
package com.velvenex.tooolsdatosaemet.entities

data class EstadoCielo (
        val value: String,
        val periodo: String? = null,
        val descripcion: String
)
