/*
 * Hands on a trail's photos response whole when it is OK. Otherwise the failure is an Error from
 * ErrorHelper.photosError with the server's error, and failures of the request itself pass through
 * unchanged.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.PhotosResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class FotosSenderoCallback(private val callback: RestApiCallback<PhotosResponse?>) : RestApiCallback<PhotosResponse> {
    override fun onSuccess(response: PhotosResponse) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(ErrorHelper.photosError(response.error)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
