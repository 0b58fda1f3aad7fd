/*
 * Keeps the match row views of recycler_wanna_see for WannaSeeDistanceAdapter, found once when the
 * holder is created, and looks up the same ids as WannaSeeCategoryHolder.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class WannaSeeHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * A layout lacking any of these ids makes the constructor throw, since null cannot go into
     * these non-null properties.
     */
    val wannaSeeMatchContainerView: View = view.findViewById<View>(R.id.wannaSeeMatchContainerView)
    val competitionNameTextView: TextView = view.findViewById<TextView>(R.id.competitionNameTextView)
    val dateTextView: TextView = view.findViewById<TextView>(R.id.dateTextView)
    val localTeamImageView: ImageView = view.findViewById<ImageView>(R.id.localTeamImageView)
    val visitorTeamImageView: ImageView = view.findViewById<ImageView>(R.id.visitorTeamImageView)
    val localTeamTextView: TextView = view.findViewById<TextView>(R.id.localTeamTextView)
    val visitorTeamTextView: TextView = view.findViewById<TextView>(R.id.visitorTeamTextView)
    val vsTextView: TextView = view.findViewById<TextView>(R.id.vsTextView)
}
