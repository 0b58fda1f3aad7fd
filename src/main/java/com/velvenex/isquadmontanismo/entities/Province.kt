package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class Province(
    @SerializedName("id") val id: String,
    @SerializedName("codigo") val codigo: String,
    @SerializedName("nombre") val nombre: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
