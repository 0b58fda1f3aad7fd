/*
 * A reply holding a status and an error; isOK compares the lowercased status with "ok".
 */
package com.velvenex.isquadmontanismo.entities

data class ISpotAddUserResponse(
    val status: String,
    val error: String?
) {
    fun isOK() = status.lowercase() == "ok"
}
