/*
 * A territorial federation as Gson reads it from Spanish keys: its name, an address split into
 * street, town, postal code and province, then phone, email, web and logo.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class FederacionTerritorial(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("direccion") val direccion: String,
    @SerializedName("localidad") val localidad: String,
    @SerializedName("codigo_postal") val codigoPostal: String,
    @SerializedName("provincia") val provincia: String,
    @SerializedName("telefono") val telefono: String,
    @SerializedName("email") val email: String,
    @SerializedName("web") val web: String,
    @SerializedName("logo") val logo: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
