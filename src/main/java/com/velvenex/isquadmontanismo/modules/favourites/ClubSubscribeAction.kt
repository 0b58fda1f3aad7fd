/*
 * Callback that, when invoked, asks the fragment's view model to subscribe to the held club.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import com.velvenex.isquadmontanismo.entities.SearchClub

class ClubSubscribeAction(private val fragment: FavouritesFragment, private val club: SearchClub) : () -> Unit
{
    override fun invoke()
    {
        fragment.viewModel.subscribeToClub(club)
    }
}
