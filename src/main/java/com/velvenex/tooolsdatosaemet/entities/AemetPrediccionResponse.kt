/*
 * Models a named place's forecast reply, treated as successful only when prediccion is present.
 */
package com.velvenex.tooolsdatosaemet.entities

data class AemetPrediccionResponse(
    val origen: Origen,
    val elaborado: String,
    val nombre: String,
    val provincia: String,
    val prediccion: Prediccion? = null,
    val id: Long,
    val version: Long
) {
    fun isOK(): Boolean {
        return prediccion != null
    }
}
