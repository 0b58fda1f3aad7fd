/*
 * Wraps the federations reply; isOK needs status "ok", in any letter case, plus the federations
 * list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class FederationsResponse(
    val status: String,
    val error: String?,
    @SerializedName("federaciones") val federations: List<Federation>
) {
    fun isOK() = status.lowercase() == "ok" && federations != null
}
