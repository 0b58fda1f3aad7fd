/*
 * Holds the match row views of recycler_wanna_see for WannaSeeCategoryAdapter, looked up once when
 * the holder is created so each bind reuses them.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class WannaSeeCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Each id must exist in the inflated layout, because a missing one makes findViewById return
     * null into a non-null property and the constructor throw.
     */
    val wannaSeeMatchContainerView: View = view.findViewById(R.id.wannaSeeMatchContainerView)
    val competitionNameTextView: TextView = view.findViewById(R.id.competitionNameTextView)
    val dateTextView: TextView = view.findViewById(R.id.dateTextView)
    val localTeamImageView: ImageView = view.findViewById(R.id.localTeamImageView)
    val visitorTeamImageView: ImageView = view.findViewById(R.id.visitorTeamImageView)
    val localTeamTextView: TextView = view.findViewById(R.id.localTeamTextView)
    val visitorTeamTextView: TextView = view.findViewById(R.id.visitorTeamTextView)
    val vsTextView: TextView = view.findViewById(R.id.vsTextView)

}
