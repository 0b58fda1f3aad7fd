/*
 * Stadium details from JSON, with nullable coordinates and a googleMaps text.
 */
package com.velvenex.isquadmontanismo.entities

import android.content.Context
import com.google.gson.annotations.SerializedName

data class Stadium(
    @SerializedName("id") val identifier: String,
    @SerializedName("nombre") val name: String?,
    @SerializedName("imagen") val image: String?,
    @SerializedName("aforo") val capacity: String?,
    @SerializedName("iluminacion") val light: String?,
    @SerializedName("superficie") val surface: String?,
    @SerializedName("modalidades") val modalities: String?,
    @SerializedName("direccion") val address: String?,
    @SerializedName("localidad") val town: String?,
    @SerializedName("provincia") val province: String?,
    @SerializedName("latitud") val latitude: Double?,
    @SerializedName("longitud") val longitude: Double?,
    @SerializedName("google_maps") val googleMaps: String?
) {
    /**
     * Keeps address, town and province in that order, drops null or blank ones and joins with ",
     * "; a blank town with both others set gives "address, province", and all missing gives an
     * empty string.
     */
    fun fullAddress(context: Context) = listOfNotNull(address, town, province).filter { it.isNotBlank() }.joinToString(", ")
}
