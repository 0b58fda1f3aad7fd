/*
 * Holds direct references to the views of one event row, looked up once by id when the row is
 * created, so binding can set text, colors and click handlers without searching the view tree
 * again. The adapter fills the text fields, opens and closes the expandable section, and attaches
 * click actions to the four action views.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

/**
 * Each id must exist in the view passed in. Every property is non-null, so a missing id makes
 * construction fail at once rather than at bind time.
 */
class PruebaViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val txtFechaIni          : TextView = view.findViewById(R.id.txtFechaIni)
    val txtFechaFin          : TextView = view.findViewById(R.id.txtFechaFin)
    val txtFechaFinInscripcion          : TextView = view.findViewById(R.id.txtFechaFinInscripcion)
    val txtFecha          : TextView = view.findViewById(R.id.txtFecha)
    val txtDireccion      : TextView = view.findViewById(R.id.txtDireccion)
    val txtObservacion    : TextView = view.findViewById(R.id.txtObservacion)
    val txtEmailContacto  : TextView = view.findViewById(R.id.txtEmailContacto)
    val txtNombre         : TextView = view.findViewById(R.id.txtNombre)
    val txtLugar          : TextView = view.findViewById(R.id.txtLugar)
    val txtPersonaContacto: TextView = view.findViewById(R.id.txtPersonaContacto)
    val txtPrecio         : TextView = view.findViewById(R.id.txtPrecio)
    val txtDistancia      : TextView = view.findViewById(R.id.txtDistancia)

    val ctnContacto        : ConstraintLayout = view.findViewById(R.id.ctnContacto)

    /**
     * Collapsed on every bind, and toggled when unfoldedContainerView1 is tapped.
     */
    val expandedView : ExpandableLayout     = view.findViewById(R.id.expandedView)
    val ctnExpander  : ConstraintLayout     = view.findViewById(R.id.ctnExpander)

    val unfoldedContainerView1: ConstraintLayout = view.findViewById(R.id.unfoldedContainerView1)

    val ctnLocalizacion: View = view.findViewById(R.id.stadiumInfoView)
    val ctnRecordatorio: View = view.findViewById(R.id.calendarInfoView)
    val ctnCompartir   : View = view.findViewById(R.id.shareView)
    val ctnInscripcion : View = view.findViewById(R.id.recordView)

}
