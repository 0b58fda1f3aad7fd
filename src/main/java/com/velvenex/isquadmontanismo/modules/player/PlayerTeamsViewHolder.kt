/*
 * Looks up the four child views of a team row once per inflated row, so later binds don't search
 * the view tree again; the container and card are exposed as plain View because callers only set
 * backgrounds and click listeners on them.
 */
package com.velvenex.isquadmontanismo.modules.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class PlayerTeamsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val containerView: View = view.findViewById<ConstraintLayout>(R.id.containerView)
    val teamImageView: ImageView = view.findViewById(R.id.teamImageView)
    val teamTextView: TextView = view.findViewById(R.id.teamTextView)
    val playerCardView: View = view.findViewById<CardView>(R.id.teamPlayerCardView)
}
