/*
 * Wraps the fair play table; isOK needs status "ok" in any letter case and a team list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class FairPlayResponse(
    val status: String,
    val error: String?,
    @SerializedName("equipos") val teams: List<FairPlayTeam>?
) {
    fun isOK() = status.lowercase() == "ok" && teams != null
}
