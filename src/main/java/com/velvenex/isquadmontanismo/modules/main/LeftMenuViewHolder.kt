/*
 * Keeps the views of one side menu row: the name text, the bottom line the adapter shows or hides
 * per entry, and the content area that takes the tap.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class LeftMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val sectionTextView: TextView = view.findViewById(R.id.sectionTextView)
    val sectionBottomView : View = view.findViewById(R.id.sectionBottomView)
    val leftMenuItemContentView : View = view.findViewById<RelativeLayout>(R.id.leftMenuItemContentView)
}
