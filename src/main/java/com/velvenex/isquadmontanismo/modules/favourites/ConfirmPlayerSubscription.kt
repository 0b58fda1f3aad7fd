/*
 * Before subscribing to a player's notifications, checks the local database for an existing
 * subscription. If one is found, it shows a warning. Otherwise it shows a yes/cancel dialog whose
 * yes action hands the player to the fragment's view model.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

suspend fun FavouritesFragment.confirmPlayerSubscription(activity: Activity, player: SearchPlayer) {
    val dbRepository = DatabaseRepository(activity)
    // A player whose identifier is null is looked up as -1.
    if (dbRepository.isNotifyingPlayer(player.identifier?.toLong() ?: -1L)) {
        DialogHelper.getInstance()
            .showOKAlert(
                activity, R.string.ups, R.string.already_notifying_player,
                R.drawable.ic_warning_circle
            )
    } else {
        DialogHelper.getInstance()
            .showTwoButtonsAlert(
                activity, player.name(), R.string.sure_to_subscribe_to_player,
                R.drawable.ic_favourite_player, R.string.yes,
                {
                    // Called only when the user presses yes.
                    viewModel.subscribeToPlayer(player)
                },
                R.string.cancel
            )
    }
}
