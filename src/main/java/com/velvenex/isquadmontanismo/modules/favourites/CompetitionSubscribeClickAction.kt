/*
 * Callback that, when invoked, subscribes the view model to whatever competitionToSubscribe holds
 * at that moment.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class CompetitionSubscribeClickAction(private val fragment: FavouritesFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.viewModel.subscribeToCompetition(fragment.viewModel.competitionToSubscribe)
    }
}
