/*
 * Wraps the goalkeeper ranking; isOK needs status "ok", in any letter case, and a non-null list.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class GoalkeepersResponse(
    val status: String,
    val error: String?,
    @SerializedName("porteros") val goalkeepers: List<Goalkeeper>?
) {
    fun isOK() = status.lowercase() == "ok" && goalkeepers != null
}
