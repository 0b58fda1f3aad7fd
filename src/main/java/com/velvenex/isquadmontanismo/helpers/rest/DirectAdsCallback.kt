package com.velvenex.isquadmontanismo.helpers.rest

import com.google.gson.Gson
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.entities.ISpotDirectAdsResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.prefs

/**
 * Keeps the client's ads where the screens read them: the home carousel (iSpotMainAds), the
 * coupons (iSpotCupones) and the sponsors (iSpotPatrocinioAds), each a JSON array.
 */
class DirectAdsCallback(private val callback: NoParametersRestApiCallback) : RestApiCallback<ISpotDirectAdsResponse> {
    override fun onSuccess(response: ISpotDirectAdsResponse) {
        if (response.isOK()) {
            val gson = Gson()
            Application.getInstance().prefs.edit()
                .putString("iSpotMainAds", gson.toJson(response.mainAds.orEmpty()))
                .putString("iSpotCupones", gson.toJson(response.cupones.orEmpty()))
                .putString("iSpotPatrocinioAds", gson.toJson(response.patrocinioAds.orEmpty()))
                .apply()
            callback.onSuccess()
        }
        else callback.onFailure(Error(ErrorHelper.iSpotDirectAdsError))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
