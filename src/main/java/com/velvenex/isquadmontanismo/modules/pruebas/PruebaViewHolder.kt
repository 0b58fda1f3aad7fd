/*
 * Looks up each child view of one list row once, in the constructor, and keeps the references so
 * PruebasAdapter can set text, colours and click handlers on every bind without searching the view
 * tree again. The inflated layout has to contain every listed id: each result is stored in a
 * non-null property, so a missing id fails when the holder is built rather than later during a
 * bind.
 */
package com.velvenex.isquadmontanismo.modules.pruebas

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

//=========================================================================================
class PruebaViewHolder(view: View): RecyclerView.ViewHolder(view)
{
    /**
     * The adapter recolours the contact, price, observation, address and start and end date fields
     * on every bind. txtNombre, txtLugar, txtFecha and txtFechaFinInscripcion keep the colour set
     * in the layout.
     */
    val txtFechaFin                  : TextView = view.findViewById(R.id.txtFechaFin)
    val txtFechaIni                  : TextView = view.findViewById(R.id.txtFechaIni)
    val txtFechaFinInscripcion       : TextView = view.findViewById(R.id.txtFechaFinInscripcion)
    val txtFecha                     : TextView = view.findViewById(R.id.txtFecha)
    val txtEmailContacto             : TextView = view.findViewById(R.id.txtEmailContacto)
    val txtDireccion                 : TextView = view.findViewById(R.id.txtDireccion)
    val txtObservacion               : TextView = view.findViewById(R.id.txtObservacion)
    val txtNombre                    : TextView = view.findViewById(R.id.txtNombre)
    val txtLugar                     : TextView = view.findViewById(R.id.txtLugar)
    val txtPersonaContacto           : TextView = view.findViewById(R.id.txtPersonaContacto)
    val txtPrecio                    : TextView = view.findViewById(R.id.txtPrecio)
    val ctnContacto                  : ConstraintLayout = view.findViewById(R.id.ctnContacto)
    /**
     * Toggled by taps on unfoldedContainerView1, and collapsed without animation at the start of
     * each bind.
     */
    val expandedView                 : ExpandableLayout = view.findViewById(R.id.expandedView)
    val ctnExpander                  : ConstraintLayout = view.findViewById(R.id.ctnExpander)
    val unfoldedContainerView1       : ConstraintLayout = view.findViewById(R.id.unfoldedContainerView1)
    /**
     * The last four fields are typed as plain View because only click listeners are set on them.
     * Each one reads a layout id whose name differs from the field name.
     */
    val ctnLocalizacion              : View             = view.findViewById(R.id.stadiumInfoView)
    val ctnRecordatorio              : View             = view.findViewById(R.id.calendarInfoView)
    val ctnCompartir                 : View             = view.findViewById(R.id.shareView)
    val ctnInscripcion               : View             = view.findViewById(R.id.recordView)
}
