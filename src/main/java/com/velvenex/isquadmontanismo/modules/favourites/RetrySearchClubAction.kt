/*
 * Asks the fragment's view model to rerun the club search.
 */
package com.velvenex.isquadmontanismo.modules.favourites

class RetrySearchClubAction(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        fragment.viewModel.retryClubSearch()
    }

}
