/*
 * Passes an OK upload response on to the caller and turns a rejected one into an Error carrying
 * the server's error text.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.affiliations.UploadAffiliationResponse

class UploadAffiliationCallback(private val callback: RestApiCallback<UploadAffiliationResponse?>) : RestApiCallback<UploadAffiliationResponse> {
    override fun onSuccess(response: UploadAffiliationResponse) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(response.error.orEmpty()))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
