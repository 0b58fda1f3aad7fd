/*
 * Keeps the views of the regular recycler_new row, found once at creation, including the
 * background, separator and time-to-read icon that NewsAdapter recolours on each bind for the
 * current theme.
 */
package com.velvenex.isquadmontanismo.modules.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class NewsViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Found as a ConstraintLayout but stored as a View, because the adapter only attaches its
     * click listener to it.
     */
    val newsContainerView: View = view.findViewById<ConstraintLayout>(R.id.newsItemContainerView)
    val newsItemImageView: ImageView = view.findViewById(R.id.newsItemImageView)
    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val dateTextView: TextView = view.findViewById(R.id.dateTextView)
    val timeToReadTextView: TextView = view.findViewById(R.id.timeToReadTextView)
    val readOrNotReadImageView: ImageView = view.findViewById(R.id.readOrNotReadImageView)
    val newBackgroundView: View = view.findViewById(R.id.newBackgroundView)
    val timeToReadImageView: ImageView = view.findViewById(R.id.timeToReadImageView)
    val separatorView: View = view.findViewById(R.id.separatorView)
}
