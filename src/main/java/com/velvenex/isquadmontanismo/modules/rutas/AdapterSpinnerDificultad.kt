package com.velvenex.isquadmontanismo.modules.rutas

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Dificultad

class AdapterSpinnerDificultad (listValues: List<Dificultad>): BaseAdapter(), SpinnerAdapter {
    private val listValues = mutableListOf<Dificultad>()
    init {
        this.listValues.add(
            Dificultad(
                "-1",
                "Todos"

            )
        )
        this.listValues.addAll(listValues)
    }
    fun setList(listValues: List<Dificultad>){
        this.listValues.clear()
        this.listValues.add(
            Dificultad(
                "-1",
                "Todos"

            )
        )
        this.listValues.addAll(listValues)
        notifyDataSetChanged()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated on each call instead of reusing convertView.
        val vista = LayoutInflater.from(parent!!.context).inflate(R.layout.spinner_text_filtros, parent, false)
        val textView = vista.findViewById<View>(R.id.spinnerTextView) as TextView
        textView.text = listValues[position].dificultad
        return vista
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val vista = LayoutInflater.from(parent!!.context).inflate(R.layout.spinner_text_down, parent, false)
        val textView = vista.findViewById<View>(R.id.spinnerDownTextView) as TextView
        textView.text = listValues[position].dificultad
        return vista
    }

    override fun getItem(position: Int): Any = listValues[position]

    override fun getItemId(position: Int): Long {
        // A null idDificultad maps to -1L.
        return listValues[position].idDificultad?.toLong() ?: -1L
    }

    override fun getCount() = listValues.size

    override fun getItemViewType(position: Int) = 0

    override fun getViewTypeCount() = 1

    override fun hasStableIds() = false

    /**
     * This matches the list, which never holds fewer than the one leading entry.
     */
    override fun isEmpty() = false

    // Observers are registered with the base adapter
    override fun registerDataSetObserver(observer: DataSetObserver) {
        super.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        super.unregisterDataSetObserver(observer)
    }

}
