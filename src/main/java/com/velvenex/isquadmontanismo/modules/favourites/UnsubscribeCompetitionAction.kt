/*
 * Invoking it requests unsubscription from the competition whose id the view model keeps in
 * competitionToUnsubscribeId.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class UnsubscribeCompetitionAction(private val fragment: FavouritesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.unsubscribeToCompetition(fragment.viewModel.competitionToUnsubscribeId)
    }
}
