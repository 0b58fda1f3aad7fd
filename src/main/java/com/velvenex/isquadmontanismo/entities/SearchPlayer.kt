/*
 * A player search hit from JSON; name reads the raw text, name() the formatted one.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class SearchPlayer(
    @SerializedName("id") val identifier: String,
    @JvmField @SerializedName("nombre") val name: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("apodo") val unformattedNickName: String?,
    @SerializedName("clase") val unformattedPlayerClass: String?
) {
    fun name() = name.htmlFormatted().capitalizeEachWord()

    /**
     * A missing nickname gives an empty string; unlike the other texts it is not capitalized.
     */
    fun nickName() = unformattedNickName.orEmpty().htmlFormatted()

    /**
     * A null class also becomes empty before formatting.
     */
    fun playerClass() = unformattedPlayerClass.orEmpty().htmlFormatted().capitalizeEachWord()
}
