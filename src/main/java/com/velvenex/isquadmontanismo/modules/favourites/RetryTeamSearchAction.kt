/*
 * Asks the fragment's view model to rerun the team search.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class RetryTeamSearchAction(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        fragment.viewModel.retryTeamSearch()
    }

}
