package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * The client's data from iSpot: its menu, whether it is broadcasting live, its news site and its
 * YouTube channel.
 */
data class ISpotClientDataResponse(
    val status: String,
    val error: String?,
    @SerializedName("menu") private val menu: List<ISpotClientDataMenuItem>?,
    @SerializedName("en_directo") private val live: String?,
    val url_noticias: String?,
    val id_canal_youtube: String?
) {
    fun isOK() = status.lowercase() == "ok"

    fun isLive() = live == "1"

    fun getMenuItems(): List<ISpotClientDataMenuItem> = menu ?: listOf()

    /**
     * The rows the left menu shows: every item but those carrying the live video id (type "2").
     */
    fun lateralMenuItems(): List<ISpotClientDataMenuItem>? = menu?.filter { it.getType() != "2" }
}
