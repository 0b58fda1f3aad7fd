/*
 * After 1.5 seconds, zooms the fragment's map to level 16 and sets the position card's background
 * to the md_white_1000 colour, resolved through the activity.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.app.Activity

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.velvenex.isquadmontanismo.R

import kotlinx.coroutines.delay

import org.osmdroid.views.MapView

class SetUpViewsTask(private val fragment: RutasFragment, private val activity: Activity) {
    suspend fun run() {
        delay(1500L)
        fragment.view?.findViewById<MapView>(R.id.mapView)!!.controller.zoomTo(16.0)
        fragment.view?.findViewById<CardView>(R.id.positionCardView)!!
            .setCardBackgroundColor(ContextCompat.getColor(activity, R.color.md_white_1000))
    }
}
