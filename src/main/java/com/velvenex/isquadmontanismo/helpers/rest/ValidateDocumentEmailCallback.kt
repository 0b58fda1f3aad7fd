/*
 * Passes an OK document-and-e-mail check on to the caller and turns a rejected one into an Error
 * with the server's text, which is empty when the server sends none.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.validarDniEmailAfiliaciones.ValidationDocumentEmail

class ValidateDocumentEmailCallback(private val callback: RestApiCallback<ValidationDocumentEmail?>) : RestApiCallback<ValidationDocumentEmail> {
    override fun onSuccess(response: ValidationDocumentEmail) {
        if (response.isOK()) callback.onSuccess(response)
        else callback.onFailure(Error(response.error.orEmpty()))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
