/*
 * Re-issues the competitions request, using the season, previous and modality values the view
 * model still holds.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class RefreshCompetitions(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        fragment.viewModel.competitions(fragment.viewModel.competitionsSeasonId, fragment.viewModel.competitionsPrevious, fragment.viewModel.competitionsModalityId)
    }
}
