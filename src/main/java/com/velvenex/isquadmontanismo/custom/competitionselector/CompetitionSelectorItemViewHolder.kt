/*
 * Looks up a row's container, divider and name views once, so later binds reuse them without
 * searching again.
 */
package com.velvenex.isquadmontanismo.custom.competitionselector

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class CompetitionSelectorItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Found as a ConstraintLayout but exposed only as a View.
     */
    val itemContainer: View = view.findViewById<ConstraintLayout>(R.id.itemContainer)
    val bottomView: View = view.findViewById<View>(R.id.bottomView)
    val nameTextView: TextView = view.findViewById<TextView>(R.id.nameTextView)
}
