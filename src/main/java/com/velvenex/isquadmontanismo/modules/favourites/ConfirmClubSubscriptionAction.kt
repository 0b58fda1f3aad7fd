/*
 * Subscribes to the club held in clubToSubscribe by passing it back to the view model.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class ConfirmClubSubscriptionAction(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        fragment.viewModel.subscribeToClub(fragment.viewModel.clubToSubscribe)
    }

}
