/*
 * Holds references to the views of one sanction row. They are looked up once, when the holder is
 * created, so SanctionsAdapter can fill and recolour them on each bind without calling
 * findViewById again. The row layout must define every id used here; a lookup that returns null
 * for one of these non-null properties fails while the holder is being built.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class SanctionsViewHolder(view: View) : RecyclerView.ViewHolder(view){
    val unfoldedContainerView1: View = view.findViewById(R.id.unfoldedContainerView1)
    val playerImageView: ImageView = view.findViewById(R.id.playerImageView)
    val playerTextView: TextView = view.findViewById(R.id.playerTextView)
    val teamImageView: ImageView = view.findViewById(R.id.teamImageView)
    val teamTextView: TextView = view.findViewById(R.id.teamTextView)
    /**
     * The part shown when a row is unfolded. The adapter expands or collapses it on each bind and
     * also toggles the row when it is tapped.
     */
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val reasonBackgroundView: View = view.findViewById(R.id.reasonBackgroundView)
    val reasonTextView: TextView = view.findViewById(R.id.reasonTextView)
    val articleTextView: TextView = view.findViewById(R.id.articleTextView)
    val punishmentTextView: TextView = view.findViewById(R.id.punishmentTextView)

    /**
     * Tap target that the adapter wires to its player callback. moreTeamInfoView is wired the same
     * way to the team callback.
     */
    val morePlayerInfoView: View = view.findViewById(R.id.morePlayerInfoView)

    val moreTeamInfoView: View = view.findViewById(R.id.moreTeamInfoView)

    /**
     * Thumbnails get the small default circles, while playerImageView and teamImageView get the
     * large ones.
     */
    val teamThumbnailImageView: ImageView = view.findViewById(R.id.teamThumbnailImageView)
    val playerThumbnailImageView: ImageView = view.findViewById(R.id.playerThumbnailImageView)

    val reasonAuxTextView: TextView = view.findViewById(R.id.reasonAuxTextView)

    val lowContainerView: View = view.findViewById(R.id.lowContainerView)

    val articleImageView: ImageView = view.findViewById(R.id.articleImageView)
    val articleAuxTextView: TextView = view.findViewById(R.id.articleAuxTextView)
    val punishmentAuxTextView: TextView = view.findViewById(R.id.punishmentAuxTextView)

    val playerInfoTextView: TextView = view.findViewById(R.id.playerInfoTextView)
    val teamInfoTextView: TextView = view.findViewById(R.id.teamInfoTextView)
}
