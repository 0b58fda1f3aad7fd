package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class Sex(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
