/*
 * A squad member from JSON; name() and playerClass() format on each call through htmlFormatted()
 * then capitalizeEachWord().
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

data class TeamMember(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val unformattedName: String,
    @SerializedName("imagen") val image: String?,
    @SerializedName("clase") val unformattedPlayerClass: String?
) {
    fun name() = unformattedName.htmlFormatted().capitalizeEachWord()

    /**
     * A null class is turned into an empty string before formatting.
     */
    fun playerClass() = unformattedPlayerClass.orEmpty().htmlFormatted().capitalizeEachWord()
}
