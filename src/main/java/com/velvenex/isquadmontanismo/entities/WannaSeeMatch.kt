/*
 * Holds one nearby match as the server sends it, every field an optional string, and turns those
 * strings into display text: decoded and capitalised team names, the competition and group joined,
 * numeric coordinates and a reformatted date.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A match near the user; header rows of the by-category list carry only the competition.
 */
data class WannaSeeMatch(
    @SerializedName("id") val identifier: String?,
    @SerializedName("nombre_local") val localTeamName: String?,
    @SerializedName("nombre_visitante") val visitorTeamName: String?,
    @SerializedName("url_escudo_local") val localImageUrl: String?,
    @SerializedName("url_escudo_visitante") val visitorImageUrl: String?,
    @SerializedName("fecha") val date: String?,
    @SerializedName("competicion") val competitionName: String?,
    @SerializedName("grupo") val groupName: String?,
    @SerializedName("latitud") val latitude: String?,
    @SerializedName("longitud") val longitude: String?
) {
    /**
     * Transient, so Gson neither reads nor writes it, and every parsed match starts as a
     * non-header row.
     */
    @Transient var isHeader = false

    fun localName() = localTeamName.orEmpty().htmlFormatted().capitalizeEachWord()

    fun visitorName() = visitorTeamName.orEmpty().htmlFormatted().capitalizeEachWord()

    /**
     * Null parts are dropped: competition "Liga" with a null group gives "Liga", and both null
     * give "".
     */
    fun fullCompetitionName() = listOfNotNull(competitionName, groupName).joinToString(" · ").htmlFormatted()

    /**
     * Null or unparsable text gives 0.0.
     */
    fun latitude() = latitude?.toDoubleOrNull() ?: 0.0

    fun longitude() = longitude?.toDoubleOrNull() ?: 0.0

    /**
     * "yyyy-MM-dd HH:mm:ss" as "dd/MM/yyyy HH:mm"; any other text is shown as it came.
     */
    fun matchDate(): String {
        val parsed = date?.let {
            // A parse failure yields null instead of throwing, so matchDate falls back to the raw
            // text.
            try { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) } catch (e: Exception) { null }
        }
        return parsed?.let { SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(it) } ?: date.orEmpty()
    }
}
