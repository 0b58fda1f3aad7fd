/*
 * Maximum and minimum relative humidity, plus their list of Dato entries.
 */
package com.velvenex.tooolsdatosaemet.entities

data class HumedadRelativa (
        val maxima: Long,
        val minima: Long,
        val dato: List<Dato>
)
