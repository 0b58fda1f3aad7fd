package com.velvenex.tooolsdatosaemet.helpers.restlocalizacion

/**
 * Receives the outcome of an elevation request: P is the parsed reply type, and a failure carries
 * a message.
 */
interface LocalizacionRestApiCallback<P> {

    fun onSuccess(response : P)
    fun onFailure(error: String)

}
