/*
 * Looks up the views of one crew row once, when the row is created. The fragment's tap callback
 * passes playerImageView and playerTextView to the host as transition targets.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class TeamCrewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val playerImageView: ImageView = view.findViewById(R.id.teamMemberImageView)
    val playerTextView: TextView = view.findViewById(R.id.teamMemberNameTextView)
    val playerClassTextView: TextView = view.findViewById(R.id.teamMemberClassTextView)
    /**
     * Looked up as a ConstraintLayout but exposed only as a plain View.
     */
    val containerView: View = view.findViewById<ConstraintLayout>(R.id.unfoldedContainerView1)
    val goImageView: ImageView = view.findViewById(R.id.goImageView)
}
