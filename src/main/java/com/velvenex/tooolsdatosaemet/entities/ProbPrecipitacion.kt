/*
 * Pairs a whole-number precipitation probability with an optional period string.
 */
package com.velvenex.tooolsdatosaemet.entities

data class ProbPrecipitacion (
        val value: Long,
        val periodo: String? = null
)
