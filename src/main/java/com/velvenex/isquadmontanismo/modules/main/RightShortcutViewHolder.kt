/*
 * Holds the text view and the clickable container of one shortcut row, both looked up once when
 * the row is created.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class RightShortcutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val shortcutTextView: TextView = view.findViewById(R.id.shortcutTextView)
    val shortcutContainerView: View = view.findViewById(R.id.shortcutContainerView)
}
