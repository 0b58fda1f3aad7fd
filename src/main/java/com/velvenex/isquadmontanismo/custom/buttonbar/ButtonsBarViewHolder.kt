/*
 * A view holder for one draggable settings row, pairing an icon, a title, a switch and the row
 * container for a bar button.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder
import com.velvenex.isquadmontanismo.R

/**
 * Extends the drag-enabled holder, so the adapter that uses it can reorder rows.
 */
class ButtonsBarViewHolder(view: View) : AbstractDraggableItemViewHolder(view) {
    val iconImageView: ImageView = view.findViewById(R.id.settingsButtonsBarImageView)
    val titleTextView: TextView = view.findViewById(R.id.settingsButtonsBarTitleTextView)
    val switch: SwitchCompat = view.findViewById(R.id.settingsButtonsBarSwitch)
    val containerView: ConstraintLayout = view.findViewById(R.id.settingsButtonsBarContainerView)
}
