/*
 * Holds the server's answer to a player details request, with the player read from "jugador".
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class PlayerDetailsResponse(
    val status: String,
    val error: String?,
    @SerializedName("jugador") val player: PlayerDetails?
) {
    /**
     * Success needs both an "ok" status, in any letter case, and a player.
     */
    fun isOK() = status.lowercase() == "ok" && player != null
}
