/*
 * Unwraps a WannaSeeResponse: an OK one hands only its match list to the caller, and a rejected
 * one becomes an Error with a message from ErrorHelper.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.WannaSeeMatch
import com.velvenex.isquadmontanismo.entities.WannaSeeResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class WannaSeeCallback(private val callback: RestApiCallback<List<WannaSeeMatch>?>) : RestApiCallback<WannaSeeResponse> {
    override fun onSuccess(response: WannaSeeResponse) {
        if (response.isOK()) callback.onSuccess(response.matches)
        else callback.onFailure(Error(ErrorHelper.wannaSeeError(response.error)))
    }

    /**
     * Failures with no response are forwarded as they are.
     */
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
