/*
 * Feeds a sort-order Spinner with Orden entries, shown by their nombre, with no extra leading
 * entry. The isFiltro flag is fixed at construction and picks the layout of the closed view:
 * spinner_text_filtros when true, spinner_text otherwise. Drop-down rows use spinner_text_down.
 * setList replaces all entries and tells the Spinner to redraw.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Orden

class AdapterSpinnerOrden (listValues: List<Orden>, isFiltro: Boolean?): BaseAdapter(), SpinnerAdapter {
    private val listValues = mutableListOf<Orden>()
    /**
     * A null constructor argument leaves this false, so the field never holds null and the check
     * in getView is true only for an explicit true.
     */
    private var isFiltro:Boolean? = false
    init {
        this.listValues.addAll(listValues)
        isFiltro?.let {
            this.isFiltro = it
        }
    }
    fun setList(listValues: List<Orden>){
        this.listValues.clear()
        this.listValues.addAll(listValues)
        notifyDataSetChanged()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vista = LayoutInflater.from(parent!!.context).inflate(
            if (isFiltro != false) R.layout.spinner_text_filtros else R.layout.spinner_text, parent, false)
        val textView = vista.findViewById<View>(R.id.spinnerTextView) as TextView
        textView.text = listValues[position].nombre
        return vista
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vista = LayoutInflater.from(parent!!.context).inflate(R.layout.spinner_text_down, parent, false)
        val textView = vista.findViewById<View>(R.id.spinnerDownTextView) as TextView
        textView.text = listValues[position].nombre
        return vista
    }

    override fun getItem(position: Int): Any = listValues[position]

    override fun getItemId(position: Int): Long {
        // A null idOrden maps to -1L.
        return listValues[position].idOrden?.toLong() ?: -1L
    }

    override fun getCount() = listValues.size

    override fun getItemViewType(position: Int) = 0

    override fun getViewTypeCount() = 1

    override fun hasStableIds() = false

    override fun isEmpty() = false

    // Observers are registered with the base adapter
    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

}
