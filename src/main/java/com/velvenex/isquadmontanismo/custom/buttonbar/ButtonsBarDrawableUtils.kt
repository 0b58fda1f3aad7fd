/*
 * Sets a drawable's state to an empty state set, which clears pressed or ripple highlights; a null
 * drawable is ignored.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.graphics.drawable.Drawable

class ButtonsBarDrawableUtils {

    companion object {

        private val EMPTY_STATE = IntArray(0)

        fun clearState(drawable: Drawable?) {
            drawable?.state = EMPTY_STATE
        }
    }
}
