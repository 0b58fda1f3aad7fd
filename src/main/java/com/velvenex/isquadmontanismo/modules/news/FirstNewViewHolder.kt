/*
 * Keeps direct references to the views of the recycler_new_first row, found once when the holder
 * is created. NewsAdapter uses this holder to bind the items at positions 0, 7, 14 and so on
 * without repeated lookups.
 */
package com.velvenex.isquadmontanismo.modules.news

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class FirstNewViewHolder(val view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Found as a ConstraintLayout but stored as a plain View, because the adapter only attaches
     * its click listener to it.
     */
    val newsContainerView: View = view.findViewById<ConstraintLayout>(R.id.firstNewItemContainerView)
    val newsItemImageView: ImageView = view.findViewById(R.id.firstNewItemImageView)
    val readOrNotReadImageView: ImageView = view.findViewById(R.id.firstNewReadOrNotReadImageView)
    val titleTextView: TextView = view.findViewById(R.id.firstNewTitleTextView)
    val dateTextView: TextView = view.findViewById(R.id.firstNewDateTextView)
    val timeToReadTextView: TextView = view.findViewById(R.id.firstNewTimeToReadTextView)
}
