/*
 * Wraps a stadium reply; isOK() needs status "ok", any case, and a stadium.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class StadiumDetailsResponse(
    val status: String,
    val error: String?,
    @SerializedName("campo") val stadium: Stadium?
) {
    fun isOK() = status.lowercase() == "ok" && stadium != null
}
