/*
 * Fills a Google Maps info window with the name, start date and town of the Prueba behind a tapped
 * marker. Both adapter callbacks render into one view that is inflated once, so every marker
 * shares it and each render overwrites the previous one. The Prueba is taken from markersMap
 * first; failing that, it is found by matching the marker position against the coordinates in
 * matches.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba

class WannaSeeMarkersAdapter(
        val activity : Activity,
        private val matches: List<Prueba>?,
        private val markersMap: Map<Marker, Prueba>?
) : GoogleMap.InfoWindowAdapter {

    /**
     * Inflated once with no parent and reused for every marker.
     */
    private val markerView: View = LayoutInflater.from(activity).inflate(R.layout.marker_wanna_see, null)

    /**
     * Because this never returns null, the map shows this view as the whole window, frame
     * included, and does not call getInfoContents.
     */
    override fun getInfoWindow(marker: Marker): View {
        render(marker, markerView)
        return markerView
    }

    override fun getInfoContents(marker: Marker): View {
        render(marker, markerView)
        return markerView
    }

    private fun render(marker: Marker, view: View){
        val txtTitle: TextView = view.findViewById(R.id.txtNombreMarket)
        val txtFecha: TextView = view.findViewById(R.id.txtFechaMarket)
        val txtLugar: TextView = view.findViewById(R.id.txtLugarMarket)

        // Yields null when the map itself is null or has no entry for the marker.
        var prueba : Prueba? = if(markersMap != null && markersMap[marker] != null){
            markersMap[marker]
        }else{
            null
        }

        //hack: si el marker no está en markersMap, pillaremos el primer match por lat/long :(
        if(prueba == null){
            matches?.let {
                for (match in it) {
                    if((marker.position.latitude == match.latitud!!.toDouble())
                            && (marker.position.longitude == match.longitud!!.toDouble())){
                        prueba = match
                        break
                    }
                }
            }
        }

        // Cleared first so that a marker with no Prueba, or with null fields, shows blanks instead
        // of the last marker's text.
        txtTitle.text = ""
        txtFecha.text = ""
        txtLugar.text = ""

        if(prueba != null){
            prueba!!.fechaIniStr?.let {
                txtFecha.text = it
            }

            prueba!!.nombre?.let {
                txtTitle.text = it.toLowerCase().capitalize()
            }
            prueba!!.poblacion?.let {
                txtLugar.text = it.toLowerCase().capitalize()
            }
        }
    }

}
