/*
 * Holds one search result row's views: the entity image, title, description and container. Each is
 * looked up by id once, when the holder is created, so binding a reused row needs no further
 * findViewById calls.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class SearchFavouriteViewHolder(view: View): RecyclerView.ViewHolder(view) {
    val entityImageView: ImageView = view.findViewById(R.id.searchEntityImageView)
    val titleTextView: TextView = view.findViewById(R.id.searchEntityTextView)
    val descriptionTextView: TextView = view.findViewById(R.id.searchEntityDescriptionTextView)
    val searchEntityContainerView: View = view.findViewById<ConstraintLayout>(R.id.searchEntityContainerView)
}
