package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class PlayerDetails(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("equipos") val teams: List<PlayerTeam>,
    @SerializedName("temporadas") val playerSeasons: List<TeamPlayerSeason>?,
    @SerializedName("estadisticas") val stats: List<PlayerStat>?,
    @SerializedName("sanciones") val sanctions: List<PlayerSanction>?,
    @SerializedName("favorito") val favourite: String?
) {
    fun isFavourite() = favourite == "1"

    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()

    fun seasons() = playerSeasons
}
