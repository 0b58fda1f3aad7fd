package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A competition a team plays in this season, with its group.
 */
data class TeamCompetition(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val name: String,
    @SerializedName("grupo") val group: String?,
    @SerializedName("equipos_grupo") val totalTeams: Int
)
