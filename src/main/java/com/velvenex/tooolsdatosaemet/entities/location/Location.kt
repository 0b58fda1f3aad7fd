/*
 * Immutable Double latitude/longitude pair, used by LocalizacionSend and inside Result.
 */
package com.velvenex.tooolsdatosaemet.entities.location

data class Location(
    val lat: Double,
    val lng: Double
)
