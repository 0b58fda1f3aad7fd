package com.velvenex.isquadmontanismo.entities

import android.content.Context
import com.velvenex.isquadmontanismo.R

/**
 * What can be followed; value is both the type sent to the server and the favourites page number
 * (pages 1 to 4: teams, clubs, players, competitions).
 */
enum class SubscribableEntity(val value: Int) {
    Team(1),
    Club(2),
    Player(3),
    Competition(4);

    companion object {
        fun entityFromValue(value: Int) = values().firstOrNull { it.value == value }

        fun pageTitle(context: Context, value: Int) = when (entityFromValue(value)) {
            Team -> context.getString(R.string.favourite_title_teams)
            Club -> context.getString(R.string.favourite_title_clubs)
            Player -> context.getString(R.string.favourite_title_players)
            Competition -> context.getString(R.string.favourite_title_competitions)
            null -> ""
        }
    }
}
