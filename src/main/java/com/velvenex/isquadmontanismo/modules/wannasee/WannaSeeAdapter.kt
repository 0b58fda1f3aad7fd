/*
 * Shows a list of events in a RecyclerView as expandable rows, and passes taps on each row's
 * action views to callbacks supplied by the caller. Theme colors are resolved once in the
 * constructor and reused for every row. Rows are recycled, so each bind collapses the row, blanks
 * every text field, writes only the non-null fields, and then rebinds the click handlers to the
 * current event.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

import kotlin.math.roundToInt
import kotlin.properties.Delegates

class WannaSeeAdapter (
        private val context: Context,
        var pruebas: List<Prueba>,
        val recordSelection: ((Prueba) -> Unit )?,
        val locationSelection: ((Prueba) -> Unit )?,
        val inscriptionSelection: ((Prueba) -> Unit )?,
        val share: ((PruebaViewHolder, Prueba) -> Unit )?,
        private val matchPicked: (Prueba) -> Unit,
        val recyclerView: RecyclerView): RecyclerView.Adapter<PruebaViewHolder>() {


    private var isDark = false
    /**
     * Delegates.notNull makes any read before assignment throw. The init block assigns both colors
     * before any bind can run.
     */
    private var tintColor       by Delegates.notNull<Int>()
    private var pseudoTintColor by Delegates.notNull<Int>()

    init {
        isDark = ThemeHelper.isDark(context)
        // The two colors swap with the theme: dark uses almostGray as the tint and almostBlack as
        // the pseudo tint, and light uses the reverse.
        tintColor       = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
        pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PruebaViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so that the layout's own layout params apply.
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_prueba, parent, false)
        return PruebaViewHolder(view)
    }

    override fun getItemCount() = pruebas.size

    override fun onBindViewHolder(holder: PruebaViewHolder, position: Int) {
        val prueba = pruebas[position]
        prueba.init()

        // Resets expansion so that a recycled row never shows the previous event's expanded state.
        holder.expandedView.collapse(false)

        holder.ctnExpander.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)

        // Coloring them
        holder.txtEmailContacto.setTextColor(pseudoTintColor)
        holder.txtPersonaContacto.setTextColor(pseudoTintColor)
        holder.txtPrecio.setTextColor(pseudoTintColor)
        holder.txtObservacion.setTextColor(pseudoTintColor)
        holder.txtDireccion.setTextColor(pseudoTintColor)
        holder.txtFechaFin.setTextColor(pseudoTintColor)
        holder.txtFechaIni.setTextColor(pseudoTintColor)

        // Tapping the header toggles the section. This listener is replaced on every bind.
        holder.unfoldedContainerView1.setOnClickListener {
            if (holder.expandedView.isExpanded) { holder.expandedView.collapse(true)}
            else { holder.expandedView.expand(true)}
        }

        // Blanking is needed because each field below is written only when it is non-null. Without
        // it, a recycled row would keep the old event's text.
        holder.txtNombre.text = ""
        holder.txtLugar.text = ""
        holder.txtFecha.text = ""
        holder.txtFechaIni.text = ""
        holder.txtFechaFin.text = ""
        holder.txtFechaFinInscripcion.text = ""
        holder.txtDireccion.text = ""
        holder.txtObservacion.text = ""
        holder.txtPrecio.text = ""
        holder.txtDistancia.text = ""
        holder.txtPersonaContacto.text = ""
        holder.txtEmailContacto.text = ""

        // Example: a nombre of MONTE ALTO is shown as Monte alto.
        prueba.nombre?.let                     { holder.txtNombre.text               = it.toLowerCase().capitalize() }
        prueba.poblacion?.let                  { holder.txtLugar.text                = it.toLowerCase().capitalize() }
        // The start date fills two views: on its own in txtFecha, and with the fecha_ini label in
        // txtFechaIni.
        prueba.fechaIniStr?.let                { holder.txtFecha.text    = it
            holder.txtFechaIni.text = context.getString(R.string.fecha_ini) + " " + it
        }
        prueba.fechaFinStr?.let                { holder.txtFechaFin.text = context.getString(R.string.fecha_fin) + " " + it }
        prueba.fechaFinInscripcion?.let { holder.txtFechaFinInscripcion.text = context.getString(R.string.fecha_fin_inscripcion) + " " + it }
        prueba.direccion?.let                  { holder.txtDireccion.text = context.getString(R.string.direccion) + " " + it.toLowerCase().capitalize() }
        prueba.observacion?.let                { holder.txtObservacion.text = context.getString(R.string.observacion) + " " + it.toLowerCase().capitalize() }
        prueba.precio?.let                     { holder.txtPrecio.text = context.getString(R.string.precio) + " " + it + " €" }
        // Distance is rounded to a whole number and inserted into the distancia format string, so
        // 4.6 shows as 5. roundToInt throws on NaN.
        prueba.distancia?.let                  { holder.txtDistancia.text  = String.format(context.getString(R.string.distancia), it.roundToInt().toString()) }
        prueba.personaContacto?.let            { holder.txtPersonaContacto.text = it }
        prueba.emailContacto?.let              { holder.txtEmailContacto.text = it }

        // Each lambda captures this bind's prueba, so a recycled row acts on its current event. A
        // null callback makes the tap do nothing.
        holder.ctnCompartir.setOnClickListener    { share?.invoke(holder, prueba) }
        holder.ctnLocalizacion.setOnClickListener { locationSelection?.invoke(prueba) }
        holder.ctnInscripcion.setOnClickListener  { inscriptionSelection?.invoke(prueba) }
        holder.ctnRecordatorio.setOnClickListener { recordSelection?.invoke(prueba) }

    }
}
