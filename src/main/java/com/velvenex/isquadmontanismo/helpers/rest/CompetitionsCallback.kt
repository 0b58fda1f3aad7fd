/*
 * Checks a competitions response and only stores or hands on the list when it is OK. Otherwise the
 * failure is an Error built from ErrorHelper.competitionsError, with the server's error and the
 * season asked for.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.CompetitionsResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

/**
 * Keeps a season's competitions in the repository before handing them on.
 */
class CompetitionsCallback(private val callback: RestApiCallback<List<Competition>?>,
                           private val seasonId: String,
                           private val repository: RestRepository) : RestApiCallback<CompetitionsResponse> {
    override fun onSuccess(response: CompetitionsResponse) {
        if (response.isOK()) {
            // An OK response is taken to carry competitions; a null list throws here, before
            // anything is stored or handed on.
            val competitions = response.competitions!!
            (repository.seasonCompetitions ?: hashMapOf<String, List<Competition>>().also { repository.seasonCompetitions = it })[seasonId] = competitions
            // The caller gets the same list object that was just stored under seasonId, and only
            // after it is stored.
            callback.onSuccess(competitions)
        }
        else callback.onFailure(Error(ErrorHelper.competitionsError(response.error, seasonId)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
