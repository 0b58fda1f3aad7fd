/*
 * Re-issues the groups request, using the season, competition, phase and previous values the view
 * model still holds.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal class RefreshGroups(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke()
    {
        fragment.viewModel.groups(fragment.viewModel.groupsSeasonId, fragment.viewModel.groupsCompetitionId, fragment.viewModel.groupsPhaseId, fragment.viewModel.groupsPrevious)
    }
}
