package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity

/**
 * "Yes" to keeping the followed competition as a shortcut too.
 */
class CompetitionSubscribeConfirmAction(private val activity: Activity, private val fragment: FavouritesFragment) : () -> Unit
{
    override fun invoke()
    {
        SubscribeToCompetitionAction(activity, fragment).invoke()
    }
}
