/*
 * Keeps the side menu header row's text view, which the adapter fills with the upper-cased entry
 * name.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R

class LeftMenuHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerTextView : TextView = view.findViewById(R.id.headerTextView)
}
