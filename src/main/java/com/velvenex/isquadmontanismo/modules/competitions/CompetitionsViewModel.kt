/*
 * Serves each screen of a competition group through one pair of a request method and a LiveData.
 * The request method sets loading and asks RestRepository with an adapter built by callback(), and
 * that adapter later writes success or error into the same LiveData. The repository's kept data
 * lives in maps keyed by group id and, for most kinds, then by match day. The clearing flag
 * removes one entry from those maps, and the plain getters read them directly without touching any
 * LiveData.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.CompetitionInformationResponse
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sanction
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.helpers.AppException
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

/**
 * The data of a competition's group: its match days, and for a match day its results,
 * classification, calendar, stats and fair play, plus a match's preview and weather. Every request
 * sets its LiveData to loading, then to success or error from the repository's callback, which
 * arrives on the main thread. The repository keeps what it fetched: with shouldClearPreviousData
 * the kept data is dropped first, so the request goes to the server again.
 */
class CompetitionsViewModel : ViewModel() {
    /**
     * Each LiveData holds only the latest resource of its kind. A request for another group or
     * match day replaces what an observer saw before.
     */
    val competitionInformationLiveData = MutableLiveData<Resource<CompetitionInformationResponse>>()
    val resultsLiveData = MutableLiveData<Resource<List<Match>>>()
    val previewLiveData = MutableLiveData<Resource<MatchPreview>>()
    val weatherLiveData = MutableLiveData<Resource<Pair<String, Int>>>()
    val classificationLiveData = MutableLiveData<Resource<List<Classification>>>()
    val calendarLiveData = MutableLiveData<Resource<List<List<CalendarItem>>>>()
    val scorersLiveData = MutableLiveData<Resource<List<Scorer>>>()
    val goalkeepersLiveData = MutableLiveData<Resource<List<Goalkeeper>>>()
    val admonitionsLiveData = MutableLiveData<Resource<List<Admonition>>>()
    val sanctionsLiveData = MutableLiveData<Resource<List<Sanction>>>()
    val fairPlayLiveData = MutableLiveData<Resource<List<FairPlayTeam>>>()

    /**
     * The repository is read anew at each access and nothing is stored here, so the kept data is
     * shared by every CompetitionsViewModel.
     */
    private val repository get() = RestRepository.getInstance()

    fun competitionInformation(groupId: String) {
        // Setting value directly means these methods must be called on the main thread.
        competitionInformationLiveData.value = Resource.loading()
        repository.competitionInformation(groupId, callback(competitionInformationLiveData))
    }

    fun results(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        // Only this match day's entry is dropped; other match days of the group stay kept. If the
        // group was never fetched, the safe call removes nothing.
        if (shouldClearPreviousData) repository.matches[groupId]?.remove(matchDay)
        resultsLiveData.value = Resource.loading()
        repository.results(groupId, matchDay, callback(resultsLiveData))
    }

    fun preview(groupId: String, matchDay: Int, matchId: String) {
        previewLiveData.value = Resource.loading()
        repository.preview(groupId, matchDay, matchId, callback(previewLiveData))
    }

    /**
     * Unlike the other requests, weather and preview take no clearing flag, so nothing kept for
     * them is dropped here.
     */
    fun weather(aemetCode: String, match: Match, groupId: String, containsTime: Boolean, matchDay: Int) {
        weatherLiveData.value = Resource.loading()
        repository.weather(aemetCode, match, groupId, containsTime, matchDay, callback(weatherLiveData))
    }

    fun classification(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        if (shouldClearPreviousData) repository.classifications[groupId]?.remove(matchDay)
        classificationLiveData.value = Resource.loading()
        repository.classification(groupId, matchDay, callback(classificationLiveData))
    }

    fun calendar(groupId: String, shouldClearPreviousData: Boolean = false) {
        // Calendars are kept per group only, so the whole group's calendar is dropped.
        if (shouldClearPreviousData) repository.calendars.remove(groupId)
        calendarLiveData.value = Resource.loading()
        repository.calendar(groupId, callback(calendarLiveData))
    }

    fun scorers(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        if (shouldClearPreviousData) repository.scorers[groupId]?.remove(matchDay)
        scorersLiveData.value = Resource.loading()
        repository.scorers(groupId, matchDay, callback(scorersLiveData))
    }

    fun goalkeepers(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        if (shouldClearPreviousData) repository.goalkeepers[groupId]?.remove(matchDay)
        goalkeepersLiveData.value = Resource.loading()
        repository.goalkeepers(groupId, matchDay, callback(goalkeepersLiveData))
    }

    fun admonitions(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        if (shouldClearPreviousData) repository.admonitions[groupId]?.remove(matchDay)
        admonitionsLiveData.value = Resource.loading()
        repository.admonitions(groupId, matchDay, callback(admonitionsLiveData))
    }

    fun sanctions(groupId: String, matchDay: Int, shouldClearPreviousData: Boolean = false) {
        if (shouldClearPreviousData) repository.sanctions[groupId]?.remove(matchDay)
        sanctionsLiveData.value = Resource.loading()
        repository.sanctions(groupId, matchDay, callback(sanctionsLiveData))
    }

    fun fairPlay(groupId: String, shouldClearPreviousData: Boolean = false) {
        // Fair play, like the calendar, is kept per group and dropped as a whole.
        if (shouldClearPreviousData) repository.fairPlayTeams.remove(groupId)
        fairPlayLiveData.value = Resource.loading()
        repository.fairPlay(groupId, callback(fairPlayLiveData))
    }

    /*
     * What is already kept for a group (and match day), null when it hasn't been fetched: a page
     * built anew shows it at once.
     */
    fun classifications(groupId: String, matchDay: Int) = repository.classifications[groupId]?.get(matchDay)

    /**
     * Reads by group only, like fairPlays, because those two maps have no match-day level.
     */
    fun calendars(groupId: String) = repository.calendars[groupId]

    fun scorerss(groupId: String, matchDay: Int) = repository.scorers[groupId]?.get(matchDay)

    fun goalkeeperss(groupId: String, matchDay: Int) = repository.goalkeepers[groupId]?.get(matchDay)

    fun admonitionss(groupId: String, matchDay: Int) = repository.admonitions[groupId]?.get(matchDay)

    fun sanctionss(groupId: String, matchDay: Int) = repository.sanctions[groupId]?.get(matchDay)

    fun fairPlays(groupId: String) = repository.fairPlayTeams[groupId]

    /**
     * One adapter is built per request and bound to the LiveData it fills, so the eleven requests
     * share a single implementation.
     */
    private fun <T> callback(liveData: MutableLiveData<Resource<T>>) = object : RestApiCallback<T> {
        override fun onSuccess(response: T) {
            liveData.value = Resource.success(response)
        }

        override fun onFailure(throwable: Throwable) {
            // The message falls back to toString() when localizedMessage is null or empty. For an
            // exception with no message, that gives just its class name.
            liveData.value = Resource.error(AppException(
                    throwable.localizedMessage.takeUnless { it.isNullOrEmpty() } ?: throwable.toString()))
        }
    }
}
