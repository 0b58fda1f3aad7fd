/*
 * Fills a RecyclerView with one row per MatchDay. Each row's title comes from the match_day format
 * string and the item's name, and its date comes from formattedDate. The row colors are resolved
 * once, when the adapter is built, and reused on every bind. Tapping a row reports its position
 * through the selection callback.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.MatchDay
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class MatchDayAdapter(
    private val context: Context,
    val matchDays: List<MatchDay>,
    var selectedItem: Int,
    val selection: (index: Int) -> Unit
) : RecyclerView.Adapter<MatchDayViewHolder>() {

    /**
     * Read only at construction, so a theme change shows only in rows bound by a newly built
     * adapter.
     */
    private val isDark = ThemeHelper.isDark(context)
    private val tintColor =
        ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
    private val primaryColor = ContextCompat.getColor(
        context,
        if (isDark) R.color.colorPrimary else R.color.colorPrimaryAlt
    )

    override fun getItemCount() = matchDays.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchDayViewHolder {
        return MatchDayViewHolder(
            LayoutInflater.from(context).inflate(R.layout.recycler_match_day, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: MatchDayViewHolder, position: Int) {
        viewHolder.titleTextView.setTextColor(tintColor)
        viewHolder.dateTextView.setTextColor(primaryColor)

        viewHolder.titleTextView.text =
            String.format(context.getString(R.string.match_day), matchDays[position].name)
        viewHolder.dateTextView.text = matchDays[position].formattedDate()
        // The listener captures the position it was bound with, so tapping the third row passes 2,
        // the index into matchDays.
        viewHolder.containerView.setOnClickListener { selection(position) }
    }
}
