/*
 * Holds the views of one sponsor row, found once when the holder is created so binding a row
 * doesn't search the layout again.
 */
package com.velvenex.isquadmontanismo.modules.sponsors

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class SponsorsViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val sponsorImageView: ImageView = view.findViewById<ImageView>(R.id.sponsorImageView)
    val sponsorNameTextView: TextView =view.findViewById<TextView>(R.id.sponsorNameTextView)
    val sponsorOverlayImageView: ImageView =view.findViewById<ImageView>(R.id.sponsorOverlayImageView)
    /**
     * The container is found as a CardView but exposed as a plain View, so callers get only View
     * methods.
     */
    val sponsorContainerView: View =view.findViewById<CardView>(R.id.sponsorContainerView)
}
