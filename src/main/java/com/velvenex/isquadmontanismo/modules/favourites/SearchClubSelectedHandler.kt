/*
 * Handles a selected search result. A SearchClub makes the fragment ask the user to confirm the
 * subscription; any other model is ignored.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import com.velvenex.isquadmontanismo.entities.SearchClub

class SearchClubSelectedHandler(private val fragment: FavouritesFragment): (Any) -> Unit {

    override fun invoke(model: Any) {
        (model as? SearchClub)?.let{ fragment.sureToSubscribeToClub(it) }
    }

}
