/*
 * Saves the selected group, phase, competition and season as a favourite competition, then shows
 * one of two alerts depending on whether that group is already a shortcut. execute is a suspend
 * function, so callers must run it inside a coroutine. The "no" and OK buttons both end in a
 * "databaseItemsChanged" broadcast, while "yes" hands off to CompetitionSubscribeConfirmAction.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper

class CompetitionSubscribeAction(private val activity: Activity, private val fragment: FavouritesFragment)
{
    suspend fun execute()
    {
        val databaseRepository = DatabaseRepository(activity)
        // All four selections must be set; any null throws NullPointerException before anything is
        // inserted.
        databaseRepository.insert(FavouriteCompetition(fragment.selectedGroup!!, fragment.selectedPhase!!, fragment.selectedCompetition!!, fragment.selectedSeason!!))

        val isShortcutOfGroup: Boolean = DatabaseRepository(activity).isShortcut(fragment.selectedGroup!!.identifier.toLong())
        if (!isShortcutOfGroup)
        {
            DialogHelper.getInstance().showTwoButtonsAlert(
                activity,
                R.string.shortcuts,
                R.string.add_to_shortcuts_too,
                R.drawable.ic_database_circle,
                R.string.yes,
                CompetitionSubscribeConfirmAction(activity, fragment),
                R.string.no,
                CompetitionAlertNegativeAction(activity))
        }
        else
        {
            // The fifth parameter keeps its default value
            DialogHelper.getInstance().showOKAlert(
                activity,
                R.string.subscription_changed_title,
                R.string.subscribed_to_competition,
                R.drawable.ic_favourite_competition)
            { CompetitionSubscribedOkAction(activity).invoke() }
        }
    }
}
