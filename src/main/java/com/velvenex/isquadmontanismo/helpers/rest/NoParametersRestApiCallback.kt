package com.velvenex.isquadmontanismo.helpers.rest

/**
 * What a request with no result to hand on reports to.
 */
interface NoParametersRestApiCallback {
    fun onSuccess()
    fun onFailure(throwable: Throwable)
}
