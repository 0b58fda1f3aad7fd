/*
 * Follow request reply; isOK() checks status, ignoring letter case.
 */
package com.velvenex.isquadmontanismo.entities

data class SubscribeToEntityResponse(
    val status: String,
    val error: String?
) {
    fun isOK() = status.lowercase() == "ok"
}
