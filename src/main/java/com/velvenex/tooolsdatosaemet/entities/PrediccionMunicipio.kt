package com.velvenex.tooolsdatosaemet.entities

/***
 * Represents el conjunto de predicciones de cada día para un municipio.
 *
 */
class PrediccionMunicipio () {
    /**
     * Starts empty and is typed as a read-only List, so replace it rather than add to it.
     */
    var listDias:List<DiaPrediccion> = mutableListOf()
}
