/*
 * Looks up each view of a favourites row once, when the row is inflated, so the adapter can bind
 * the row by field without searching the tree again. On top are the entity's image, title and
 * description. Under them sits the ExpandableLayout, which holds the lower strip with the "more
 * info" view (icon and label) and the "delete" view (label only).
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

/**
 * A row of FavouriteEntitiesAdapter (recycler_favourite_entity): the entity, and under it the
 * fold with the "more info" and "delete" buttons.
 */
class FavouriteEntityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val favouriteEntityContainerView: View = view.findViewById(R.id.favouriteEntityContainerView)
    val entityImageView: ImageView = view.findViewById(R.id.favouriteEntityImageView)
    val titleTextView: TextView = view.findViewById(R.id.favouriteEntityTextView)
    val descriptionTextView: TextView = view.findViewById(R.id.favouriteEntityDescriptionTextView)
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val lowContainerView: View = view.findViewById(R.id.lowContainerView)
    val moreInfoView: View = view.findViewById(R.id.moreInfoView)
    val moreInfoImageView: ImageView = view.findViewById(R.id.moreInfoImageView)
    val moreInfoTextView: TextView = view.findViewById(R.id.moreInfoTextView)
    val deleteView: View = view.findViewById(R.id.deleteView)
    val deleteTextView: TextView = view.findViewById(R.id.deleteTextView)
}
