/*
 * One team's fair play row; points and coefficient arrive as numbers and matches played as an
 * integer, while position stays text.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class FairPlayTeam(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("posicion") val position: String?,
    @SerializedName("puntos") val points: Double,
    @SerializedName("coeficiente") val coephicient: Double,
    @SerializedName("partidos_jugados") val matchesPlayed: Int
) {
    /**
     * Decodes the raw name with htmlFormatted first, so capitalizeEachWord works on the decoded
     * text.
     */
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()
}
