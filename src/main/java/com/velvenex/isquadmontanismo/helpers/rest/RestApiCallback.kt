package com.velvenex.isquadmontanismo.helpers.rest

/**
 * What a request hands its result to. It is covariant, so a callback for a value can serve where
 * a callback for a value that may be null is asked for; the repository hands such callbacks a
 * value only once the response is known to be OK.
 */
interface RestApiCallback<out T> {
    fun onSuccess(response: @UnsafeVariance T)
    fun onFailure(throwable: Throwable)
}
