/*
 * Callback that subscribes the view model to playerToSubscribe as read when invoked.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class PlayerSubscribeClickAction(private val fragment: FavouritesFragment) : () -> Unit
{
    override fun invoke()
    {
        fragment.viewModel.subscribeToPlayer(fragment.viewModel.playerToSubscribe)
    }
}
