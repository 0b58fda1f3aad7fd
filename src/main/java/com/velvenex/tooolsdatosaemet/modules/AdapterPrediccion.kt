/*
 * Shows forecast days in a RecyclerView. The adapter keeps its own copy of the days, and setList
 * replaces that copy and redraws every row. Each DiaHolder fills its row's views from one
 * DiaPrediccion.
 */
package com.velvenex.tooolsdatosaemet.modules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.tooolsdatosaemet.R
import com.velvenex.tooolsdatosaemet.entities.DiaPrediccion

/**
 * One column a day: the day, its sky icon, maximum and minimum temperature, rain chance and wind.
 */
class AdapterPrediccion(private val context: Context, listDias: List<DiaPrediccion>) : RecyclerView.Adapter<AdapterPrediccion.DiaHolder>() {

    /**
     * This is a private copy, so later changes to the caller's list don't reach the adapter until
     * setList is called.
     */
    private val listDias = mutableListOf<DiaPrediccion>()

    init {
        this.listDias.addAll(listDias)
    }

    fun setList(listDias: List<DiaPrediccion>) {
        this.listDias.clear()
        this.listDias.addAll(listDias)
        notifyDataSetChanged()
    }

    class DiaHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: DiaPrediccion) {
            with(itemView) {
                findViewById<TextView>(R.id.diaTextView).text = item.dia
                // A day without a known sky state shows no icon rather than the previous row's.
                findViewById<ImageView>(R.id.iconoImageView).setImageResource(item.icono ?: 0)
                // A null value sets null text, which clears the view so a recycled row doesn't
                // keep an old number. For example, a maximum of 18 shows as 18º.
                findViewById<TextView>(R.id.tempMaximaTextView).text = item.tempMaxima?.let { "${it}º" }
                findViewById<TextView>(R.id.tempMinimaTextView).text = item.tempMinima?.let { "${it}º" }
                findViewById<TextView>(R.id.lluviaTextView).text = item.provabilidadLluvia?.let { "$it%" }
                // With no wind speed the text is cleared. With a speed of 20 and no direction it
                // reads "20 km/h", and trim removes the trailing space.
                findViewById<TextView>(R.id.vientoTextView).text = item.viento?.let { "$it km/h ${item.dirViento ?: ""}".trim() }
            }
        }
    }

    override fun getItemCount() = listDias.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaHolder {
        return DiaHolder(LayoutInflater.from(context).inflate(R.layout.recycler_prediccion, parent, false))
    }

    override fun onBindViewHolder(holder: DiaHolder, position: Int) {
        holder.bind(listDias[position])
    }
}
