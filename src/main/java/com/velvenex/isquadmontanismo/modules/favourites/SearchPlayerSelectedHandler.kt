/*
 * Handles a selected search result. A SearchPlayer makes the fragment ask the user to confirm the
 * subscription; any other model is ignored.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import com.velvenex.isquadmontanismo.entities.SearchPlayer

class SearchPlayerSelectedHandler(private val fragment: FavouritesFragment): (Any) -> Unit {

    override fun invoke(model: Any) {
        (model as? SearchPlayer)?.let{ fragment.sureToSubscribeToPlayer(it) }
    }

}
