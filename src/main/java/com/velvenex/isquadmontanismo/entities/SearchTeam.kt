/*
 * A team search hit from JSON; name reads the raw text and name() the formatted one.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class SearchTeam(
    @SerializedName("id") val identifier: String,
    @JvmField @SerializedName("nombre") val name: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("competiciones") val competitions: List<String>?
) {
    fun name() = name.htmlFormatted().capitalizeEachWord()

    /**
     * Null when competitions is absent; each entry is formatted but not capitalized.
     */
    fun competitionNames() = competitions?.map { it.htmlFormatted() }
}
