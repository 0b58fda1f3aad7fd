/*
 * Both edit callbacks are ignored, so an implementer sees each change only through onTextChanged's
 * start, before and count arguments.
 */
package com.velvenex.isquadmontanismo.helpers.interfaces

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that only needs onTextChanged.
 */
interface EdittextTextFinishedListener : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
