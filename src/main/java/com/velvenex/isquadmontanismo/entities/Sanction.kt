package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * The committee's sanctions of one meeting.
 */
data class Sanction(
    @SerializedName("fecha") val matchDate: String?,
    @SerializedName("equipos") val sanctionedTeams: List<SanctionedTeam>
)
