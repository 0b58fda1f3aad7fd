/*
 * Groups one fecha's forecast series; rachaMax reuses CotaNieveProv, and temperatura, sensTermica
 * and humedadRelativa all share the HumedadRelativa shape.
 */
package com.velvenex.tooolsdatosaemet.entities

data class Dia(
    val probPrecipitacion: List<ProbPrecipitacion>,
    val cotaNieveProv: List<CotaNieveProv>,
    val estadoCielo: List<EstadoCielo>,
    val viento: List<Viento>,
    val rachaMax: List<CotaNieveProv>,
    val temperatura: HumedadRelativa,
    val sensTermica: HumedadRelativa,
    val humedadRelativa: HumedadRelativa,
    val uvMax: Long? = null,
    val fecha: String
)
