package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A sanctioned player, or a sanctioned team when it has no team of its own.
 */
data class PlayerSanction(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("id_equipo") val teamId: String?,
    @SerializedName("nombre_equipo") val teamName: String?,
    @SerializedName("imagen_equipo") val teamImage: String?,
    @SerializedName("motivo") val reason: String,
    @SerializedName("articulo") val article: String,
    @SerializedName("castigo") val punishment: String
) {
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()
}
