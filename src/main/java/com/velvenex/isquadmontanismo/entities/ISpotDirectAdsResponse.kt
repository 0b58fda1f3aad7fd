package com.velvenex.isquadmontanismo.entities

import com.google.gson.annotations.SerializedName

/**
 * The client's ads by place: the home carousel, the coupons screen and the sponsors screen.
 */
data class ISpotDirectAdsResponse(
    val status: String,
    val error: String?,
    @SerializedName("principal") val mainAds: List<ISpotDirectAd>?,
    @SerializedName("cupones") val cupones: List<ISpotDirectAd>?,
    @SerializedName("patrocinio") val patrocinioAds: List<ISpotDirectAd>?
) {
    fun isOK() = status.lowercase() == "ok"
}
