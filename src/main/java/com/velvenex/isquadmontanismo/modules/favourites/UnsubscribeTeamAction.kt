/*
 * Invoking it requests unsubscription from the team whose id the view model keeps in
 * teamToUnsubscribeId.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class UnsubscribeTeamAction(private val fragment: FavouritesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.unsubscribeToTeam(fragment.viewModel.teamToUnsubscribeId)
    }
}
