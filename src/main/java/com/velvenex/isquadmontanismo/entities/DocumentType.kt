package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A kind of identity document; the id "noid" stands for having none.
 */
data class DocumentType(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
