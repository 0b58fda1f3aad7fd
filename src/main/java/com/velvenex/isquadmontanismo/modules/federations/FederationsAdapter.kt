/*
 * Shows federations in a RecyclerView from a private copy of the given list. Each row is bound by
 * the view holder together with idFede, and a tap on a row is forwarded to the listener. setList
 * replaces the contents and redraws all rows.
 */
package com.velvenex.isquadmontanismo.modules.federations

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation

/**
    Adaptador para implementar la lista de federaciones
    a partir de una lista de federaciones.
 */

class FederationsAdapter(
    private val context: Context,
    listFederation: List<Federation>,
    var idFede: String?,
    private val listener: (Federation) -> Unit
) : RecyclerView.Adapter<FederationsViewHolder>() {

    /**
     * This copy means that later changes to the caller's list reach the adapter only through
     * setList.
     */
    private val listFederation = mutableListOf<Federation>()

    init {
        this.listFederation.addAll(listFederation)
    }

    fun setList(listFederation: List<Federation>) {
        this.listFederation.clear()
        this.listFederation.addAll(listFederation)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FederationsViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.recycler_federations, parent, false)
        return FederationsViewHolder(view)
    }

    override fun onBindViewHolder(holder: FederationsViewHolder, position: Int) {
        val federation = listFederation[position]

        // idFede is read at bind time, so changing it affects only the rows bound afterwards.
        holder.bind(listFederation[position], context, idFede)
        holder.federacionConstraintLayout.setOnClickListener { listener(federation) }
    }

    override fun getItemCount(): Int = listFederation.size
}
