/*
 * Looks up every view of a recycler_goalkeeper row once, when the holder is built, so binding
 * never searches the view tree again. GoalkeepersAdapter reads these fields to style and fill each
 * row and to attach its click handlers. The fields split into the always-visible header (images,
 * name, team, coefficient) and the content of the ExpandableLayout below it.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class GoalkeepersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The view is cast to ConstraintLayout but stored as View, so changing that element's type in
     * the layout throws here even though only View methods are used.
     */
    val unfoldedContainerView1: View = itemView.findViewById<View>(R.id.unfoldedContainerView1) as ConstraintLayout
    val playerImageView: ImageView = itemView.findViewById<View>(R.id.playerImageView) as ImageView
    val playerTextView: TextView = itemView.findViewById<View>(R.id.playerTextView) as TextView
    val teamImageView: ImageView = itemView.findViewById<View>(R.id.teamImageView) as ImageView
    val teamTextView: TextView = itemView.findViewById<View>(R.id.teamTextView) as TextView
    val coephicientTextView: TextView = itemView.findViewById<View>(R.id.coephicientTextView) as TextView

    // Unfoldable view
    val expandedView: ExpandableLayout = itemView.findViewById<View>(R.id.expandedView) as ExpandableLayout
    val lowContainerView: View = itemView.findViewById<View>(R.id.lowContainerView) as ConstraintLayout
    /**
     * No cast is made here, so any view type is accepted, because only its background color is
     * set.
     */
    val separatorView: View = itemView.findViewById<View>(R.id.separatorView)
    val playedGamesTextView: TextView = itemView.findViewById<View>(R.id.playedGamesTextView) as TextView
    val minutesTextView: TextView = itemView.findViewById<View>(R.id.minutesTextView) as TextView
    val concededGoalsTextView: TextView = itemView.findViewById<View>(R.id.concededGoalsTextView) as TextView
    /**
     * The later fields rely on the inferred generic type instead of an explicit cast, and
     * assigning the result to a non-null property still makes a missing id fail while the holder
     * is being built.
     */
    val morePlayerInfoView: View = itemView.findViewById(R.id.morePlayerInfoView)
    val moreTeamInfoView: View = itemView.findViewById(R.id.moreTeamInfoView)
    val playerThumbnailImageView: ImageView = itemView.findViewById(R.id.playerThumbnailImageView)
    val teamThumbnailImageView: ImageView = itemView.findViewById(R.id.teamThumbnailImageView)
    val playedAuxTextView: TextView = itemView.findViewById(R.id.playedAuxTextView)
    val minutesAuxTextView: TextView = itemView.findViewById(R.id.minutesAuxTextView)
    /**
     * The adapter tints this icon's current drawable, so the ImageView needs a drawable set from
     * the layout.
     */
    val minutesImageView: ImageView = itemView.findViewById(R.id.minutesImageView)
    val concededGoalsAuxTextView: TextView = itemView.findViewById(R.id.concededGoalsAuxTextView)
    val concededGoalsImageView: ImageView = itemView.findViewById(R.id.concededGoalsImageView)
    val playerInfoTextView: TextView = itemView.findViewById(R.id.playerInfoTextView)
    val teamInfoTextView: TextView = itemView.findViewById(R.id.teamInfoTextView)
}
