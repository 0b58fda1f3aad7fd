/*
 * Describes a town with its postal code, tied to a province by idProvincia and shown in spinners
 * by its name.
 */
package com.velvenex.isquadmontanismo.entities.localidades

import com.google.gson.annotations.SerializedName

data class Localidad(
    @SerializedName("id") val id: String,
    @SerializedName("id_provincia") val idProvincia: String,
    @SerializedName("codigo_postal") val codigoPostal: String,
    @SerializedName("nombre") val nombre: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
