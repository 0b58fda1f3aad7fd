package com.velvenex.isquadmontanismo.custom.carrousel

import android.view.View
import kotlin.math.abs
import kotlin.math.sign

/**
 * Zooms the carousel: the centre item at full size, the others smaller the farther they are
 * (1 / (1 + 0.4 * distance)), and pulled towards the centre so that they peek out from behind it.
 */
class CarouselZoomPostLayoutListener : CarouselLayoutManager.PostLayoutListener {

    override fun transformChild(child: View, itemPositionToCenterDiff: Float, orientation: Int): ItemTransformation {
        val distance = abs(itemPositionToCenterDiff)
        val scale = 1f / (1f + 0.4f * distance)
        val size = if (orientation == CarouselLayoutManager.HORIZONTAL) child.width else child.height
        // The item's centre goes from distance * size to 0.8 * distance * scale * size from the
        // centre of the list.
        val shift = (0.8f * distance * scale - distance) * size * sign(itemPositionToCenterDiff)
        return if (orientation == CarouselLayoutManager.HORIZONTAL) {
            ItemTransformation(scale, scale, shift, 0f)
        } else {
            ItemTransformation(scale, scale, 0f, shift)
        }
    }
}
