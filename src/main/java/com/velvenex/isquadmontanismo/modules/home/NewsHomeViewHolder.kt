/*
 * Caches the views of one home news row, including the trailing-entry label and the read marker,
 * so NewsHomeAdapter can set them on each bind without new lookups.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.recycler_home_news.view.*

class NewsHomeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val homeNewsContainerView: View = view.homeNewsContainerView
    val homeNewsImageView: ImageView = view.homeNewsImageView
    val homeNewsTitleTextView: TextView = view.homeNewsTitleTextView
    val moreNewsTextView: TextView = view.moreNewsTextView
    val readOrNotReadImageView: ImageView = view.readOrNotReadImageView
}
