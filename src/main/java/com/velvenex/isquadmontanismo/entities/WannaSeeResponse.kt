/*
 * Carries the nearby-matches answer; isOK needs status "ok" in any letter case and a non-null
 * list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class WannaSeeResponse(
    val status: String,
    val error: String?,
    @SerializedName("partidos") val matches: List<WannaSeeMatch>?
) {
    fun isOK() = status.lowercase() == "ok" && matches != null
}
