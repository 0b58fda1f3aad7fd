package com.velvenex.isquadmontanismo.helpers.rest

import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.MatchRecordResponse
import com.velvenex.isquadmontanismo.helpers.ErrorHelper

/**
 * Sorts a match record into line-ups and incidents, from the local team's side, and keeps it in
 * the repository before handing it on.
 */
class MatchRecordCallback(private val localTeamId: String,
                          private val repository: RestRepository,
                          private val matchId: String,
                          private val callback: RestApiCallback<MatchRecord?>,
                          private val groupId: String) : RestApiCallback<MatchRecordResponse> {
    override fun onSuccess(response: MatchRecordResponse) {
        if (response.isOK()) {
            val record = response.record!!
            record.process(localTeamId = localTeamId)
            repository.matchRecords[matchId] = record
            callback.onSuccess(record)
        }
        else callback.onFailure(Error(ErrorHelper.matchRecordError(response.error, matchId)))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
