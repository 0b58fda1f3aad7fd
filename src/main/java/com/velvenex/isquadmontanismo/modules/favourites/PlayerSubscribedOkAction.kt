/*
 * OK-button callback after a player subscription; it sends a local "databaseItemsChanged"
 * broadcast to receivers registered in this app's process.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class PlayerSubscribedOkAction(private val activity: Activity) : () -> Unit
{
    override fun invoke()
    {
        LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(Intent("databaseItemsChanged"))
    }
}
