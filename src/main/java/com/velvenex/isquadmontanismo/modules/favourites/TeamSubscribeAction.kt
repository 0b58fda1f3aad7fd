/*
 * Suspend routine that stores the view model's teamToSubscribe as a FavouriteTeam, then shows an
 * OK alert whose button runs TeamSubscribedOkAction to broadcast "databaseItemsChanged" locally.
 * It must be called from a coroutine.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

class TeamSubscribeAction(private val activity: Activity, private val fragment: FavouritesFragment)
{
    suspend fun execute()
    {
        val databaseRepository = DatabaseRepository(activity)
        // The alert is shown only after this insert call returns.
        databaseRepository.insert(FavouriteTeam(fragment.viewModel.teamToSubscribe))

        // The fifth parameter keeps its default value
        DialogHelper.getInstance().showOKAlert(
            activity,
            R.string.subscription_changed_title,
            R.string.subscribed_to_team,
            R.drawable.ic_favourite_team)
        { TeamSubscribedOkAction(activity).invoke() }
    }
}
