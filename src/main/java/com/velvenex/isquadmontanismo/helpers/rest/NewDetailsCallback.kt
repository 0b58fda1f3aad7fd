package com.velvenex.isquadmontanismo.helpers.rest

/**
 * Hands on the full text of a news item.
 */
class NewDetailsCallback(private val callback: RestApiCallback<String?>) : RestApiCallback<String> {
    override fun onSuccess(response: String) {
        callback.onSuccess(response)
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
