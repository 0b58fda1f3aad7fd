/*
 * Holds the views of one scorer row, looked up by id a single time when the holder is created, so
 * that each bind reuses these references. The adapter sets their images, text, colors and
 * backgrounds, and attaches click listeners to the containers and info buttons.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class ScorersViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val playerImageView: ImageView = view.findViewById(R.id.playerImageView)
    val playerTextView: TextView = view.findViewById(R.id.scorerNameTextView)
    val teamTextView: TextView = view.findViewById(R.id.teamTextView)
    val goalsTextView: TextView = view.findViewById(R.id.goalsTextView)
    val teamImageView: ImageView = view.findViewById(R.id.teamImageView)
    /**
     * This is looked up as a ConstraintLayout but exposed as a plain View, since the adapter only
     * sets its background and click listener.
     */
    val unfoldedContainerView1: View = view.findViewById<ConstraintLayout>(R.id.unfoldedContainerView1)
    /**
     * expand and collapse on this layout drive the fold state of the row.
     */
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val lowContainerView: View = view.findViewById<ConstraintLayout>(R.id.lowContainerView)
    val morePlayerInfoView: View = view.findViewById(R.id.morePlayerInfoView)
    val moreTeamInfoView: View = view.findViewById(R.id.moreTeamInfoView)
    val playerThumbnailImageView: ImageView = view.findViewById(R.id.playerThumbnailImageView)
    val teamThumbnailImageView: ImageView = view.findViewById(R.id.teamThumbnailImageView)
    val playerInfoTextView: TextView = view.findViewById(R.id.playerInfoTextView)
    val teamInfoTextView: TextView = view.findViewById(R.id.teamInfoTextView)
}
