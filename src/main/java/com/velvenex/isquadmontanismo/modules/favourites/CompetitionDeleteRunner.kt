/*
 * Deletes the competition whose id the view model holds in competitionToUnsubscribeId from the
 * local database, then shows an unsubscribed alert. The alert's callback sends
 * databaseItemsChanged through CompetitionBroadcastAction. The id is read when run() is called, so
 * it must already be set.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

internal class CompetitionDeleteRunner(private val activity: Activity, private val fragment: FavouritesFragment) {
    fun run() {
        DatabaseRepository(activity).deleteCompetition(fragment.viewModel.competitionToUnsubscribeId)
        DialogHelper.getInstance().showOKAlert(activity,
                R.string.subscription_changed_title,
                R.string.unsubscribed_to_competition,
                R.drawable.ic_favourite_competition) {
            // This will update everything when the entities are deleted
            CompetitionBroadcastAction(activity).invoke()
        }
    }
}
