/*
 * Checks whether a point falls inside a view's bounds after its current translation is applied,
 * with both edges inclusive.
 */
package com.velvenex.isquadmontanismo.custom.buttonbar

import android.view.View

class ButtonsBarViewUtils {
    companion object {
        fun hitTest(v: View, x: Int, y: Int): Boolean {
            // Adding 0.5 rounds positive offsets to the nearest pixel before truncation.
            val tx = (v.translationX + 0.5f).toInt()
            val ty = (v.translationY + 0.5f).toInt()
            val left: Int = v.left + tx
            val right: Int = v.right + tx
            val top: Int = v.top + ty
            val bottom: Int = v.bottom + ty
            return x in left..right && y >= top && y <= bottom
        }
    }
}
