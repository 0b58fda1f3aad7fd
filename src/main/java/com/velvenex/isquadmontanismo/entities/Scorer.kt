/*
 * One entry of a scorers table from JSON, with the scorer and their team. Both names go through
 * htmlFormatted() then capitalizeEachWord() on each call; position and goals stay strings, so
 * sorting them as text puts "10" before "9".
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class Scorer(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("id_equipo") val teamId: String,
    @SerializedName("nombre_equipo") val unformattedTeamName: String,
    @SerializedName("imagen_equipo") val teamImage: String,
    @SerializedName("posicion") val position: String?,
    @SerializedName("goles") val goals: String?
) {
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()

    fun teamName() = unformattedTeamName.htmlFormatted().capitalizeEachWord()
}
