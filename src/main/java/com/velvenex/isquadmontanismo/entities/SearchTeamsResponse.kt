/*
 * Wraps a team search reply; isOK() needs status "ok", any case, and a team list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class SearchTeamsResponse(
    val status: String,
    val error: String?,
    @SerializedName("equipos") val teams: List<SearchTeam>?
) {
    fun isOK() = status.lowercase() == "ok" && teams != null
}
