package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * A competition of one season, with its phases and their groups as the server sends them.
 */
data class Competition(
    @SerializedName("id") val identifier: String,
    @JvmField @SerializedName("nombre") val name: String,
    @SerializedName("id_modalidad") val modalityId: String?,
    @SerializedName("fases") val phases: List<Phase>?
) {
    fun name() = name.htmlFormatted()
}
