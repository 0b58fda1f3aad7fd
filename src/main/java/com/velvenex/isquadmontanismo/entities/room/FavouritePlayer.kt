package com.velvenex.isquadmontanismo.entities.room

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvenex.isquadmontanismo.entities.PlayerDetails
import com.velvenex.isquadmontanismo.entities.SearchPlayer

/**
 * A followed player, from a search result or from the player's own screen (which has no nickname
 * or class).
 */
@Entity
data class FavouritePlayer(
    @PrimaryKey val id: Long?,
    val name: String,
    val image: String,
    val nickName: String,
    val playerClass: String
) {
    @Ignore
    constructor(player: SearchPlayer) : this(
        player.identifier.toLongOrNull(),
        player.name(),
        player.image.orEmpty(),
        player.nickName(),
        player.playerClass()
    )

    @Ignore
    constructor(player: PlayerDetails) : this(
        player.identifier.toLongOrNull(),
        player.name(),
        player.image.orEmpty(),
        "",
        ""
    )
}
