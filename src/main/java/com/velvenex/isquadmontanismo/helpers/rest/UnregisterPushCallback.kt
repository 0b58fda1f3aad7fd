/*
 * Turns the unregister-push answer into a plain true for the caller, and turns a rejected answer
 * into an Error built from the server's error and the push id.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.entities.RegisterForPushResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.prefs

/**
 * Once the server has forgotten the device, its push id is forgotten too.
 */
class UnregisterPushCallback(private val callback: RestApiCallback<Boolean>,
                             private val pushId: String) : RestApiCallback<RegisterForPushResponse> {
    override fun onSuccess(response: RegisterForPushResponse) {
        if (response.isOK()) {
            // apply() changes the in-memory preferences at once and writes to disk in the
            // background, so reads made after this line already find no PUSH_ID.
            Application.getInstance().prefs.edit().remove("PUSH_ID").apply()
            callback.onSuccess(true)
        }
        else callback.onFailure(Error(ErrorHelper.unregisterForPushError(response.error, pushId)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
