/*
 * Pairs a numeric value with the hora it applies to.
 */
package com.velvenex.tooolsdatosaemet.entities

data class Dato(val value: Long, val hora: Long)
