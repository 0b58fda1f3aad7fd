package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * A kind of match-record event (goal, card, substitution…), with the icons shown for it.
 */
data class TipoEventos(
    @SerializedName("id") val id: String,
    @SerializedName("nombre") val nombre: String?,
    @SerializedName("icono") val icono: String?,
    @SerializedName("icono_negro") val iconoNegro: String?
)
