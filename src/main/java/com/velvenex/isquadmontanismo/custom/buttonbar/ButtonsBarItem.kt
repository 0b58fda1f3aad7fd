/*
 * A bar button that inflates the button_bar_item layout into itself and shows the icon of its
 * current type. On tap it sends a local broadcast that carries that type, and the action string
 * depends on whether the type has contents. The parent bar calls focus to retint the icon and mark
 * which button is selected.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class ButtonsBarItem : LinearLayout {

    /**
     * A property initializer writes the backing field directly and does not run the setter. So the
     * icon stays as the layout defines it until type is assigned explicitly.
     */
    var type: ButtonsBarType = ButtonsBarType.FavouriteTeams
        set(value) {
            field = value
            // The image view must already be inflated, which every constructor does before any
            // later assignment.
            findViewById<AppCompatImageView>(R.id.buttonsBarItemImageView).setImageResource(value.icon)
        }

    constructor(context: Context) : super(context) {
        addView(LayoutInflater.from(context).inflate(R.layout.button_bar_item, this, false))
        findViewById<AppCompatImageView>(R.id.buttonsBarItemImageView).setOnClickListener {
            // The type is read when the tap happens, not when the listener is created. So a later
            // change to type changes both the action and the extra. Receivers must register for
            // both action strings.
            Intent(if (type.hasContents) "buttonsBarItemWithContentsClicked" else "buttonsBarItemClicked").also {
                it.putExtra("type", type)
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        addView(LayoutInflater.from(context).inflate(R.layout.button_bar_item, this, false))
        findViewById<AppCompatImageView>(R.id.buttonsBarItemImageView).setOnClickListener {
            Intent(if (type.hasContents) "buttonsBarItemWithContentsClicked" else "buttonsBarItemClicked").also {
                it.putExtra("type", type)
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        addView(LayoutInflater.from(context).inflate(R.layout.button_bar_item, this, false))
        findViewById<AppCompatImageView>(R.id.buttonsBarItemImageView).setOnClickListener {
            Intent(if (type.hasContents) "buttonsBarItemWithContentsClicked" else "buttonsBarItemClicked").also {
                it.putExtra("type", type)
                LocalBroadcastManager.getInstance(context).sendBroadcast(it)
            }
        }
    }

    /**
     * Focused icons are tinted white under a dark theme and black otherwise. Unfocused icons get
     * buttonBarUnfocused. The tint is applied to the current drawable, so it is lost if
     * setImageResource swaps the drawable afterwards.
     */
    fun focus(shouldFocus: Boolean = true) {
        val color = if (ThemeHelper.isDark(context)) android.R.color.white else android.R.color.black
        DrawableCompat.setTint(
            findViewById<AppCompatImageView>(R.id.buttonsBarItemImageView).drawable,
            ContextCompat.getColor(context, if (!shouldFocus) R.color.buttonBarUnfocused else color)
        )
    }
}
