/*
 * Gson response wrapper; isOK requires status "ok", in any letter case, and a non-null admonitions
 * list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class AdmonitionsResponse(
    val status: String,
    val error: String?,
    @SerializedName("amonestados") var admonitions: List<Admonition>?
) {

    fun isOK() = (status.lowercase() == "ok" && admonitions != null)
}
