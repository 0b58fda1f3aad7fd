/*
 * Holds the views of one home-screen video card, looked up once when the holder is created so
 * binding can fill them without repeated lookups.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class YoutubeVideosHomeViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Looked up as a CardView but exposed only as a plain View.
     */
    val homeVideosContainerView: View = view.findViewById<CardView>(R.id.homeVideosContainerView)
    val homeVideosImageView : ImageView = view.findViewById(R.id.homeVideosImageView)
    val homeVideosTitleTextView: TextView = view.findViewById(R.id.homeVideosTitleTextView)
    val homeVideosDateTextView: TextView = view.findViewById(R.id.homeVideosDateTextview)
    val moreVideosTextView: TextView = view.findViewById(R.id.moreVideosTextView)
}
