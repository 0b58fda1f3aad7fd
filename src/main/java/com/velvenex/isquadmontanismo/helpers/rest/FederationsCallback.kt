/*
 * Passes an OK federations response on whole. Any other response becomes an Error from
 * ErrorHelper.federationsError using the server's error field, and failures of the request itself
 * go straight to the wrapped callback.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.FederationsResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class FederationsCallback(private val callback: RestApiCallback<FederationsResponse?>) : RestApiCallback<FederationsResponse> {
    override fun onSuccess(response: FederationsResponse) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(ErrorHelper.federationsError(response.error)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
