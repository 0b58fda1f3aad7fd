package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("codigo") val codigo: String?,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("nacionalidad") val nacionalidad: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
