package com.velvenex.isquadmontanismo.modules.rutas

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Tipo

class AdapterSpinnerTipo (listValues: List<Tipo>): BaseAdapter(), SpinnerAdapter {
    private val listValues = mutableListOf<Tipo>()
    init {
        this.listValues.add(
            Tipo(
                "-1",
                "Todos"

            )
        )
        this.listValues.addAll(listValues)
    }
    fun setList(listValues: List<Tipo>){
        this.listValues.clear()
        this.listValues.add(
            Tipo(
                "-1",
                "Todos"

            )
        )
        this.listValues.addAll(listValues)
        notifyDataSetChanged()
    }
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A fresh view is inflated on each call, so no text is left over from an earlier row.
        val vista = LayoutInflater.from(parent!!.context).inflate(R.layout.spinner_text_filtros, parent, false)
        val textView = vista.findViewById<View>(R.id.spinnerTextView) as TextView
        textView.text = listValues[position].codigo
        val textViewSecudary = vista.findViewById<View>(R.id.spinnerSecundaryTextView) as TextView
        // The secondary text is the second dash-separated piece of nombre: "X-Y" gives "Y" and
        // "A-B-C" gives only "B"; with no dash, the layout's own text stays.
        listValues[position].nombre?.let {
            if(it.split("-").count()>1){
                textViewSecudary.text  = it.split("-")[1]
            }
        }
        if (position == 0){
            textView.text = listValues[position].nombre
        }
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
        return listValues[position].idTipo?.toLong() ?: -1L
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
