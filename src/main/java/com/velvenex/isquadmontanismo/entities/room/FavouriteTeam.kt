package com.velvenex.isquadmontanismo.entities.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.Team

/**
 * A followed team, from a search result or from the team's own screen; competitionNames holds its
 * competitions separated by commas.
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

    @Ignore
    constructor(team: Team) : this(
        team.identifier.toLongOrNull(),
        team.name(),
        team.image.orEmpty(),
        team.competitions?.joinToString(",") { it.name }.orEmpty()
    )
}
