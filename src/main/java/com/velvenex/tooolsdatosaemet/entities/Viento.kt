/*
 * Pairs a wind direction and a whole-number speed with an optional period.
 */
package com.velvenex.tooolsdatosaemet.entities

data class Viento (
        val direccion: String,
        val velocidad: Long,
        val periodo: String? = null
)
