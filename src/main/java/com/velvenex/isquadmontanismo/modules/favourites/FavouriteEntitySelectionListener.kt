package com.velvenex.isquadmontanismo.modules.favourites

import android.widget.ImageView
import android.widget.TextView
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam

/**
 * What a row of FavouriteEntitiesAdapter asks for: one of the four favourites is given, the others
 * are null.
 */
interface FavouriteEntitySelectionListener {
    fun seeFavouriteEntity(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?, imageview: ImageView?, textview: TextView?)
    fun deleteFavouriteEntity(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?)
}
