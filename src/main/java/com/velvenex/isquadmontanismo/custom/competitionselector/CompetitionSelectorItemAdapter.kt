/*
 * Fills selector rows from one level of the competition hierarchy: seasons, modalities,
 * competitions, phases or groups. Only the first non-null list, checked in that fixed order, is
 * shown. getItemCount and onBindViewHolder check the lists in the same order, so the row count and
 * the bound rows come from the same list. Each row gets its name, a divider that is hidden on the
 * last row, and colours chosen by isLightMode. Tapping a row passes its position to itemSelected.
 */
package com.velvenex.isquadmontanismo.custom.competitionselector

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Modality
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Season

class CompetitionSelectorItemAdapter(
    private val context: Context,
    private val isLightMode: Boolean,
    var seasons: List<Season>? = null,
    var modalities: List<Modality>? = null,
    var competitions: List<Competition>? = null,
    var phases: List<Phase>? = null,
    var groups: List<Group>? = null,
    private val itemSelected: ((idx: Int) -> Unit)
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // An empty but non-null list ends the chain, so an empty seasons list gives 0 rows even
        // when modalities is set; if every list is null the count is also 0.
        return seasons?.size ?: modalities?.size ?: competitions?.size ?: phases?.size ?: groups?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.recycler_competition_selector_item, parent, false)
        return CompetitionSelectorItemViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? CompetitionSelectorItemViewHolder)?.let { holder ->
            // load title and bottom view
            when {
                seasons != null -> {
                    holder.nameTextView.text = seasons?.get(position)?.name
                    // The divider appears only between rows: with 3 seasons, positions 0 and 1
                    // show it and position 2 hides it.
                    holder.bottomView.visibility = if (position != seasons!!.size-1) View.VISIBLE else View.GONE
                }
                modalities != null -> {
                    holder.nameTextView.text = modalities?.get(position)?.name()
                    holder.bottomView.visibility = if (position != modalities!!.size-1) View.VISIBLE else View.GONE
                }
                competitions != null -> {
                    holder.nameTextView.text = competitions?.get(position)?.name()
                    holder.bottomView.visibility = if (position != competitions!!.size-1) View.VISIBLE else View.GONE
                }
                phases != null -> {
                    holder.nameTextView.text = phases?.get(position)?.name()
                    holder.bottomView.visibility = if (position != phases!!.size-1) View.VISIBLE else View.GONE
                }
                groups != null -> {
                    holder.nameTextView.text = groups?.get(position)?.name()
                    holder.bottomView.visibility = if (position != groups!!.size-1) View.VISIBLE else View.GONE
                }
            }

            // set background and text colors
            holder.itemContainer.setBackgroundColor(ContextCompat.getColor(context, if (isLightMode) R.color.transPrimaryColor else R.color.almostGray))
            holder.nameTextView.setTextColor(ContextCompat.getColor(context, if (isLightMode) android.R.color.white else R.color.almostBlack))

            // call closure
            holder.itemContainer.setOnClickListener { itemSelected(position) }
        }
    }
}
