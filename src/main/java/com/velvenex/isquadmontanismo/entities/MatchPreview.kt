package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * What is known before a match: where and when it is played and who referees it.
 */
data class MatchPreview(
    @SerializedName("codigo_aemet") val aemetCode: String?,
    @SerializedName("hora") val hour: String?,
    @SerializedName("arbitros") val referees: List<Referee>?,
    @SerializedName("campo") val unformattedStadiumName: String?,
    @SerializedName("imagen_campo") val stadiumImageUrl: String?
) {
    fun referee(index: Int) = referees?.getOrNull(index)

    fun stadiumName() = unformattedStadiumName.orEmpty().htmlFormatted().capitalizeEachWord()
}
