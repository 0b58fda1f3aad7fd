/*
 * Builds the side menu list from menu entries. An entry flagged as header gets a header layout,
 * and every other entry gets a tappable row. A row tap reports its position through the selection
 * callback. Text colours follow the dark flag, and differentItems tells callers whether a new
 * entry list differs from the shown one.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotClientDataMenuItem

class LeftMenuAdapter(private val context: Context, val items: List<ISpotClientDataMenuItem>, private val isDark: Boolean, private val selection: (Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val almostGray: Int
    val almostBlack: Int

    companion object {
        private const val headerType = 1
        private const val cellType = 2
    }

    /**
     * The colours are resolved once here, so binding only picks between the two stored values by
     * the dark flag.
     */
    init {
        this.almostGray = ResourcesCompat.getColor(context.resources, R.color.almostGray, null)
        this.almostBlack = ResourcesCompat.getColor(context.resources, R.color.almostBlack, null)
    }

    /**
     * The view type comes from each item's header flag, and onCreateViewHolder uses it to choose
     * the layout and holder class.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position].header) {
            headerType
        } else {
            cellType
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == headerType) {
            val view = LayoutInflater.from(context).inflate(R.layout.recycler_left_menu_header_item, parent, false)
            viewHolder = LeftMenuHeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.recycler_left_menu_item, parent, false)
            viewHolder = LeftMenuViewHolder(view)
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (items[position].header) {
            // A holder of the wrong class is skipped, which leaves the row unbound rather than
            // throwing.
            val leftMenuHeaderViewHolder = if (viewHolder is LeftMenuHeaderViewHolder)
                viewHolder
            else null

            leftMenuHeaderViewHolder?.let {
                it.headerTextView.text = items[position].name.toUpperCase()
                val textColor = if (isDark) almostGray else almostBlack
                it.headerTextView.setTextColor(textColor)
            }
        } else {
            val leftMenuViewHolder = if (viewHolder is LeftMenuViewHolder)
                viewHolder
            else null

            leftMenuViewHolder?.let {
                it.sectionTextView.text = items[position].name
                val textColor = if (isDark) almostGray else almostBlack
                it.sectionTextView.setTextColor(textColor)
                it.sectionBottomView.visibility = if (items[position].bottomVisible) View.VISIBLE else View.GONE
                val backgroundColor = if (isDark) almostGray else almostBlack
                it.sectionBottomView.setBackgroundColor(backgroundColor)
                // The position is captured when the row is bound, so the callback receives that
                // index into items.
                it.leftMenuItemContentView.setOnClickListener { selection.invoke(position) }
            }
        }
    }

    /**
     * Order is ignored. With equal sizes, the lists differ only if some current item is absent
     * from newItems by equals. For example, [a, b] against [b, a] gives false, and [a, b] against
     * [a, c] gives true.
     */
    fun differentItems(newItems: List<ISpotClientDataMenuItem>): Boolean {
        return if (this.items.size == newItems.size) {
            !this.items.all { newItems.contains(it) }
        } else {
            true
        }
    }
}
