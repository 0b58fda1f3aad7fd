package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class Season(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val name: String,
    @SerializedName("activa") val active: String?
) {
    /**
     * Only the exact string "1" marks the active season.
     */
    fun isActive() = active == "1"
}
