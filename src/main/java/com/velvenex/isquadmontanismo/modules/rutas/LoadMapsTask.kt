/*
 * After one second, if the fragment's view still has the routes list, scrolls it to the selected
 * position and loads that sendero's route when it has a URL.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

import kotlinx.coroutines.delay

class LoadMapsTask(private val fragment: RutasFragment) {
    suspend fun run() {
        delay(1000L)
        if (fragment.view?.findViewById<RecyclerView>(R.id.rutasRecyclerView) != null) {
            fragment.view?.findViewById<RecyclerView>(R.id.rutasRecyclerView)!!
                .smoothScrollToPosition(fragment.positionSelected)
            fragment.listSenderos[fragment.positionSelected]?.url?.let { fragment.loadRuta(it) }
        }
    }
}
