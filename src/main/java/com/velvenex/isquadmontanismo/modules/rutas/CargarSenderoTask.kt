/*
 * After a one-second delay, loads this sendero's route into the fragment only if its position is
 * still selected and no route is loading; otherwise logs both positions.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.util.Log

import com.velvenex.isquadmontanismo.entities.Sendero

import kotlinx.coroutines.delay

class CargarSenderoTask(
    private val pos: Int,
    private val fragment: RutasFragment,
    private val sendero: Sendero?
) {
    suspend fun run() {
        delay(1000L)
        if (pos == fragment.positionSelected && !fragment.isCargandoRuta) {
            sendero?.url?.let { fragment.loadRuta(it) }
        } else Log.e(
            "Posición Error:",
            "$pos  --- ${fragment.positionSelected}"
        )
    }
}
