/*
 * Saves the fragment's selected season, competition, phase and group as a FavouriteShortcut. It
 * then shows a confirmation alert whose OK action sends a local databaseItemsChanged broadcast.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

class SubscribeToCompetitionAction(private val activity: Activity, private val fragment: FavouritesFragment): () -> Unit {

    /**
     * Unlike the club action, this is a plain function type and does not suspend.
     */
    override fun invoke() {
        // All four selections must be set before this is invoked; each !! throws if its value is
        // null.
        DatabaseRepository(activity).insert(FavouriteShortcut(fragment.selectedSeason!!, fragment.selectedCompetition!!, fragment.selectedPhase!!, fragment.selectedGroup!!))
        // Receivers learn of the new shortcut only after the user taps OK.
        DialogHelper.getInstance().showOKAlert(activity, R.string.subscription_changed_title, R.string.subscribed_to_competition_and_shortcut, R.drawable.ic_favourite_competition, okAction =  {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
        })
    }

}
