/*
 * Suspend routine that stores the view model's playerToSubscribe as a FavouritePlayer, then
 * confirms with an OK alert whose button sends a local "databaseItemsChanged" broadcast through
 * PlayerSubscribedOkAction. Unlike the competition flow, it asks nothing about shortcuts.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

class PlayerSubscribeAction(private val activity: Activity, private val fragment: FavouritesFragment)
{
    suspend fun execute()
    {
        val databaseRepository = DatabaseRepository(activity)
        // The alert below is shown only after this insert call returns, so the dialog never
        // precedes the insert.
        databaseRepository.insert(FavouritePlayer(fragment.viewModel.playerToSubscribe))

        // The fifth parameter keeps its default value
        DialogHelper.getInstance().showOKAlert(
            activity,
            R.string.subscription_changed_title,
            R.string.subscribed_to_player,
            R.drawable.ic_favourite_player)
        { PlayerSubscribedOkAction(activity).invoke() }
    }
}
