/*
 * Hands on the localities response whole when it is OK. Otherwise the server's own error text
 * becomes the Error message, and failures of the request itself pass through unchanged.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.localidades.Localidades

class LocalidadesCallback(private val callback: RestApiCallback<Localidades?>) : RestApiCallback<Localidades> {
    override fun onSuccess(response: Localidades) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(response.error.orEmpty()))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
