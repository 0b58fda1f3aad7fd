/*
 * Holds the views of one favourite row, looked up once by id so HomeEntitiesAdapter can rebind
 * them without searching the layout again.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class FavouriteEntityViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * topView and bottomView are divider strips that the adapter tints; bottomView is hidden on
     * the last row.
     */
    val topView: View = view.findViewById<View>(R.id.topView)
    val imageView: ImageView = view.findViewById<ImageView>(R.id.entityImageView)
    val titleTextView: TextView = view.findViewById<TextView>(R.id.entityTitleTextView)
    val descriptionTextView: TextView = view.findViewById<TextView>(R.id.entityDescriptionTextView)
    val containerView: View = view.findViewById<ConstraintLayout>(R.id.entityContainerView)
    val bottomView: View = view.findViewById<View>(R.id.bottomView)
}
