package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.R
import com.velvenex.tooolsdatosaemet.helpers.IconosTiempo

object WeatherHelper {
    /**
     * The icon of an AEMET sky state code ("11", "23n"…), 0 for an unknown or empty one. Rain
     * with a minimum below zero is shown as snow.
     */
    fun weatherIcon(state: String, min: Int): Int {
        val icon = IconosTiempo.values().firstOrNull { state in it.valores.split(",") } ?: return 0
        val rain = icon == IconosTiempo.cubiertoConLluvia || icon == IconosTiempo.nubosoConLluvia ||
                icon == IconosTiempo.nubosoConMuchaLluvia
        return if (rain && min < 0 && min != -999) R.drawable.ic_nieve else icon.id
    }
}
