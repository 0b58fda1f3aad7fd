/*
 * Shows Sendero routes as cards in a RecyclerView, each inflated from recycler_rutas and forced to
 * the width passed to the constructor. The adapter keeps its own copy of the list, filled at
 * construction and replaced as a whole by setList. onCreateViewHolder inflates a RutasHolder, and
 * onBindViewHolder fills its texts through bind, sets the width and sends card taps to itemClick
 * with the item and its position.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Sendero

/**
 * width is written straight into each row's layout params, so it is in pixels unless it is the
 * MATCH_PARENT or WRAP_CONTENT constant.
 */
class AdapterSenderoMapa(private val context: Context, listSendero: List<Sendero>, private val width: Int, private val itemClick: (Sendero, Int) -> Unit):RecyclerView.Adapter<AdapterSenderoMapa.RutasHolder>() {
    /**
     * Private copy, so later changes to the caller's list show only after setList.
     */
    private val listSendero = mutableListOf<Sendero>()
    init {
        this.listSendero.addAll(listSendero)
    }
    fun setList(listSendero: List<Sendero>?){
        this.listSendero.clear()
        this.listSendero.addAll(listSendero!!)
        notifyDataSetChanged()
    }
    class RutasHolder(view: View): RecyclerView.ViewHolder(view) {
        val cardView = view.findViewById<CardView>(R.id.senderoCardView);
        val senderoConstraintLayout = view.findViewById<ConstraintLayout>(R.id.senderoConstraintLayout)
        fun bind(item: Sendero){
            with(itemView){
                findViewById<TextView>(R.id.matriculaTextView).text = item.matricula
                findViewById<TextView>(R.id.descripcionTextView).text = item.denominacion
                findViewById<TextView>(R.id.distanceTextView).text = item.distancia + " km"
                findViewById<TextView>(R.id.dificultadTextView).text = item.dificultad
                findViewById<TextView>(R.id.distanciaSenderoTextView).text = item.distanciaInicio+" km"
                // Builds the place label: municipio "Jaca" with provincia "Huesca" gives "Jaca
                // (Huesca)"; a provincia without a municipio is dropped, and if both are null the
                // label is empty.
                var lugar = ""
                item.municipio?.let {
                    lugar += it
                    item.provincia?.let {
                        lugar +=" ($it)"
                    }
                }
                findViewById<TextView>(R.id.lugarTextView).text = lugar
                // Because RutasHolder is a nested class, context here is the item view's own; only
                // the exact string "Circular" gives the yes text.
                findViewById<TextView>(R.id.circularTextView).text = if(item.recorrido=="Circular") context.getString(R.string.yes) else context.getString(R.string.no)
            }
        }
    }

    override fun getItemCount() = listSendero.size
    override fun getItemId(position: Int) = position.toLong()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RutasHolder {
        val inflater = LayoutInflater.from(context)
        return RutasHolder(
            inflater.inflate( R.layout.recycler_rutas, parent,false)
        )
    }
    override fun onBindViewHolder(holder: RutasHolder, position: Int) {
        holder.bind(listSendero[position])
        // Applied on each bind so every holder, new or recycled, gets the fixed width.
        holder.senderoConstraintLayout.layoutParams.width = width
        holder.cardView.setOnClickListener {
            itemClick(listSendero[position],position)
        }
    }
}
