/*
 * Caches the image, container, icon, name and description views of one inflated list row, so an
 * adapter can fill them on bind without searching the view tree again, since each lookup runs once
 * at construction.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class RFEFAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val appImageView: ImageView = view.findViewById(R.id.appImageView)
    val appContainerView: View = view.findViewById(R.id.appContainerView)
    val iconImageView: ImageView = view.findViewById(R.id.iconImageView)
    val appNameTextView: TextView = view.findViewById(R.id.appNameTextView)
    val appDescriptionTextView: TextView = view.findViewById(R.id.appDescriptionTextView)
}
