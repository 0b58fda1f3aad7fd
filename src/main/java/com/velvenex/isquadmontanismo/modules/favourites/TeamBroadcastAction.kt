/*
 * Sends a databaseItemsChanged local broadcast when invoked. TeamDeleteRunner calls it from the
 * callback of its confirmation alert.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal class TeamBroadcastAction(private val activity: Activity) : () -> kotlin.Unit {
    override fun invoke() {
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
    }

}
