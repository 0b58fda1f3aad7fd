/*
 * A provincial federation as Gson reads it: its name, the id of a territorial federation in
 * idFederacionTerritorial, and its address, town, phone, email and web.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class FederacionProvincial(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String,
    @SerializedName("id_federacion_territorial") val idFederacionTerritorial: String,
    @SerializedName("direccion") val direccion: String,
    @SerializedName("localidad") val localidad: String,
    @SerializedName("telefono") val telefono: String,
    @SerializedName("email") val email: String,
    @SerializedName("web") val web: String
) {
    /** Spinners show an entry by its text. */
    override fun toString() = nombre
}
