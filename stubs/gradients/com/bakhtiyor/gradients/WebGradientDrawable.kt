// Stand-in for gradients' WebGradientDrawable (com.bakhtiyor.gradients.WebGradientDrawable): a
// Drawable filling its bounds with a two-colour linear gradient.
package com.bakhtiyor.gradients

import android.graphics.drawable.GradientDrawable

class WebGradientDrawable(
    startColor: Int,
    endColor: Int,
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TL_BR
) : GradientDrawable(orientation, intArrayOf(startColor, endColor))
