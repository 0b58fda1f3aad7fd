/*
 * Wraps a match record reply; isOK() needs status "ok", any case, and a record.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class MatchRecordResponse(
    val status: String,
    val error: String?,
    @SerializedName("acta") val record: MatchRecord?
) {
    fun isOK() = status.lowercase() == "ok" && record != null
}
