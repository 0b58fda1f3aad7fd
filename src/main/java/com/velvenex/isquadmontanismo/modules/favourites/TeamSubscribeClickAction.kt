/*
 * Callback that subscribes the view model to teamToSubscribe as read when invoked.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class TeamSubscribeClickAction(private val fragment: FavouritesFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.viewModel.subscribeToTeam(fragment.viewModel.teamToSubscribe)
    }
}
