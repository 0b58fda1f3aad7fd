/*
 * Wraps a sanctions reply; isOK() needs status "ok", any case, and a sanctions list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class SanctionsResponse(
    val status: String,
    val error: String?,
    @SerializedName("sanciones") val sanctions: List<Sanction>?
) {
    fun isOK() = status.lowercase() == "ok" && sanctions != null
}
