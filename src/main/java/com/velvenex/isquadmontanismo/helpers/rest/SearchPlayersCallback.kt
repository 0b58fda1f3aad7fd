/*
 * Hands on only the players of an OK search response. Any other response becomes an Error from
 * ErrorHelper.playersSearchError with the server's error, and failures of the request itself pass
 * through unchanged.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.SearchPlayersResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class SearchPlayersCallback(private val callback: RestApiCallback<List<SearchPlayer>?>) : RestApiCallback<SearchPlayersResponse> {
    override fun onSuccess(response: SearchPlayersResponse) {
        // The callback's list type is nullable, so players is handed on without a check.
        if (response.isOK()) callback.onSuccess(response.players)
        else callback.onFailure(Error(ErrorHelper.playersSearchError(response.error)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
