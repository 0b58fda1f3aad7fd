package com.velvenex.isquadmontanismo.modules.matchrecord

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

/**
 * Loads a match record, already sorted into line-ups and incidents from the local team's side.
 * The last record loaded stays in record, where the lists and charts read it; reading it before a
 * load has succeeded throws.
 */
class MatchRecordViewModel : ViewModel() {
    val matchRecordLiveData = MutableLiveData<Resource<MatchRecord>>()
    lateinit var record: MatchRecord

    fun matchRecord(matchId: String, groupId: String, localTeamId: String) {
        matchRecordLiveData.value = Resource.loading()

        RestRepository.getInstance().matchRecord(matchId, groupId, localTeamId, object : RestApiCallback<MatchRecord> {
            override fun onSuccess(response: MatchRecord) {
                // Kept before the observers hear of it, as they read it from here.
                record = response
                matchRecordLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                matchRecordLiveData.value = Resource.error(
                    AppException(throwable.localizedMessage.takeUnless { it.isNullOrEmpty() } ?: throwable.toString())
                )
            }
        })
    }
}
