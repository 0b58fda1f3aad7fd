/*
 * Wraps a push registration reply; isOK() checks only status, so pushId may be null.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class RegisterForPushResponse(
    val status: String,
    val error: String?,
    @SerializedName("push_id") val pushId: String?
) {
    fun isOK() = status.lowercase() == "ok"
}
