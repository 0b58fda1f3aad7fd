/*
 * Re-issues the phases request, using the season, competition and previous values the view model
 * still holds.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class RefreshPhases(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        fragment.viewModel.phases(fragment.viewModel.phasesSeasonId, fragment.viewModel.phasesCompetitionId, fragment.viewModel.phasesPrevious)
    }
}
