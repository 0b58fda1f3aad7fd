/*
 * Callback contract: onSuccess receives a value of type P, and onFailure receives an error
 * message.
 */
package com.velvenex.tooolsdatosaemet.helpers.rest

interface AemetRestApiCallback<P> {

    fun onSuccess(response : P)
    fun onFailure(error: String)

}
