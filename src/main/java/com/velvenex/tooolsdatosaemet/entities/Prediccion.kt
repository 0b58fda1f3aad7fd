/*
 * Wraps the list of Dia entries as a single value object.
 */
package com.velvenex.tooolsdatosaemet.entities

data class Prediccion (
        val dia: List<Dia>
)
