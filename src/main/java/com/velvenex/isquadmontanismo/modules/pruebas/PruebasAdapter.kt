/*
 * Fills rows of R.layout.recycler_prueba from a list of Prueba items and routes taps on a row to
 * optional callbacks. Theme colours are read once, when the adapter is built, so a later theme
 * change only shows up in a new adapter. Each bind calls prueba.init() and then resets the row: it
 * collapses the expandable part, blanks every text field and fills only the fields whose value is
 * non-null. Because of this reset, a recycled row never keeps the previous item's state. pruebas
 * is a var, so after replacing it the caller must notify the adapter.
 */
package com.velvenex.isquadmontanismo.modules.pruebas

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

//=========================================================================================
class PruebasAdapter(
    val context: Context,
    var pruebas: List<Prueba>,
    val recordSelection: ((prueba: Prueba)-> Unit)?,
    val locationSelection: ((prueba: Prueba)-> Unit)?,
    val inscriptionSelection: ((prueba: Prueba)-> Unit)?,
    val share: ((holder: PruebaViewHolder, prueba: Prueba)-> Unit)?,
    val recyclerView: RecyclerView
    )
    : RecyclerView.Adapter<PruebaViewHolder>()
{
    /**
     * pseudoTintColor is almostBlack in dark mode and almostGray otherwise, the reverse of
     * tintColor.
     */
    private var isDark = ThemeHelper.isDark(context)
    private var tintColor = ContextCompat.getColor( context,if (isDark) {R.color.almostGray} else {R.color.almostBlack})
    private var pseudoTintColor = ContextCompat.getColor( context,if (isDark) {R.color.almostBlack} else {R.color.almostGray})

    //---------------------------------------------------------------------------------
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PruebaViewHolder
    {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root's layout params are resolved.
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_prueba, parent, false)
        return PruebaViewHolder(view)
    }

    //---------------------------------------------------------------------------------
    override fun getItemCount(): Int
    {
        return pruebas.size
    }

    //---------------------------------------------------------------------------------
    @SuppressLint("ResourceType", "SetTextI18n")
    override fun onBindViewHolder(holder: PruebaViewHolder, position: Int)
    {
        val prueba: Prueba = pruebas[position]
        // This runs on every bind before any field is read, so it must be harmless to repeat when
        // the same item scrolls back into view.
        prueba.init()

        // Expanded state is not stored per item. Without this step, a recycled row that was left
        // open would appear open for a different item.
        holder.expandedView.collapse(false)
        holder.ctnExpander.setBackgroundResource(if (isDark) { R.drawable.match_unfolded_white } else { R.drawable.match_unfolded_black })

        holder.txtEmailContacto.setTextColor(pseudoTintColor)
        holder.txtPersonaContacto.setTextColor(pseudoTintColor)
        holder.txtPrecio.setTextColor(pseudoTintColor)
        holder.txtObservacion.setTextColor(pseudoTintColor)
        holder.txtDireccion.setTextColor(pseudoTintColor)
        holder.txtFechaFin.setTextColor(pseudoTintColor)
        holder.txtFechaIni.setTextColor(pseudoTintColor)

        //---- unfoldedContainerView ---------------------------------------------------------
        holder.unfoldedContainerView1.setOnClickListener {
            // The listener is replaced on each bind and captures this holder, so a tap toggles
            // only this row's section.
            if (holder.expandedView.isExpanded)
            {
                holder.expandedView.collapse(true)
            }
            else
            {
                holder.expandedView.expand(true)
            }
        }

        // The lets below skip null values, so every field is cleared first. Otherwise a recycled
        // row would keep the previous item's text.
        holder.txtNombre.text = ""
        holder.txtLugar.text = ""
        holder.txtFecha.text = ""
        holder.txtFechaIni.text = ""
        holder.txtFechaFin.text = ""
        holder.txtFechaFinInscripcion.text = ""
        holder.txtDireccion.text = ""
        holder.txtObservacion.text = ""
        holder.txtPrecio.text = ""
        holder.txtPersonaContacto.text = ""
        holder.txtEmailContacto.text = ""

        prueba.nombre?.let {
            // Lower-casing and then capitalizing turns, for example, "CARRERA DEL PICO" into
            // "Carrera del pico".
            holder.txtNombre.text = it.toLowerCase().capitalize()
        }
        prueba.poblacion?.let{
            holder.txtLugar.text = it.toLowerCase().capitalize()
        }
        prueba.fechaIniStr?.let{
            // The start date appears twice: bare in the header and after the fecha_ini label in
            // the expanded part.
            holder.txtFecha.text = it
            holder.txtFechaIni.text = context.getString(R.string.fecha_ini) + " " + it
        }
        prueba.fechaFinStr?.let{
            holder.txtFechaFin.text = context.getString(R.string.fecha_fin) + " " + it
        }
        prueba.fechaFinInscripcion?.let{
            holder.txtFechaFinInscripcion.text = context.getString(R.string.fecha_fin_inscripcion) + " " + it
        }
        prueba.direccion?.let{
            holder.txtDireccion.text = context.getString(R.string.direccion) + " " + it.toLowerCase().capitalize()
        }
        prueba.observacion?.let{
            holder.txtObservacion.text = context.getString(R.string.observacion) + " " + it.toLowerCase().capitalize()
        }
        prueba.precio?.let{
            // A price of 15 becomes the precio label followed by " 15 €".
            holder.txtPrecio.text = context.getString(R.string.precio) + " " + it + " €"
        }
        prueba.personaContacto?.let{
            // Contact name and email are shown without a label prefix and without case changes.
            holder.txtPersonaContacto.text = it
        }
        prueba.emailContacto?.let{
            holder.txtEmailContacto.text = it
        }

        // Each listener captures the prueba from this bind and is set again on every bind, so a
        // recycled holder always reports its current item. A null callback makes the tap do
        // nothing. share also receives the holder.
        holder.ctnCompartir.setOnClickListener{
            share?.invoke(holder,prueba)
        }

        holder.ctnLocalizacion.setOnClickListener{
            locationSelection?.invoke(prueba)
        }

        holder.ctnInscripcion.setOnClickListener{
            inscriptionSelection?.invoke(prueba)
        }

        holder.ctnRecordatorio.setOnClickListener {
            recordSelection?.invoke(prueba)
        }

    }
}
