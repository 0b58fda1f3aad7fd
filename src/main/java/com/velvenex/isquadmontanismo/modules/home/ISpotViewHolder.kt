/*
 * Caches the views of one carousel ad row, looked up once through the layout's synthetic
 * properties so each bind reuses them instead of searching the view tree.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.recycler_ispot_ad.view.*

class ISpotViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val iSpotContainerView: View = view.iSpotContainerView
    val iSpotImageView: ImageView = view.iSpotAdImageView
    val iSpotOverlayImageView: ImageView = view.iSpotAdOverlayImageView
    val iSpotNameTextView: TextView = view.iSpotAdNameTextView
}
