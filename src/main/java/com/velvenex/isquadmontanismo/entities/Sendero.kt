/*
 * Models a hiking trail as nullable text fields, plus three mutable fields filled in after
 * construction: a weather forecast, the distance from a given position and a status name.
 * actualizarDistancia parses the trail's own coordinates and stores the kilometre distance. The
 * two computed getters turn the stored time and difficulty text into display strings.
 */
package com.velvenex.isquadmontanismo.entities

import com.velvenex.tooolsdatosaemet.entities.PrediccionMunicipio
import org.osmdroid.util.GeoPoint

data class Sendero(
    val idSendero: String? = null,
    val matricula: String? = null,
    val denominacion: String? = null,
    val distancia: String? = null,
    val tiempo: String? = null,
    val itinerario: String? = null,
    val responsable: String? = null,
    val telefono: String? = null,
    val email: String? = null,
    val recorrido: String? = null,
    val idDificultad: String? = null,
    val dificultad: String? = null,
    val idTipo: String? = null,
    val codigo: String? = null,
    val tipos: String? = null,
    val municipio: String? = null,
    val provincia: String? = null,
    val latitud: String? = null,
    val longitud: String? = null,
    val url: String? = null,
    val promotor: String? = null,
    val direccionPromotor: String? = null,
    val emailPromotor: String? = null,
    val telefonoPromotor: String? = null,
    val mideMedio: String? = null,
    val mideItinerario: String? = null,
    val mideDesplazamiento: String? = null,
    val mideEsfuerzo: String? = null,
    val alturaGanada: String? = null,
    val alturaPerdida: String? = null,
    val urlPdf: String? = null,
    val descripcion: String? = null,
    val urlVideo: String? = null
) {
    var prediccion: PrediccionMunicipio? = null
    /**
     * Holds "Sin dato" until actualizarDistancia succeeds, and goes back to it if formatting
     * throws.
     */
    var distanciaInicio: String = "Sin dato"
    /** The trail's status as the map's live updates last gave it. */
    var nombreEstado: String? = null

    // Sin coordenadas válidas la distancia se deja como estaba
     fun actualizarDistancia(latitud:Double?, longitud: Double?){
            val latitudSendero = this.latitud?.toDoubleOrNull()
            val longitudSendero = this.longitud?.toDoubleOrNull()
            if (latitud != null && longitud != null && latitudSendero != null && longitudSendero != null) {
                val geoPointInicial = GeoPoint(latitudSendero, longitudSendero)
                val geoPointFinal = GeoPoint(latitud, longitud)
                distanciaInicio = try {
                    // distanceToAsDouble returns metres, so dividing by 1000 gives kilometres; for
                    // example 12345.6 m becomes "12.35", with the decimal separator set by the
                    // default locale.
                    String.format("%.2f", geoPointFinal.distanceToAsDouble(geoPointInicial)/1000);
                } catch (e: Exception) {
                    "Sin dato"
                }
            }
    }

    /**
     * Kotlin string templates print any null part as the text "null".
     */
    fun matriculaMasLocalidad(): String{
        return "$matricula $municipio $provincia"
    }
//09:30
    val tiempoFormateado: String? get() {
        return tiempo?.let{
            var horas: String
            var minutos: String

            // Because let and run are inline, this return leaves the getter itself, so the elvis
            // fallback applies only when tiempo is null; "9:5" gives "09h 05mins", while "90"
            // lacks a second part and comes back unchanged.
            it.split(":").run {
                return try {
                    horas = String.format("%02d", this[0].toInt()) + "h"
                    minutos = String.format("%02d", this[1].toInt()) + "mins"
                    "$horas $minutos"
                }catch (e: Exception){
                    tiempo
                }
            }
        }?:""
    }

    val stringDificultad: String get() {
        return if (this.mideMedio != null && this.mideItinerario != null && this.mideDesplazamiento != null) {
            // The hardest of the three MIDE scores is shown; for example "2", "3" and "1" give
            // "3".
            val mayorDificultad = maxOf(
                this.mideMedio.toInt(),
                this.mideItinerario.toInt(),
                this.mideDesplazamiento.toInt()
            )
            mayorDificultad.toString()
        } else {
            "-"
        }
    }
}
