/*
 * Unwraps the login response: an OK one hands on only its inner response object. Otherwise its
 * error text becomes an Error message, and failures of the request itself pass through unchanged.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.IsquadLoginResponse

class LoginIsquadCallback(private val callback: RestApiCallback<IsquadLogin?>) : RestApiCallback<IsquadLoginResponse> {
    override fun onSuccess(response: IsquadLoginResponse) {
        if (response.isOK()) callback.onSuccess(response.response)
        else callback.onFailure(Error(response.error.orEmpty()))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
