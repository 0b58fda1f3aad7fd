/*
 * A sanctioned player from JSON plus team fields that callers fill in afterwards.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A sanctioned player; the lists set the team it belongs to.
 */
data class PlayerSanction(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("motivo") val reason: String,
    @SerializedName("articulo") val article: String,
    @SerializedName("castigo") val punishment: String
) {
    /**
     * Body properties are left out of equals, hashCode and toString, and copy() resets them to
     * null.
     */
    var teamId: String? = null
    var teamName: String? = null
    var teamImage: String? = null

    /**
     * Formats on each call; nothing is cached.
     */
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()
}
