package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A player's figures in one competition of the season.
 */
data class PlayerStat(
    @SerializedName("competicion") val competition: String?,
    @SerializedName("partidos") val matches: String?,
    @SerializedName("goles") val goals: String?,
    @SerializedName("amarillas") val yellowCards: String?,
    @SerializedName("rojas") val redCards: String?
)
