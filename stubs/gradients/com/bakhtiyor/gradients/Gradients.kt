// Stand-in for gradients' Gradients (com.bakhtiyor.gradients.Gradients): the named gradients the
// player-seasons list picks from, each a new WebGradientDrawable. The colours are this stand-in's
// own choice for each name: deep ones for the names the app shows on its dark theme, pale ones for
// those it shows on its light theme.
package com.bakhtiyor.gradients

import android.graphics.Color

object Gradients {

    private fun gradient(start: String, end: String) =
        WebGradientDrawable(Color.parseColor(start), Color.parseColor(end))

    @JvmStatic fun morpheusDen() = gradient("#1E2A4A", "#3A7A7A")
    @JvmStatic fun plumPlate() = gradient("#5B3F8C", "#8A5A9E")
    @JvmStatic fun deepBlue() = gradient("#1B3A8C", "#3F6FD0")
    @JvmStatic fun dirtyBeauty() = gradient("#3E4A4F", "#6F7F73")
    @JvmStatic fun redSalvation() = gradient("#8C1F2A", "#C9472F")
    @JvmStatic fun spikyNaga() = gradient("#3D4F63", "#6E5A4A")
    @JvmStatic fun aquaSplash() = gradient("#137A8A", "#2A9A94")
    @JvmStatic fun jungleDay() = gradient("#2E6B4F", "#4F8E62")
    @JvmStatic fun eternalConstance() = gradient("#1F4E8C", "#5A2A6E")
    @JvmStatic fun midnightBloom() = gradient("#1A1F3A", "#4A3A7A")

    @JvmStatic fun warmFlame() = gradient("#FFC4AE", "#FFE6C4")
    @JvmStatic fun nightFade() = gradient("#DCCDF2", "#F6DCEB")
    @JvmStatic fun heavyRain() = gradient("#E6E9EC", "#CCD5DD")
    @JvmStatic fun rareWind() = gradient("#F4F4F4", "#DDE4EC")
    @JvmStatic fun everlastingSky() = gradient("#FCEBD9", "#EEF5FC")
    @JvmStatic fun oldHat() = gradient("#E9DECC", "#F4EFE7")
    @JvmStatic fun februaryInk() = gradient("#D6E4F4", "#EEF1F7")
    @JvmStatic fun softGrass() = gradient("#DCF2CB", "#C6E9DA")
    @JvmStatic fun kindSteel() = gradient("#E8EDF2", "#CBD7E1")
    @JvmStatic fun cloudyApple() = gradient("#F3F6E4", "#DCE8CA")
    @JvmStatic fun sunVeggie() = gradient("#E7F7CB", "#FFE9B0")
}
