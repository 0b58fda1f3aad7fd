/*
 * Invoking it requests unsubscription from the club whose id the view model keeps in
 * clubToUnsubscribeId.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class UnsubscribeClubAction(private val fragment: FavouritesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.unsubscribeToClub(fragment.viewModel.clubToUnsubscribeId)
    }
}
