/*
 * Callback passed as the "no" button of the competition shortcut alert; it sends a local
 * "databaseItemsChanged" broadcast to in-process receivers.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CompetitionAlertNegativeAction(private val activity: Activity) : () -> Unit
{
    override fun invoke()
    {
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(Intent("databaseItemsChanged"))
    }
}
