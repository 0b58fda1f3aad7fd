/*
 * Wraps the notifications reply; isOK needs status "ok" in any letter case and a non-null list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class ISpotNotificationsResponse(
    val status: String,
    val error: String?,
    @SerializedName("notificaciones") val notifications: List<ISpotNotification>?
) {
    fun isOK() = status.lowercase() == "ok" && notifications != null
}
