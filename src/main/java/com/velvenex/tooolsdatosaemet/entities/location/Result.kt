/*
 * Pairs a Long elevation with its Location, as one entry of LocalizacionResponse.
 */
package com.velvenex.tooolsdatosaemet.entities.location

data class Result(
    val elevation: Long,
    val location: Location
)
