/*
 * Wraps a scorers reply; isOK() needs status "ok", any case, and a scorer list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class ScorersResponse(
    val status: String,
    val error: String?,
    @SerializedName("goleadores") val scorers: List<Scorer>?
) {
    fun isOK() = status.lowercase() == "ok" && scorers != null
}
