package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A referee of a match and the role given (main referee, assistant…).
 */
data class Referee(
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("tipo") val unformattedType: String?,
    @SerializedName("foto") val foto: String?
) {
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()

    fun type() = unformattedType.orEmpty().htmlFormatted().capitalizeEachWord()
}
