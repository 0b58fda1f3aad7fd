/*
 * Looks up a fair-play row's subviews once, when the row is inflated, so the adapter can bind each
 * team without repeated findViewById calls. The views form two groups: a summary row that is
 * always shown, and an ExpandableLayout with extra detail. The fragment's click handler reads
 * teamImageView and teamTextView from this holder to set transition names and pass them to the
 * host.
 */
package com.velvenex.isquadmontanismo.modules.competitions.fairplay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class FairPlayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val unfoldedContainerView1: View = view.findViewById<ConstraintLayout>(R.id.unfoldedContainerView1)
    val teamImageView: ImageView = view.findViewById(R.id.teamImageView)
    val teamTextView: TextView = view.findViewById(R.id.teamTextView)
    val pointsTextView: TextView = view.findViewById(R.id.pointsTextView)

    // Expanded View
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val lowContainerView: View = view.findViewById<ConstraintLayout>(R.id.lowContainerView)
    val playedMatchesTextView: TextView = view.findViewById(R.id.playedMatchesTextView)
    val coephicientTextView: TextView = view.findViewById(R.id.coephicientTextView)
    val moreInfoView: View = view.findViewById(R.id.moreInfoView)
    val teamThumbnailImageView: ImageView = view.findViewById(R.id.teamThumbnailImageView)
    val playedMatchesAuxTextView: TextView = view.findViewById(R.id.playedMatchesAuxTextView)
    val coephicientAuxTextView: TextView = view.findViewById(R.id.coephicientAuxTextView)
    val infoTextView: TextView = view.findViewById(R.id.infoTextView)
}
