/*
 * Holds one calendar fixture, deserialized by Gson: team ids, crest image links, raw names, raw
 * date text and match day. localName() and visitorName() format the team names the first time they
 * are called and cache them.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class CalendarItem(
    @SerializedName("id_local")
    val localTeamId: String,
    @SerializedName("url_escudo_local")
    val localImageUrl: String,
    @SerializedName("url_escudo_visitante")
    val visitorImageUrl: String,
    @SerializedName("nombre_local")
    val localTeamUnformattedName: String,
    @SerializedName("id_equipo_visitante")
    val visitorTeamId: String,
    @SerializedName("nombre_visitante")
    val visitorTeamUnformattedName: String,
    @SerializedName("fecha")
    val unformattedDate: String,
    @SerializedName("jornada")
    val matchDay: Int,
    ) {
    /**
     * Null until the matching accessor runs. They sit outside the constructor, so equals, hashCode
     * and copy ignore them, and a copy formats its names again.
     */
    private var formattedLocalName: String? = null
    private var formattedVisitorName: String? = null


    /**
     * Each comma gets exactly one following space, so "A,B" and "A, B" both become "A, B" before
     * HTML formatting and capitalization. The raw name is returned only if that chain yields null.
     */
    fun localName(): String {
        return formattedLocalName ?: ((localTeamUnformattedName
            .replace(",", ", ")
            .replace(",  ", ", ")
            .htmlFormatted()
            .capitalizeEachWord().also {
                formattedLocalName = it
            }) ?: localTeamUnformattedName)

    }

    /**
     * Mirrors localName() for the visiting team, using its own cache.
     */
    fun visitorName(): String {
        return formattedVisitorName ?: ((visitorTeamUnformattedName
            .replace(",", ", ")
            .replace(",  ", ", ")
            .htmlFormatted()
            .capitalizeEachWord().also {
                formattedVisitorName = it
            }) ?: visitorTeamUnformattedName)

    }
}
