/*
 * Wraps the competitions reply; isOK holds only for status "ok", in any letter case, with a
 * non-null list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class CompetitionsResponse(
    val status: String,
    val error: String?,
    @SerializedName("competiciones") val competitions: List<Competition>?
) {
    fun isOK() = status.lowercase() == "ok" && competitions != null
}
