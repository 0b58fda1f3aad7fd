/*
 * Holds the state behind a favourites screen. It runs text searches for clubs, teams and players,
 * subscribes to and unsubscribes from clubs, teams, players and competitions, and loads a season's
 * competitions. Every operation follows one path: it stores its arguments in fields, sets its own
 * LiveData to loading, and calls the RestRepository singleton with a callback. That callback
 * replaces the loading value with a success or error Resource. Each request kind owns a separate
 * LiveData, and LiveData.value may only be set on the main thread, so callers and callbacks are
 * expected to run there.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SearchClub
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

class FavouritesViewModel : ViewModel() {

    /**
     * Carries loading, then the club list or an error, for the latest searchClubs call. Search and
     * subscription results use separate LiveData, so an observer of one is not triggered by the
     * other.
     */
    val searchClubsLiveData = MutableLiveData<Resource<List<SearchClub>>>()
    /**
     * Null until searchClubs first runs; retryClubSearch reuses it and does nothing while it is
     * still null.
     */
    private var lastSearchedClub: String? = null

    val searchTeamsLiveData = MutableLiveData<Resource<List<SearchTeam>>>()
    private var lastSearchedTeam: String? = null

    val searchPlayersLiveData = MutableLiveData<Resource<List<SearchPlayer>>>()
    private var lastSearchPlayer: String? = null

    val subscribeToClubLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    /**
     * Assigned at the start of subscribeToClub, even when the club has no identifier, so an
     * observer reacting to the error can still read which club failed. Reading it before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var clubToSubscribe: SearchClub

    val subscribeToTeamLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    lateinit var teamToSubscribe: SearchTeam

    val subscribeToPlayerLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    lateinit var playerToSubscribe: SearchPlayer

    val subscribeToCompetitionLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    /**
     * The raw competition id passed to subscribeToCompetition; it is lateinit, so it must not be
     * read before that method has run.
     */
    lateinit var competitionToSubscribe: String

    val unsubscribeToClubLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    /**
     * Holds 0 until unsubscribeToClub first runs, and after that the id of the most recent
     * request; the team, player and competition ids below follow the same rule.
     */
    var clubToUnsubscribeId: Long = 0

    val unsubscribeToTeamLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    var teamToUnsubscribeId: Long = 0

    val unsubscribeToPlayerLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    var playerToUnsubscribeId: Long = 0

    val unsubscribeToCompetitionLiveData = MutableLiveData<Resource<SubscribeToEntityResponse>>()
    var competitionToUnsubscribeId: Long = 0

    val competitionsLiveData = MutableLiveData<Resource<List<Competition>>>()
    /**
     * These lateinit values, like the phase and group fields below, are filled only by their
     * loading method, so reading them earlier throws. competitionsModalityId is nullable and stays
     * null when the caller omits it.
     */
    lateinit var competitionsSeasonId: String
    lateinit var competitionsPrevious: String
    var competitionsModalityId: String? = null

    val phasesLiveData = MutableLiveData<Resource<List<Phase>>>()
    lateinit var phasesSeasonId: String
    lateinit var phasesCompetitionId: String
    lateinit var phasesPrevious: String

    val groupsLiveData = MutableLiveData<Resource<List<Group>>>()
    lateinit var groupsSeasonId: String
    lateinit var groupsCompetitionId: String
    lateinit var groupsPhaseId: String
    lateinit var groupsPrevious: String

    /**
     * Records the text for retries, publishes loading, then hands the text to RestRepository. The
     * callback later overwrites the loading value with either the list or an error.
     */
    fun searchClubs(textToFind: String) {
        lastSearchedClub = textToFind
        searchClubsLiveData.value = Resource.loading()

        RestRepository.getInstance().searchClubs(textToFind, object : RestApiCallback<List<SearchClub>> {

            override fun onSuccess(response: List<SearchClub>) {
                searchClubsLiveData.value = Resource.success(response)
            }

            // Prefers the localized message and falls back to toString when it is null or empty.
            // An IOException("timeout") yields "timeout", while one built with no message yields
            // its class name, "java.io.IOException", so the error text is never blank.
            override fun onFailure(throwable: Throwable) {
                searchClubsLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Repeats the last club search with the same text, giving observers a fresh loading value
     * followed by a new result.
     */
    fun retryClubSearch() {
        if (lastSearchedClub != null) {
            // A mutable property cannot be smart-cast after the null check, hence the non-null
            // assertion on the value just tested.
            searchClubs(lastSearchedClub!!)
        }
    }

    fun searchTeams(textToFind: String) {
        lastSearchedTeam = textToFind
        searchTeamsLiveData.value = Resource.loading()

        RestRepository.getInstance().searchTeams(textToFind, object : RestApiCallback<List<SearchTeam>> {

            override fun onSuccess(response: List<SearchTeam>) {
                searchTeamsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                searchTeamsLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    fun retryTeamSearch() {
        if (lastSearchedTeam != null) {
            searchTeams(lastSearchedTeam!!)
        }
    }

    fun searchPlayers(textToFind: String) {
        lastSearchPlayer = textToFind
        searchPlayersLiveData.value = Resource.loading()

        RestRepository.getInstance().searchPlayers(textToFind, object : RestApiCallback<List<SearchPlayer>> {

            override fun onSuccess(response: List<SearchPlayer>) {
                searchPlayersLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                searchPlayersLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    fun retryPlayersSearch() {
        if (lastSearchPlayer != null) {
            searchPlayers(lastSearchPlayer!!)
        }
    }

    /**
     * Remembers the club, then either posts an error at once or starts the subscription request;
     * only the second branch shows a loading state.
     */
    fun subscribeToClub(club: SearchClub) {
        clubToSubscribe = club
        val identifier = club.identifier

        // A club with no identifier cannot be sent, so the error built from
        // ErrorHelper.clubNotSubscribable is posted directly, with no loading value and no network
        // call.
        if (identifier == null) {
            subscribeToClubLiveData.value = Resource.error(
                AppException(ErrorHelper.clubNotSubscribable)
            )
        }
        else {
            subscribeToClubLiveData.value = Resource.loading()

            // The subscribe methods pass true and the unsubscribe methods pass false as the first
            // argument of subscribeToEntity. The entity kind tells the repository which type the
            // identifier refers to.
            RestRepository.getInstance().subscribeToEntity(true, SubscribableEntity.Club, identifier, object : RestApiCallback<SubscribeToEntityResponse> {

                override fun onSuccess(response: SubscribeToEntityResponse) {
                    subscribeToClubLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    subscribeToClubLiveData.value = Resource.error(
                        AppException(
                            if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                        )
                    )
                }
            })
        }
    }

    /**
     * Same flow as subscribeToClub for teams. A null identifier yields the teamNotSubscribable
     * error without a request; otherwise loading is followed by the server's response.
     */
    fun subscribeToTeam(team: SearchTeam) {
        teamToSubscribe = team
        val identifier = team.identifier

        if (identifier == null) {
            subscribeToTeamLiveData.value = Resource.error(
                AppException(ErrorHelper.teamNotSubscribable)
            )
        }
        else {
            subscribeToTeamLiveData.value = Resource.loading()

            RestRepository.getInstance().subscribeToEntity(true, SubscribableEntity.Team, identifier, object : RestApiCallback<SubscribeToEntityResponse> {

                override fun onSuccess(response: SubscribeToEntityResponse) {
                    subscribeToTeamLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    subscribeToTeamLiveData.value = Resource.error(
                        AppException(
                            if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                        )
                    )
                }
            })
        }
    }

    /**
     * Same flow for players, using playerNotSubscribable when the player has no identifier.
     */
    fun subscribeToPlayer(player: SearchPlayer) {
        playerToSubscribe = player
        val identifier = player.identifier

        if (identifier == null) {
            subscribeToPlayerLiveData.value = Resource.error(
                AppException(ErrorHelper.playerNotSubscribable)
            )
        }
        else {
            subscribeToPlayerLiveData.value = Resource.loading()

            RestRepository.getInstance().subscribeToEntity(true, SubscribableEntity.Player, identifier, object : RestApiCallback<SubscribeToEntityResponse> {

                override fun onSuccess(response: SubscribeToEntityResponse) {
                    subscribeToPlayerLiveData.value = Resource.success(response)
                }

                override fun onFailure(throwable: Throwable) {
                    subscribeToPlayerLiveData.value = Resource.error(
                        AppException(
                            if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                        )
                    )
                }
            })
        }
    }

    /**
     * Unlike the club, team and player variants, there is no identifier check here. The given id
     * is always sent, so observers always see loading first.
     */
    fun subscribeToCompetition(id: String) {
        competitionToSubscribe = id
        subscribeToCompetitionLiveData.value = Resource.loading()

        RestRepository.getInstance().subscribeToEntity(true, SubscribableEntity.Competition, id, object : RestApiCallback<SubscribeToEntityResponse> {

            override fun onSuccess(response: SubscribeToEntityResponse) {
                subscribeToCompetitionLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                subscribeToCompetitionLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Reuses subscribeToEntity with the flag set to false. The numeric id is sent as its decimal
     * string, so 42 becomes "42".
     */
    fun unsubscribeToClub(identifier: Long) {
        clubToUnsubscribeId = identifier
        unsubscribeToClubLiveData.value = Resource.loading()

        RestRepository.getInstance().subscribeToEntity(false, SubscribableEntity.Club, identifier.toString(), object : RestApiCallback<SubscribeToEntityResponse> {

            override fun onSuccess(response: SubscribeToEntityResponse) {
                unsubscribeToClubLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                unsubscribeToClubLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Team counterpart of unsubscribeToClub, publishing to unsubscribeToTeamLiveData.
     */
    fun unsubscribeToTeam(identifier: Long) {
        teamToUnsubscribeId = identifier
        unsubscribeToTeamLiveData.value = Resource.loading()

        RestRepository.getInstance().subscribeToEntity(false, SubscribableEntity.Team, identifier.toString(), object : RestApiCallback<SubscribeToEntityResponse> {

            override fun onSuccess(response: SubscribeToEntityResponse) {
                unsubscribeToTeamLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                unsubscribeToTeamLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Player counterpart of unsubscribeToClub, publishing to unsubscribeToPlayerLiveData.
     */
    fun unsubscribeToPlayer(identifier: Long) {
        playerToUnsubscribeId = identifier
        unsubscribeToPlayerLiveData.value = Resource.loading()

        RestRepository.getInstance().subscribeToEntity(false, SubscribableEntity.Player, identifier.toString(), object : RestApiCallback<SubscribeToEntityResponse> {

            override fun onSuccess(response: SubscribeToEntityResponse) {
                unsubscribeToPlayerLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                unsubscribeToPlayerLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Competition counterpart. The Long id is converted to a string as in the other unsubscribe
     * methods, whereas subscribeToCompetition takes its id already as a String.
     */
    fun unsubscribeToCompetition(identifier: Long) {
        competitionToUnsubscribeId = identifier
        unsubscribeToCompetitionLiveData.value = Resource.loading()

        RestRepository.getInstance().subscribeToEntity(false, SubscribableEntity.Competition, identifier.toString(), object : RestApiCallback<SubscribeToEntityResponse> {

            override fun onSuccess(response: SubscribeToEntityResponse) {
                unsubscribeToCompetitionLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                unsubscribeToCompetitionLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Stores all three arguments but sends only seasonId to the repository. The stored previous
     * and modality values can still be read from the fields once the result arrives.
     */
    fun competitions(seasonId: String, previous: String, modalityId: String? = null) {
        competitionsSeasonId = seasonId
        competitionsPrevious = previous
        competitionsModalityId = modalityId
        competitionsLiveData.value = Resource.loading()

        RestRepository.getInstance().competitions(seasonId, object : RestApiCallback<List<Competition>> {

            override fun onSuccess(response: List<Competition>) {
                competitionsLiveData.value = Resource.success(response)
            }

            override fun onFailure(throwable: Throwable) {
                competitionsLiveData.value = Resource.error(
                    AppException(
                        if (throwable.localizedMessage.isNullOrEmpty()) throwable.toString() else throwable.localizedMessage
                    )
                )
            }
        })
    }

    /**
     * Records the season, competition and previous values in the phases fields, which cannot be
     * read before this first runs, then sets phasesLiveData to loading.
     */
    fun phases(seasonId: String, competitionId: String, previous: String) {
        phasesSeasonId = seasonId
        phasesCompetitionId = competitionId
        phasesPrevious = previous
        phasesLiveData.value = Resource.loading()
    }

    /**
     * Groups counterpart of phases: records all four identifying values before setting
     * groupsLiveData to loading, so they can be read as soon as observers react.
     */
    fun groups(seasonId: String, competitionId: String, phaseId: String, previous: String) {
        groupsSeasonId = seasonId
        groupsCompetitionId = competitionId
        groupsPhaseId = phaseId
        groupsPrevious = previous
        groupsLiveData.value = Resource.loading()
    }
}
