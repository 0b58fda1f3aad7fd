/*
 * Loads a team, subscribes or unsubscribes the user to a team, and fetches a match preview and
 * weather data, each with its own LiveData of Resource for the UI. Every public method follows one
 * pattern: it sets its LiveData to loading, calls the shared RestRepository instance with an
 * anonymous callback, and that callback replaces the loading state with success carrying the
 * response, or with error wrapping an AppException. The requests are independent, so several can
 * be in flight at once. A later call to the same method overwrites whatever state its LiveData
 * held.
 */
package com.velvenex.isquadmontanismo.modules.team

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class TeamViewModel : ViewModel() {
    /**
     * Declared var, so assigning a new instance would leave observers on the old one without
     * further updates; the methods here only ever set its value.
     */
    var teamLiveData = MutableLiveData<Resource<Team>>()
    var subscribeToTeamLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    /**
     * Holds the team passed to the most recent subscribeToTeam call; being lateinit, reading it
     * before any such call throws UninitializedPropertyAccessException.
     */
    lateinit var teamToSubscribe: Team
    var unsubscribeToTeamLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    /**
     * Identifier of the last unsubscribeToTeam call, set before the request starts, so it names
     * the target while loading and after an error too; also lateinit, with the same rule on early
     * reads.
     */
    lateinit var teamToUnsubscribeId: String
    val previewLiveData = MutableLiveData<Resource<MatchPreview>>()
    val weatherLiveData = MutableLiveData<Resource<Pair<String, Int>>>()

    fun team(teamId: String, seasonId: String? = null, groupId: String? = null) {
        // The value setter must run on the main thread, so both this method and the repository
        // callbacks below are expected to be invoked there.
        teamLiveData.value = Resource.loading()

        RestRepository.getInstance()
            .team(teamId, groupId, seasonId, object : RestApiCallback<Team> {
                override fun onSuccess(response: Team) {
                    teamLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    // The message is the exception's localized message unless that is null or
                    // empty, in which case toString() is used; for example an IOException with no
                    // message yields "java.io.IOException". Every failure callback below repeats
                    // this fallback.
                    teamLiveData.value = Resource.error(
                        AppException(
                            throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                ?: throwable.toString()
                        )
                    )
                }
            })
    }

    fun subscribeToTeam(team: Team) {
        // Stored before the request so that whoever handles a later success or error can tell
        // which team it refers to.
        teamToSubscribe = team
        subscribeToTeamLiveData.value = Resource.loading()

        RestRepository.getInstance()
            .subscribeToEntity(
                true, SubscribableEntity.Team, team.identifier
                    ?: "", object : RestApiCallback<SubscribeToEntityResponse> {
                    override fun onSuccess(response: SubscribeToEntityResponse) {
                        subscribeToTeamLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        subscribeToTeamLiveData.value = Resource.error(
                            AppException(
                                throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                    ?: throwable.toString()
                            )
                        )
                    }
                })
    }

    fun unsubscribeToTeam(identifier: String) {
        teamToUnsubscribeId = identifier
        unsubscribeToTeamLiveData.value = Resource.loading()

        RestRepository.getInstance()
            .subscribeToEntity(
                false, SubscribableEntity.Team, identifier,
                object : RestApiCallback<SubscribeToEntityResponse> {
                    override fun onSuccess(response: SubscribeToEntityResponse) {
                        unsubscribeToTeamLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        unsubscribeToTeamLiveData.value = Resource.error(
                            AppException(
                                throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                    ?: throwable.toString()
                            )
                        )
                    }
                })
    }

    fun preview(
        groupId: String,
        matchDay: Int,
        matchId: String
    ) {
        previewLiveData.value = Resource.loading()

        RestRepository.getInstance()
            .preview(groupId, matchDay, matchId, object : RestApiCallback<MatchPreview> {
                override fun onSuccess(response: MatchPreview) {
                    previewLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    previewLiveData.value = Resource.error(
                        AppException(
                            throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                ?: throwable.toString()
                        )
                    )
                }
            })
    }

    fun weather(
        aemetCode: String,
        match: Match,
        groupId: String,
        containsTime: Boolean,
        matchDay: Int
    ) {
        // The Pair response is stored as is; its String and Int are not interpreted here.
        weatherLiveData.value = Resource.loading()

        RestRepository.getInstance()
            .weather(
                aemetCode,
                match,
                groupId,
                containsTime,
                matchDay,
                object : RestApiCallback<Pair<String, Int>> {
                    override fun onSuccess(response: Pair<String, Int>) {
                        weatherLiveData.value = Resource.success(response)
                    }

                    override fun onFailure(throwable: Throwable) {
                        weatherLiveData.value = Resource.error(
                            AppException(
                                throwable.localizedMessage.takeUnless { it.isNullOrEmpty() }
                                    ?: throwable.toString()
                            )
                        )
                    }
                })
    }
}
