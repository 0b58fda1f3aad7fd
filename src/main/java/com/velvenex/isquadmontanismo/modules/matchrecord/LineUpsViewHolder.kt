/*
 * Caches the views of a two-sided line-up row, one set for the local player and one for the
 * visitor, so LineUpsAdapter binds each side without repeated lookups.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class LineUpsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Cards are found as CardView and containers as ConstraintLayout but exposed only as View,
     * since the adapter sets only visibility, backgrounds and click listeners on them.
     */
    val localCardView: View = view.findViewById<CardView>(R.id.localCardView)
    val localContainerView: View = view.findViewById<ConstraintLayout>(R.id.localContainerView)
    val visitorContainerView: View = view.findViewById<ConstraintLayout>(R.id.visitorContainerView)
    val visitorCardView: View = view.findViewById<CardView>(R.id.visitorCardView)
    val localTextView: TextView = view.findViewById(R.id.localTextView)
    val localImageView: ImageView = view.findViewById(R.id.localImageView)
    /**
     * The adapter toggles goalkeeper and captain markers between VISIBLE and INVISIBLE.
     */
    val localGoalkeeperImageView: ImageView = view.findViewById(R.id.localGoalkeeperImageView)
    val visitorTextView: TextView = view.findViewById(R.id.visitorTextView)
    val visitorImageView: ImageView = view.findViewById(R.id.visitorImageView)
    val visitorGoalkeeperImageView: ImageView = view.findViewById(R.id.visitorGoalkeeperImageView)
    val localCaptainTextView: TextView = view.findViewById(R.id.localCaptainTextView)
    val visitorCaptainTextView: TextView = view.findViewById(R.id.visitorCaptainTextView)
}
