/*
 * Handles a selected search result. A SearchTeam makes the fragment ask the user to confirm the
 * subscription; any other model is ignored.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import com.velvenex.isquadmontanismo.entities.SearchTeam

class SearchTeamSelectedHandler(private val fragment: FavouritesFragment): (Any) -> Unit {

    override fun invoke(model: Any) {
        (model as? SearchTeam)?.let{ fragment.sureToSubscribeToTeam(it) }
    }

}
