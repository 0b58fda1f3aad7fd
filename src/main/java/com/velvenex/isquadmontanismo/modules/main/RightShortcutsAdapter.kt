/*
 * Turns a list of favourite shortcuts into rows of a recycler list, one row per shortcut. Each row
 * joins the shortcut's competition and description through a format string. It colors that text by
 * the isDark flag fixed at construction. Tapping the row hands its shortcut to the selection
 * callback.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut

class RightShortcutsAdapter(private val context: Context, var shortcuts: List<FavouriteShortcut>, private val isDark: Boolean, private val selection: (FavouriteShortcut) -> Unit) : RecyclerView.Adapter<RightShortcutViewHolder>() {

    /**
     * Both colors are resolved once per adapter, and binding only picks between them by isDark.
     */
    val almostGray = ResourcesCompat.getColor(context.resources, R.color.almostGray, null)
    val almostBlack = ResourcesCompat.getColor(context.resources, R.color.almostBlack, null)

    override fun getItemCount(): Int {
        return shortcuts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RightShortcutViewHolder {
        return RightShortcutViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_right_shortcuts, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RightShortcutViewHolder, position: Int) {
        viewHolder.shortcutTextView.text = String.format(context.getString(R.string.favourite_shortcut_full_name), shortcuts[position].competition(context), shortcuts[position].description(context))
        viewHolder.shortcutTextView.setTextColor(if (isDark) almostGray else almostBlack)
        // The position is captured at bind time and looked up in shortcuts only when the row is
        // tapped.
        viewHolder.shortcutContainerView.setOnClickListener {
            selection(shortcuts[position])
        }
    }
}
