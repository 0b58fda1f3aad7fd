/*
 * Wraps a preview reply; isOK() needs status "ok", in any case, and a preview.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class MatchPreviewResponse(
    val status: String,
    val error: String?,
    @SerializedName("previa") val preview: MatchPreview?
) {
    fun isOK() = status.lowercase() == "ok" && preview != null
}
