/*
 * Holds the single label view of a season row, looked up once when the holder is created.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class TeamPlayerSeasonsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val seasonsTextView: TextView

    init {
        seasonsTextView = view.findViewById(R.id.seasonsTextView)
    }
}
