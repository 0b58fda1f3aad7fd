/*
 * Wraps a player search reply; isOK() needs status "ok", any case, and a player list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class SearchPlayersResponse(
    val status: String,
    val error: String?,
    @SerializedName("jugadores") val players: List<SearchPlayer>?
) {
    fun isOK() = status.lowercase() == "ok" && players != null
}
