/*
 * Wraps a team reply; isOK() needs status "ok", any case, and a team.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class TeamResponse(
    val status: String,
    val error: String?,
    @SerializedName("equipo") val team: Team?
) {
    fun isOK() = status.lowercase() == "ok" && team != null
}
