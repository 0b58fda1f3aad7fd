/*
 * Asks the user to confirm a notification subscription to the fragment's current selection. It
 * warns instead when the database already notifies for it. The lookup and the subscription use the
 * selected group, while the dialog title comes from the selected competition.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

suspend fun FavouritesFragment.confirmCompetitionSubscription(activity: Activity) {
    val dbRepository = DatabaseRepository(activity)
    // The check keys on selectedGroup's identifier, not the competition's. With no group selected,
    // it looks up -1.
    if (dbRepository.isNotifyingCompetition(selectedGroup?.identifier?.toLong() ?: -1L)) {
        DialogHelper.getInstance()
            .showOKAlert(
                activity, R.string.ups, R.string.already_notifying_competition,
                R.drawable.ic_warning_circle
            )
    } else {
        DialogHelper.getInstance()
            .showTwoButtonsAlert(
                activity, selectedCompetition?.name() ?:  "", R.string.sure_to_subscribe_to_competition,
                R.drawable.ic_favourite_competition, R.string.yes,
                {
                    viewModel.subscribeToCompetition(selectedGroup!!.identifier)
                },
                R.string.cancel
            )
    }
}
