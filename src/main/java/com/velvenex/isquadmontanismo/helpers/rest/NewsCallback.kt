package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.New

/**
 * Hands on a page of news; the splash screen's first page is kept for the home screen.
 */
class NewsCallback(private val splash: Boolean,
                   private val repository: RestRepository,
                   private val callback: RestApiCallback<List<New>?>) : RestApiCallback<List<New>> {
    override fun onSuccess(response: List<New>) {
        if (splash) repository.splashNews = response
        callback.onSuccess(response)
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
