/*
 * Adapts a RestApiCallback for SenderosResponse so that an answer the server marks as not OK
 * reaches the caller as a failure.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.SenderosResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class SenderosCallback(private val callback: RestApiCallback<SenderosResponse?>) : RestApiCallback<SenderosResponse> {
    override fun onSuccess(response: SenderosResponse) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(ErrorHelper.senderosError(response.error)))
    }

    /**
     * Failures raised before any response exists pass on unchanged.
     */
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
