/*
 * Gson fills this row from the server's Spanish keys, with every number as text. name decodes the
 * raw name and capitalizes each word, lastMatches splits the results text, and background turns
 * one result letter into a color resource.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A team's row of a group's table. lastMatches holds its latest results, oldest first, as
 * G (won), E (drawn) or P (lost).
 */
data class Classification(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String,
    @SerializedName("posicion") val position: String?,
    @SerializedName("puntos") val points: String?,
    @SerializedName("jugados") val played: String?,
    @SerializedName("ganados") val won: String?,
    @SerializedName("empatados") val draw: String?,
    @SerializedName("perdidos") val lost: String?,
    @SerializedName("goles_favor") val scoredGoals: String?,
    @SerializedName("goles_contra") val concededGoals: String?,
    @SerializedName("evolucion") val evolution: String?,
    @SerializedName("ultimos_partidos") val lastResults: String?
) {
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()

    /**
     * A null or empty lastResults gives an empty list; each character becomes one entry, so "GEP"
     * gives ["G", "E", "P"].
     */
    fun lastMatches(): List<String> = lastResults.orEmpty().map { it.toString() }

    /**
     * Any value other than "G" or "E", unknown letters included, maps to R.color.lost.
     */
    fun background(result: String) = when (result) {
        "G" -> R.color.won
        "E" -> R.color.draw
        else -> R.color.lost
    }
}
