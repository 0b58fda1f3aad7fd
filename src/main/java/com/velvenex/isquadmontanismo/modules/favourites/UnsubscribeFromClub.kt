/*
 * Removes the club whose identifier the view model holds in clubToUnsubscribeId from the local
 * database, then tells the user. Only when that dialog is accepted does it broadcast the change
 * within the app.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

fun FavouritesFragment.unsubscribeFromClub(activity: Activity) {
    val dbRepository = DatabaseRepository(activity)
    // The row is deleted before the dialog appears, so the removal does not depend on how the
    // dialog is closed.
    dbRepository.deleteClub(viewModel.clubToUnsubscribeId)
    // Unlike the subscribe paths, there is no existence check or confirmation here.
    DialogHelper.getInstance()
        .showOKAlert(
            activity, R.string.subscription_changed_title,
            R.string.unsubscribed_to_club,
            R.drawable.ic_favourite_club,
            onAccept = {
                // Tell listeners that the stored favourites changed
                val intent = Intent("databaseItemsChanged")
                val broadcastManager = LocalBroadcastManager.getInstance(activity)
                broadcastManager.sendBroadcast(intent)
            }
        )
}
