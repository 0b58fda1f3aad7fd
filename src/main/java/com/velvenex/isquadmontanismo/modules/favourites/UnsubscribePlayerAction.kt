/*
 * Invoking it requests unsubscription from the player whose id the view model keeps in
 * playerToUnsubscribeId.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class UnsubscribePlayerAction(private val fragment: FavouritesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.unsubscribeToPlayer(fragment.viewModel.playerToUnsubscribeId)
    }
}
