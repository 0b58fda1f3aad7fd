// Stand-in for DiscreteScrollView's item transformer type
// (com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer): changes an item by
// its distance from the centre, position -1..1 (0 = centred).
package com.yarolegovich.discretescrollview.transform

import android.view.View

interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}
