/*
 * Wraps a table reply; isOK needs status "ok" in any letter case and a non-null classifications
 * list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class ClassificationResponse(
    val status: String,
    val error: String?,
    @SerializedName("clasificacion") val classifications: List<Classification>?
) {
    fun isOK() = status.lowercase() == "ok" && classifications != null
}
