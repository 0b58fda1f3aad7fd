/*
 * Wraps a results reply; isOK() needs status "ok", any case, and a match list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class ResultsResponse(
    val status: String,
    val error: String?,
    @SerializedName("partidos") val matches: List<Match>?
) {
    fun isOK() = status.lowercase() == "ok" && matches != null
}
