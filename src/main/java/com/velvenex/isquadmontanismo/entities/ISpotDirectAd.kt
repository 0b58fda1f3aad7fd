/*
 * One ad with a link, an image and a title, any of which may be null.
 */
package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

data class ISpotDirectAd(
    @SerializedName("enlace") val link: String?,
    @SerializedName("imagen") val image: String?,
    @SerializedName("titulo") val title: String?
)
