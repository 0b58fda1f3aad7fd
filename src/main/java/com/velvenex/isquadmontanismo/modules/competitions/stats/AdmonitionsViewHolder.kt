/*
 * Looks up every view of the recycler_admonition row once, when the holder is created, so
 * AdmonitionsAdapter can restyle and fill the row on each bind without searching the view tree
 * again. The properties are declared non-null, so an id missing from the layout makes the lookup
 * throw NullPointerException while the holder is being built. There are paired thumbnail and full
 * image views for both the player and the team.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class AdmonitionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val unfoldedContainerView1: View = view.findViewById(R.id.unfoldedContainerView1)
    val playerImageView: ImageView = view.findViewById(R.id.playerImageView)
    val playerTextView: TextView = view.findViewById(R.id.playerTextView)
    val teamImageView: ImageView = view.findViewById(R.id.teamImageView)
    val teamTextView: TextView = view.findViewById(R.id.teamTextView)
    val totalAdmonitionsTextView: TextView = view.findViewById(R.id.totalAdmonitionsTextView)
    /**
     * The adapter calls expand and collapse on this layout, and it also uses the layout as a tap
     * target for folding.
     */
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val lowContainerView: View = view.findViewById(R.id.lowContainerView)
    val yellowCardsTextView: TextView = view.findViewById(R.id.yellowCardsTextView)
    val doubleYellowCardsTextView: TextView = view.findViewById(R.id.doubleYellowCardsTextView)
    val redCardsTextView: TextView = view.findViewById(R.id.redCardsTextView)
    val morePlayerInfoView: View = view.findViewById(R.id.morePlayerInfoView)
    val moreTeamInfoView: View = view.findViewById(R.id.moreTeamInfoView)
    val playerThumbnailImageView: ImageView = view.findViewById(R.id.playerThumbnailImageView)
    val teamThumbnailImageView: ImageView = view.findViewById(R.id.teamThumbnailImageView)
    val yellowCardsAuxTextView: TextView = view.findViewById(R.id.yellowCardsAuxTextView)
    val doubleYellowCardsAuxTextView: TextView = view.findViewById(R.id.doubleYellowCardsAuxTextView)
    val redCardsAuxTextView: TextView = view.findViewById(R.id.redCardsAuxTextView)
    val playerInfoTextView: TextView = view.findViewById(R.id.playerInfoTextView)
    val teamInfoTextView: TextView = view.findViewById(R.id.teamInfoTextView)
}
