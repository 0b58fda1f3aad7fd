/*
 * Keeps the background and title views of a competition header row for WannaSeeCategoryAdapter,
 * found once at creation.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class WannaSeeHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val backgroundView: View = view.findViewById(R.id.backgroundView)
    val headerTextView: TextView = view.findViewById(R.id.headerTextView)

}
