package com.velvenex.isquadmontanismo.entities.affiliations

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an affiliation request: the id given to it.
 */
data class UploadAffiliationResponse(
    val status: String,
    val error: String?,
    @SerializedName("id_afiliacion") val affiliationId: String?
) {
    fun isOK() = status.lowercase() == "ok"
}
