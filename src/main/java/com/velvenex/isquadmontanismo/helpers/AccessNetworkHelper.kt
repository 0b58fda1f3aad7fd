/*
 * Tells whether the device has an active network that is connected.
 */
package com.velvenex.isquadmontanismo.helpers

import android.content.Context
import android.net.ConnectivityManager

object AccessNetworkHelper {
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network gives null here, which counts as not connected.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
