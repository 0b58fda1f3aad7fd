/*
 * Parsed from JSON; name() runs the raw name through htmlFormatted() then capitalizeEachWord() on
 * each call, while image may be null when the reply sends none.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A team with players sanctioned at one committee meeting.
 */
data class SanctionedTeam(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("jugadores") val players: List<PlayerSanction>
) {
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()
}
