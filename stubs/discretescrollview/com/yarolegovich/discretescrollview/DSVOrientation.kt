// Stand-in for DiscreteScrollView's DSVOrientation (com.yarolegovich.discretescrollview.DSVOrientation):
// the direction the picker scrolls in.
package com.yarolegovich.discretescrollview

import androidx.recyclerview.widget.RecyclerView

enum class DSVOrientation(internal val recyclerOrientation: Int) {
    HORIZONTAL(RecyclerView.HORIZONTAL),
    VERTICAL(RecyclerView.VERTICAL)
}
