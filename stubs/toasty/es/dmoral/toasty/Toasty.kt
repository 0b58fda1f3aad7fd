// Stand-in for Toasty (es.dmoral.toasty.Toasty): info() gives a plain Toast of the message (without
// Toasty's coloured background and icon), for the caller to show.
package es.dmoral.toasty

import android.content.Context
import android.widget.Toast

object Toasty {

    @JvmStatic
    fun info(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
