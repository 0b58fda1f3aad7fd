/*
 * Holds one player's discipline record, mapped by Gson from Spanish-keyed JSON: counts of
 * admonitions and cards, plus team data. name() and teamName() format their raw strings the first
 * time they are called and cache the result.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class Admonition(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("amonestaciones") val admonitions: Int,
    @SerializedName("total_amarillas") val yellowCards: Int,
    @SerializedName("dobles_amarillas") val doubleYellowCards: Int,
    @SerializedName("total_rojas") val redCards: Int,
    @SerializedName("imagen") val image: String?,
    @SerializedName("id_equipo") val teamId: String,
    @SerializedName("nombre_equipo") val unformattedTeamName: String,
    @SerializedName("posicion") val position: String,
    @SerializedName("imagen_equipo") val teamImage: String
) {
    /**
     * Caches for the formatted names, where null means not yet computed. They sit outside the
     * primary constructor, so data-class equals, hashCode and copy ignore them.
     */
    private var formattedPlayerName: String? = null
    private var formattedTeamName: String? = null


    /**
     * Example: "PEREZ,JUAN" becomes "PEREZ, JUAN", and "PEREZ, JUAN" first becomes "PEREZ,  JUAN"
     * and is then collapsed back to "PEREZ, JUAN". The raw name is returned only if the formatting
     * chain yields null.
     */
    fun name(): String {
        return formattedPlayerName
            ?: ((unformattedName
                .replace(",", ", ")
                .replace(",  ", ", ")
                .htmlFormatted()
                .capitalizeEachWord().also {
                    formattedPlayerName = it
                }))
                ?: unformattedName
    }

    /**
     * Same steps and caching as name(), applied to the team name.
     */
    fun teamName(): String {
        return formattedTeamName
            ?: ((unformattedTeamName
                .replace(",", ", ")
                .replace(",  ", ", ")
                .htmlFormatted()
                .capitalizeEachWord().also {
                    formattedTeamName = it
                }))
                ?: unformattedTeamName
    }

}
