/*
 * Asks the fragment's view model to rerun the player search.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class RetryPlayersSearchAction(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        fragment.viewModel.retryPlayersSearch()
    }

}
