/*
 * Response model holding a list of elevation Result entries and a status string.
 */
package com.velvenex.tooolsdatosaemet.entities.location

data class LocalizacionResponse(
    val results: List<Result>,
    val status: String
)
