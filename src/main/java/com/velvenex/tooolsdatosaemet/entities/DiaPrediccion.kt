/*
 * Holds a mutable day summary; construction maps estadoCielo to an IconosTiempo icon id.
 */
package com.velvenex.tooolsdatosaemet.entities

import com.velvenex.tooolsdatosaemet.helpers.IconosTiempo

class DiaPrediccion(var dia: String?,
                    var tempMaxima: Long?,
                    var tempMinima: Long?,
                    var provabilidadLluvia: Long?,
                    var viento: Long?,
                    var dirViento: String?,
                    var estadoCielo: EstadoCielo?) {

    /**
     * The constructor never sets this, so it starts null.
     */
    var iconoViento: Int? = null
    var icono: Int? = null

    init {
        // Icono del primer tipo de tiempo cuyos valores contienen el estado del cielo
        estadoCielo?.let { estado ->
            IconosTiempo.values().firstOrNull{it.valores.split(",").contains(estado.value)}?.let {iconos ->
                icono = iconos.id
            }
        }
    }
}
