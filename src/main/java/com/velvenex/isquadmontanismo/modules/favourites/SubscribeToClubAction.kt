/*
 * Saves the view model's pending club as a FavouriteClub and then shows a confirmation alert.
 * Tapping OK sends a local databaseItemsChanged broadcast, so that receivers can reload.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

class SubscribeToClubAction(private val activity: Activity, private val fragment: FavouritesFragment) {

    /**
     * Declared suspend, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        DatabaseRepository(activity).insert(FavouriteClub(fragment.viewModel.clubToSubscribe))
        // The broadcast is sent only when OK is tapped, not right after the insert.
        DialogHelper.getInstance().showOKAlert(activity, R.string.subscription_changed_title, R.string.subscribed_to_club, R.drawable.ic_favourite_club, okAction =  {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
        })
    }

}
