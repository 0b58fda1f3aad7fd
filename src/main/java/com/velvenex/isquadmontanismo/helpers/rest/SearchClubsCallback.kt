/*
 * Hands on only the clubs of an OK search response. Any other response becomes an Error from
 * ErrorHelper.clubsSearchError with the server's error, and failures of the request itself pass
 * through.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.SearchClub
import com.velvenex.isquadmontanismo.entities.SearchClubsResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class SearchClubsCallback(private val callback: RestApiCallback<List<SearchClub>?>) : RestApiCallback<SearchClubsResponse> {
    override fun onSuccess(response: SearchClubsResponse) {
        // The callback's list type is nullable, so clubs is handed on without a check.
        if (response.isOK()) callback.onSuccess(response.clubs)
        else callback.onFailure(Error(ErrorHelper.clubsSearchError(response.error)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
