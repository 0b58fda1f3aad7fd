package com.velvenex.isquadmontanismo.entities.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvenex.isquadmontanismo.entities.SearchTeam

/**
 * A followed team; competitionNames holds its competitions separated by commas.
 */
@Entity
data class FavouriteTeam(
    @PrimaryKey val id: Long?,
    val name: String,
    val image: String,
    val competitionNames: String
) {
    @Ignore
    constructor(team: SearchTeam) : this(
        team.identifier.toLongOrNull(),
        team.name(),
        team.image.orEmpty(),
        team.competitionNames()?.joinToString(",").orEmpty()
    )
}
