/*
 * Asks the user to confirm following a team, unless the local database already notifies for that
 * team, in which case it only shows a warning. On confirmation, the team is passed to the
 * fragment's view model to subscribe.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

suspend fun FavouritesFragment.confirmTeamSubscription(activity: Activity, team: SearchTeam) {
    val dbRepository = DatabaseRepository(activity)
    // A team whose identifier is null is checked as -1.
    if (dbRepository.isNotifyingTeam(team.identifier?.toLong() ?: -1L)) {
        DialogHelper.getInstance()
            .showOKAlert(
                activity, R.string.ups, R.string.already_notifying_team,
                R.drawable.ic_warning_circle
            )
    } else {
        DialogHelper.getInstance()
            .showTwoButtonsAlert(
                activity, team.name(), R.string.sure_to_subscribe_to_team,
                R.drawable.ic_favourite_team, R.string.yes,
                {
                    // Only the yes button triggers this.
                    viewModel.subscribeToTeam(team)
                },
                R.string.cancel
            )
    }
}
