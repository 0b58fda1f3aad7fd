package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A season a team or player has data for.
 */
data class TeamPlayerSeason(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val name: String
)
