/*
 * Holds the views of one notification row, looked up once when the holder is created so binding
 * code can reuse them. Each lookup ends in !!, so inflating a layout that lacks any of these seven
 * ids throws immediately.
 */
package com.velvenex.isquadmontanismo.modules.notificationshistory

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R

class NotificationsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    val titleTextView = view.findViewById<TextView>(R.id.titleTextView)!!
    val dateTextView = view.findViewById<TextView>(R.id.dateTextView)!!
    val descriptionTextView = view.findViewById<TextView>(R.id.descriptionTextView)!!
    val verticalSeparatorView = view.findViewById<View>(R.id.verticalSeparatorView)!!
    val backgroundView = view.findViewById<View>(R.id.backgroundView)!!
    val notificationImageView = view.findViewById<ImageView>(R.id.notificationImageView)!!
    val cardView = view.findViewById<CardView>(R.id.cardView)!!
}
