/*
 * Adapts the caller's callback for a subscribe request: an OK response passes through, and a
 * rejected one becomes an Error whose message ErrorHelper builds from the server's error, the
 * subscribe flag and the push id.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class SubscribeEntityCallback(private val subscribe: Boolean,
                      private val callback: RestApiCallback<SubscribeToEntityResponse?>,
                      private val pushId: String) : RestApiCallback<SubscribeToEntityResponse> {
    override fun onSuccess(response: SubscribeToEntityResponse) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(ErrorHelper.subscribeToEntityError(response.error, subscribe, pushId)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
