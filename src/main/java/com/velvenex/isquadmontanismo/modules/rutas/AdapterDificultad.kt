/*
 * Lists difficulty levels as cards and marks one row as selected. A tap reports the row position
 * through itemClick but does not move the mark. The caller moves it with setPositionSelected,
 * which redraws the old and new rows. setList replaces the whole list and rebinds every row.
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
import com.velvenex.isquadmontanismo.entities.Dificultad

class AdapterDificultad(private val context: Context, listDificultad: List<Dificultad>, private val itemClick: (Int)-> Unit): RecyclerView.Adapter<AdapterDificultad.TipoHolder>() {

    /**
     * Holds a copy of the constructor's list, so setList can clear and refill it without changing
     * the caller's list.
     */
    private val listDificultad: MutableList<Dificultad> = ArrayList(listDificultad)
    /**
     * Starts at 0, so the first row is marked until told otherwise. setList does not reset it, so
     * an index past the new size marks no row.
     */
    private var positionSelected: Int = 0

    fun setList(listDificultad: List<Dificultad>?){
        this.listDificultad.clear()
        // A null argument throws here, after the list has already been cleared.
        this.listDificultad.addAll(listDificultad!!)
        notifyDataSetChanged()
    }

    fun setPositionSelected(position: Int) {
        val lastPosition = positionSelected
        positionSelected = position
        // Both rows are redrawn. For example, moving from 2 to 5 hides the mark on row 2 and shows
        // it on row 5.
        notifyItemChanged(position)
        notifyItemChanged(lastPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) 
    = TipoHolder(LayoutInflater.from(context).inflate(R.layout.recycler_dificultad, parent, false))

    override fun getItemCount(): Int = listDificultad.size

    override fun onBindViewHolder(holder: TipoHolder, position: Int) {
        holder.bind(listDificultad[position])
        holder.dificultadCardView.setOnClickListener {
            // Uses the position captured when the row was bound. The full rebind after setList
            // keeps it current.
            itemClick(position)
        }
        if(position == positionSelected){
            holder.selectedView.visibility = View.VISIBLE
        } else {
            holder.selectedView.visibility = View.GONE
        }
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the Dificultad in it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class TipoHolder(view: View): RecyclerView.ViewHolder(view){
        val dificultadCardView = view.findViewById<CardView>(R.id.dificultadCardView)
        val selectedView = view.findViewById<View>(R.id.selectedView)
        fun bind(item: Dificultad){
            itemView.findViewById<TextView>(R.id.dificultadTextView).text = item.dificultad
        }
    }

}
