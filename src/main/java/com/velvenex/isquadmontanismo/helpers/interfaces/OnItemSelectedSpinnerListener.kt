package com.velvenex.isquadmontanismo.helpers.interfaces

import android.widget.AdapterView

/**
 * A spinner listener that only needs onItemSelected.
 */
interface OnItemSelectedSpinnerListener : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
