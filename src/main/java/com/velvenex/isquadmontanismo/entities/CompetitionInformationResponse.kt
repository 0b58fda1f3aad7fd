package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A group's match days, the current one and, when sent, the matches of that day.
 */
data class CompetitionInformationResponse(
    val status: String,
    val error: String?,
    @SerializedName("jornadas") val matchDays: List<MatchDay>,
    @SerializedName("jornada_actual") val currentMatchDay: Int,
    @SerializedName("partidos") val matches: List<Match>?
) {
    fun isOK() = status.lowercase() == "ok"
}
