/*
 * Turns the add-user response into a bare success or failure. A response that is not OK becomes an
 * Error built from ErrorHelper.iSpotAddUserError, and failures of the request itself pass through
 * unchanged.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.ISpotAddUserResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class AddUserCallback(private val callback: NoParametersRestApiCallback) : RestApiCallback<ISpotAddUserResponse> {
    override fun onSuccess(response: ISpotAddUserResponse) {
        if (response.isOK()) callback.onSuccess()
        else callback.onFailure(Error(ErrorHelper.iSpotAddUserError))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
