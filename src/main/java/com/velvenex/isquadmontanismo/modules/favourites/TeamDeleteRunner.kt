/*
 * Deletes the team whose id the view model keeps in teamToUnsubscribeId from the local database,
 * then shows an unsubscribed alert. The alert's callback sends databaseItemsChanged through
 * TeamBroadcastAction. The id is read when run() is called.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

internal class TeamDeleteRunner(private val activity: Activity, private val fragment: FavouritesFragment) {
    fun run() {
        DatabaseRepository(activity).deleteTeam(fragment.viewModel.teamToUnsubscribeId)
        DialogHelper.getInstance().showOKAlert(activity,
                R.string.subscription_changed_title,
                R.string.unsubscribed_to_team,
                R.drawable.ic_favourite_team) {
            // This will update everything when the entities are deleted
            TeamBroadcastAction(activity).invoke()
        }
    }
}
