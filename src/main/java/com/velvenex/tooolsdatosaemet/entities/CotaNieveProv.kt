/*
 * Pairs a string value with an optional periodo; Dia also uses it for rachaMax.
 */
package com.velvenex.tooolsdatosaemet.entities

data class CotaNieveProv(val value: String, val periodo: String ?= null)
