/*
 * Binds each notification to an inflated row and themes the row with colors chosen once, when the
 * adapter is built, from whether the dark theme is active. Each row's title is always the app
 * name. The date and message come from the notification at that position. The item count is the
 * size of the list passed in.
 */
package com.velvenex.isquadmontanismo.modules.notificationshistory

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotNotification
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class NotificationsAdapter(
        private val context: Context,
        private val notifications: List<ISpotNotification>
): RecyclerView.Adapter<NotificationsViewHolder>() {

    /**
     * Read only at construction, so a theme change shows only in a new adapter; the fragment
     * builds one on every successful load.
     */
    private val isDark = ThemeHelper.isDark(context)
    private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    /**
     * Contrast color, almostBlack in the dark theme and almostGray in the light one; it tints the
     * icon, the separator and all three texts.
     */
    private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.recycler_notifications, parent, false)
        return NotificationsViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        // View's Management
        holder.cardView.setCardBackgroundColor(if (isDark) Color.WHITE else Color.BLACK)
        DrawableCompat.setTint(holder.notificationImageView.drawable, pseudoTintColor)
        holder.backgroundView.setBackgroundResource(if (isDark) R.drawable.pseudo_card_gray_background else R.drawable.pseudo_card_gray_background_light)
        holder.verticalSeparatorView.setBackgroundColor(pseudoTintColor)
        holder.titleTextView.setTextColor(pseudoTintColor)
        holder.dateTextView.setTextColor(pseudoTintColor)
        holder.descriptionTextView.setTextColor(pseudoTintColor)

        // Data Management
        holder.titleTextView.text = context.getString(R.string.app_name)
        // Because getItemCount returns the list's size, position is within the list at bind time,
        // provided the list is not changed without notifying the adapter.
        holder.dateTextView.text = notifications[position].formattedDate()
        holder.descriptionTextView.text = notifications[position].message
    }

    override fun getItemCount(): Int = notifications.size
}
