/*
 * Shows Tipo codes as cards in a RecyclerView and marks one selected row with selectedView.
 * positionSelected starts at 0 and changes only through setPositionSelected. A card tap only
 * reports its position to itemClick, so the caller decides whether to select that row. setList
 * replaces the whole list and rebinds every row.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Tipo

class AdapterTipos(private val context: Context,listTipos: List<Tipo>, private val itemClick: (Int) -> Unit):RecyclerView.Adapter<AdapterTipos.TipoHolder>() {
    private val listTipos = mutableListOf<Tipo>()
    private var positionSelected = 0
    init {
        this.listTipos.addAll(listTipos)
    }
    fun setList(listTipos: List<Tipo>?){
        this.listTipos.clear()
        this.listTipos.addAll(listTipos!!)
        notifyDataSetChanged()
    }
    /**
     * Rebinds both the new and the old row so the marker moves: going from 0 to 3 redraws rows 3
     * and 0, and selecting the current row redraws it twice with no visible change.
     */
    fun setPositionSelected(position: Int){
        val oldPosition = positionSelected
        positionSelected = position
        notifyItemChanged(position)
        notifyItemChanged(oldPosition)
    }
    class TipoHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(item: Tipo){
            with(itemView){
                findViewById<TextView>(R.id.tipoTextView).text = item.codigo
            }
        }
        val tipoCardview = view.findViewById<CardView>(R.id.tipoCardView)
        val selectedView = view.findViewById<View>(R.id.selectedView)
    }

    override fun getItemCount() = listTipos.size
    /**
     * Ids are the positions themselves.
     */
    override fun getItemId(position: Int) = position.toLong()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipoHolder {
        val inflater = LayoutInflater.from(context)
        return TipoHolder(
            inflater.inflate( R.layout.recycler_tipos, parent,false)
        )
    }
    override fun onBindViewHolder(holder: TipoHolder, position: Int) {
        holder.bind(listTipos[position])
        holder.tipoCardview.setOnClickListener {
            itemClick(position)
        }
        // Both branches are needed because a recycled holder may still show the marker from an
        // earlier row.
        if(position == positionSelected) {
            holder.selectedView.visibility = View.VISIBLE
        }else{
            holder.selectedView.visibility = View.GONE
        }
    }
}
