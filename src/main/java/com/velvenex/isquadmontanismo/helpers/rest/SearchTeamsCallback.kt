/*
 * Hands on only the teams of an OK search response. Any other response becomes an Error from
 * ErrorHelper.teamsSearchError with the server's error, and failures of the request itself pass
 * through.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.SearchTeamsResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

class SearchTeamsCallback(private val callback: RestApiCallback<List<SearchTeam>?>) : RestApiCallback<SearchTeamsResponse> {
    override fun onSuccess(response: SearchTeamsResponse) {
        // The callback's list type is nullable, so teams is handed on without a check.
        if (response.isOK()) callback.onSuccess(response.teams)
        else callback.onFailure(Error(ErrorHelper.teamsSearchError(response.error)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
