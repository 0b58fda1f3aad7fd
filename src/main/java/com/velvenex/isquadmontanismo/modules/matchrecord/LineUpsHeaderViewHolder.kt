/*
 * Holds the background and title views of a line-up header row, found once so LineUpsAdapter can
 * restyle them on each bind.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class LineUpsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val backgroundView: View = view.findViewById(R.id.backgroundView)
    val headerTextView: TextView = view.findViewById(R.id.headerTextView)
}
