package com.velvenex.isquadmontanismo.helpers

import android.os.AsyncTask

/**
 * Runs a block once off the main thread.
 */
class DoAsync(private val handler: () -> Unit) : AsyncTask<Void, Void, Void>() {
    override fun doInBackground(vararg params: Void?): Void? {
        handler()
        return null
    }
}
