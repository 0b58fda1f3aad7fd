/*
 * Caches one match-day row's title, date and clickable container views, found once per created
 * row, so MatchDayAdapter can fill them on each bind.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class MatchDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val titleTextView: TextView = view.findViewById(R.id.titleTextView)
    val dateTextView: TextView = view.findViewById(R.id.dateTextView)
    val containerView: View = view.findViewById<ConstraintLayout>(R.id.containerView)

}
