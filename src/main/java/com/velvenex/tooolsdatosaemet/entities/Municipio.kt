/*
 * Describes a municipality with every field kept as a string, and measures the distance from a
 * given point to its decimal coordinates, falling back to a fixed value when that cannot be done.
 */
package com.velvenex.tooolsdatosaemet.entities

import android.location.Location

data class Municipio (
        val latitud: String,
        val idOld: String,
        val url: String,
        val latitudDEC: String,
        val altitud: String,
        val capital: String,
        val numHab: String,
        val zonaComarcal: String,
        val destacada: String,
        val nombre: String,
        val longitudDEC: String,
        val id: String,
        val longitud: String
) {
    /**
     * Takes longitude before latitude and returns metres from Location.distanceTo.
     */
    fun distanciaAlPunto(longitud:Double?, latitud:Double?):Float {
        if (latitud != null && longitud != null) {
            try {
                val posA = Location("punto A")
                posA.latitude = latitud
                posA.longitude = longitud

                val posB = Location("punto B")
                posB.latitude = this.latitudDEC.toDouble()
                posB.longitude = this.longitudDEC.toDouble()

                return posA.distanceTo(posB)
            }
            catch (e:Exception) {

            }
        }

        // Returned when either argument is null or when latitudDEC or longitudDEC does not parse
        // as a Double.
        return 1000000F
    }
}
