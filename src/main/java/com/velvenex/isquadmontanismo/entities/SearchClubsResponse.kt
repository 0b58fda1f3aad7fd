/*
 * Wraps a club search reply; isOK() needs status "ok", any case, and a club list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class SearchClubsResponse(
    val status: String,
    val error: String?,
    @SerializedName("clubes") val clubs: List<SearchClub>?
) {
    fun isOK() = status.lowercase() == "ok" && clubs != null
}
