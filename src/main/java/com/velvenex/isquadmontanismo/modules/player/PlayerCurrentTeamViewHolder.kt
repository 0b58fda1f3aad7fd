package com.velvenex.isquadmontanismo.modules.player

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

/**
 * The row of the player's main team in the current season (R.layout.recycler_player_current_team):
 * the same views as PlayerTeamsViewHolder plus the "current team" badge.
 */
class PlayerCurrentTeamViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val containerView: View = view.findViewById<ConstraintLayout>(R.id.currentTeamContainerView)
    val teamImageView: ImageView = view.findViewById(R.id.currentTeamImageView)
    val teamTextView: TextView = view.findViewById(R.id.currentTeamTextView)
    val currentTeamAuxTextView: TextView = view.findViewById(R.id.currentTeamAuxTextView)
    val playerCardView: View = view.findViewById<CardView>(R.id.currentTeamPlayerCardView)
}
