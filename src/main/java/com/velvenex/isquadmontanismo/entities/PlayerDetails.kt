/*
 * A player's detail record from JSON; the display name comes from the raw name through
 * htmlFormatted() then capitalizeEachWord(), and isFavourite() asks the local database whether the
 * player is followed, returning false without a lookup when the id is not a number.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class PlayerDetails(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("equipos") val teams: List<PlayerTeam>,
    @SerializedName("temporadas") val playerSeasons: List<TeamPlayerSeason>?,
    @SerializedName("estadisticas") val stats: List<PlayerStat>?,
    @SerializedName("sanciones") val sanctions: List<PlayerSanction>?
) {
    /**
     * A followed player is one kept among the favourites on the device.
     */
    suspend fun isFavourite() = identifier.toLongOrNull()?.let { DatabaseRepository(Application.getInstance()).isNotifyingPlayer(it) } ?: false

    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()

    /**
     * Returns the list as parsed, possibly null when the reply had no seasons.
     */
    fun seasons() = playerSeasons
}
