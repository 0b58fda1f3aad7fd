package com.velvenex.isquadmontanismo.entities.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvenex.isquadmontanismo.entities.SearchClub

/**
 * A followed club, with how many teams it had when it was followed.
 */
@Entity
data class FavouriteClub(
    @PrimaryKey val id: Long?,
    val name: String,
    val image: String,
    val teamsCount: Int
) {
    @Ignore
    constructor(club: SearchClub) : this(
        club.identifier.toLongOrNull(),
        club.name(),
        club.image.orEmpty(),
        club.teams?.size ?: 0
    )
}
