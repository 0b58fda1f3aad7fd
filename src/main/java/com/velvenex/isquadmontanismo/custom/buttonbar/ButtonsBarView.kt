/*
 * A container bar that builds ButtonsBarItem buttons from two parallel lists of strings. It tracks
 * which content-bearing button is focused and can show a placeholder text when a type has no
 * entries. Call setUp before the other methods, because they work on the items that setUp
 * rebuilds.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.getString
import com.velvenex.isquadmontanismo.modules.home.HomeEntitiesAdapter

class ButtonsBarView : ConstraintLayout {

    /**
     * Holds exactly the items currently added to buttonsBarContainerView, in display order.
     */
    var items: MutableList<ButtonsBarItem> = ArrayList()
    /**
     * Index into items of the focused content-bearing button, or -1 after setUp finds none.
     */
    var focusIndex: Int = 0

    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(context).inflate(R.layout.button_bar_view, this, false))
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(LayoutInflater.from(context).inflate(R.layout.button_bar_view, this, false))
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(LayoutInflater.from(context).inflate(R.layout.button_bar_view, this, false))
    }

    /**
     * Tints the separator, every current item icon and the placeholder text with one color. Call
     * it after setUp, because it only reaches items present at that moment.
     */
    fun setDarkMode(color: Int) {
        findViewById<View>(R.id.separatorView).setBackgroundColor(color)
        for (item in items) {
            DrawableCompat.setTint(
                item.findViewById<AppCompatImageView>(R.id.buttonsBarItemImageView).drawable,
                color
            )
        }
        findViewById<TextView>(R.id.noItemsTextView).setTextColor(color)
    }

    /**
     * Returns the first type with contents, or null when no such type is shown.
     */
    fun setUp(vectors: List<String>, orders: List<String>): ButtonsBarType? {
        findViewById<LinearLayout>(R.id.buttonsBarContainerView).removeAllViews()
        items = ArrayList()
        var i = 0
        // Element i of vectors gates orders[i]: "1" shows the button whose id is that order.
        // vectors must be at least as long as orders.
        for (order in orders) {
            if (vectors[i] == "1") {
                val item = ButtonsBarHelper.item(context, order.toInt())
                items.add(item)
                findViewById<LinearLayout>(R.id.buttonsBarContainerView).addView(item)
            }
            i++
        }
        // This local shadows the field. It counts items before the first content-bearing one.
        // Example: with [News, Shortcuts, Contact], News is unfocused, the index stops at 1, and
        // Shortcuts gets the focus.
        var focusIndex = 0
        var wasSet = false
        for (item in items) {
            if (item.type.hasContents && !wasSet) {
                item.focus()
                wasSet = true
            } else {
                item.focus(false)
            }
            if (!wasSet) {
                focusIndex++
            }
        }
        // No item has contents, or the list is empty (0 == 0). The first item, if any, is shown as
        // focused, but the index is -1 and null is returned.
        if (focusIndex == items.size) {
            items.firstOrNull()?.focus()
            this.focusIndex = -1
        } else if (focusIndex < items.size) {
            this.focusIndex = focusIndex
            return items[focusIndex].type
        }
        return null
    }

    /**
     * Focuses the item whose type matches and dims the rest. If no item matches, the index ends
     * equal to items.size.
     */
    fun focusIndexChanged(type: ButtonsBarType) {
        var wasSet = false
        var focusIndex = 0
        for (item in items) {
            if (item.type == type) {
                item.focus()
                wasSet = true
            } else {
                item.focus(false)
            }
            if (!wasSet) {
                focusIndex++
            }
        }
        // Types without contents change only the tint, so the stored index keeps pointing at the
        // last content-bearing selection.
        if (type.hasContents) {
            this.focusIndex = focusIndex
        }
    }

    /**
     * The message comes from the string named "no_buttons_bar_items_<id>". The click listener is
     * replaced on each call, so it always broadcasts the latest type.
     */
    fun showNoItems(type: ButtonsBarType) {
        findViewById<TextView>(R.id.noItemsTextView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.noItemsTextView).text = getString(context, "no_buttons_bar_items_" + type.id)
        if (findViewById<RecyclerView>(R.id.buttonsBarRecyclerView).adapter is HomeEntitiesAdapter) {
            (findViewById<RecyclerView>(R.id.buttonsBarRecyclerView).adapter as HomeEntitiesAdapter)
                .entities = ArrayList()
            (findViewById<RecyclerView>(R.id.buttonsBarRecyclerView).adapter as HomeEntitiesAdapter).notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.noItemsTextView).setOnClickListener {
            Intent("buttonsBarNoItemsClicked").also {
                it.putExtra("type", type)
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }
        }
    }

    fun hideNoItems() {
        findViewById<TextView>(R.id.noItemsTextView).visibility = View.GONE
    }
}
