/*
 * A club search hit from JSON. In Kotlin, name reads the raw text and name() the formatted one;
 * teams holds plain strings, possibly null.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class SearchClub(
    @SerializedName("id") val identifier: String,
    @JvmField @SerializedName("nombre") val name: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("equipos") val teams: List<String>?
) {
    fun name() = name.htmlFormatted().capitalizeEachWord()
}
