package com.velvenex.isquadmontanismo.helpers.rest

import android.content.Context
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.CompetitionInformationResponse
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.Modality
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.PlayerDetails
import com.velvenex.isquadmontanismo.entities.Sanction
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.entities.Season
import com.velvenex.isquadmontanismo.entities.Sendero
import com.velvenex.isquadmontanismo.entities.Stadium
import com.velvenex.isquadmontanismo.entities.Team
import io.reactivex.disposables.Disposable

/**
 * What RestRepository keeps between requests: the request of each kind in flight (a new one
 * disposes of the last) and what the server already answered, by group, match day, season or id.
 * The client data, the initial data and the trails shown on the map are read both as properties
 * and through get…()/set…() calls, so those fields have no generated accessors.
 */
open class RestBaseRepository {
    var addUserDisposable: Disposable? = null
    var clientDataDisposable: Disposable? = null
    var directAdsDisposable: Disposable? = null
    var notificationsDisposable: Disposable? = null
    var initialDataDisposable: Disposable? = null
    var competitionsDisposable: Disposable? = null
    var registerDisposable: Disposable? = null
    var unregisterDisposable: Disposable? = null
    var subscriptionDisposable: Disposable? = null
    var unsubscriptionDisposable: Disposable? = null
    var clubsSearchDisposable: Disposable? = null
    var teamsSearchDisposable: Disposable? = null
    var playersSearchDisposable: Disposable? = null
    var newDetailsDisposable: Disposable? = null
    var competitionInformationDisposable: Disposable? = null
    var resultsDisposable: Disposable? = null
    var previewDisposable: Disposable? = null
    var videosDisposable: Disposable? = null
    var weatherDisposable: Disposable? = null
    var classificationsDisposable: Disposable? = null
    var calendarDisposable: Disposable? = null
    var scorersDisposable: Disposable? = null
    var goalkeepersDisposable: Disposable? = null
    var admonitionsDisposable: Disposable? = null
    var sanctionsDisposable: Disposable? = null
    var fairPlayDisposable: Disposable? = null
    var stadiumDisposable: Disposable? = null
    var playerDisposable: Disposable? = null
    var matchRecordDisposable: Disposable? = null
    var teamDisposable: Disposable? = null
    var wannaSeeDisposable: Disposable? = null
    var iSquadLoginDisposable: Disposable? = null
    var senderosDisposable: Disposable? = null
    var fotosSenderoDisposable: Disposable? = null
    var federationsDisposable: Disposable? = null
    var localidadesDisposable: Disposable? = null
    var validationDocumentEmailDisposable: Disposable? = null
    var uploadAffiliationDataDisposable: Disposable? = null
    var newsCall: Disposable? = null

    @JvmField var iSpotClientData: ISpotClientDataResponse? = null
    @JvmField var initialDataResponse: InitialDataResponse? = null

    var seasons: MutableList<Season>? = null
    var modalities: MutableList<Modality>? = null
    /** Index in seasons of the season the server marks active, -1 while there is none. */
    var selectedSeason = -1
    var seasonCompetitions: HashMap<String, List<Competition>>? = null

    val competitionInformations = HashMap<String, CompetitionInformationResponse>()
    val matches = HashMap<String, HashMap<Int, List<Match>>>()
    val classifications = HashMap<String, HashMap<Int, List<Classification>>>()
    val calendars = HashMap<String, List<List<CalendarItem>>>()
    val scorers = HashMap<String, HashMap<Int, List<Scorer>>>()
    val goalkeepers = HashMap<String, HashMap<Int, List<Goalkeeper>>>()
    val admonitions = HashMap<String, HashMap<Int, List<Admonition>>>()
    val sanctions = HashMap<String, HashMap<Int, List<Sanction>>>()
    val fairPlayTeams = HashMap<String, List<FairPlayTeam>>()
    val stadiums = HashMap<String, Stadium>()
    /** By player, then by season. */
    val players = HashMap<String, HashMap<String?, PlayerDetails>>()
    /** By team, then by season. */
    val teams = HashMap<String, HashMap<String, Team>>()
    val matchRecords = HashMap<String, MatchRecord>()

    /** The trails the map shows, and the one picked. */
    @JvmField var listSenderos: List<Sendero> = listOf()
    @JvmField var senderoSelected: Sendero? = null

    fun getISpotClientData() = iSpotClientData

    fun getInitialDataResponse() = initialDataResponse

    fun setInitialDataResponse(initialDataResponse: InitialDataResponse?) {
        this.initialDataResponse = initialDataResponse
    }

    /**
     * A copy: the trails screen goes on filtering its own list.
     */
    fun setListSenderos(senderos: List<Sendero>) {
        listSenderos = senderos.toList()
    }

    fun setSenderoSelected(sendero: Sendero?) {
        senderoSelected = sendero
    }

    /** The season the server marks active. */
    fun activeSeasonId() = seasons?.getOrNull(selectedSeason)?.identifier

    fun activeSeason() = seasons?.getOrNull(selectedSeason)?.name

    /** The most recent season (the server lists them oldest first). */
    fun currentSeason() = seasons?.lastOrNull()

    fun competitions(seasonId: String) = seasonCompetitions?.get(seasonId)

    fun phases(seasonId: String, competitionId: String): List<Phase>? =
        competitions(seasonId)?.firstOrNull { it.identifier == competitionId }?.phases

    fun groups(seasonId: String, competitionId: String, phaseId: String): List<Group>? =
        phases(seasonId, competitionId)?.firstOrNull { it.identifier == phaseId }?.groups

    /**
     * "Competition · Phase · Group", from the competitions already known of any season; the
     * parts not found are left out.
     */
    fun fullName(context: Context, competitionId: String, phaseId: String, groupId: String): String {
        val competition = seasonCompetitions?.values?.flatten()?.firstOrNull { it.identifier == competitionId }
        val phase = competition?.phases?.firstOrNull { it.identifier == phaseId }
        val group = phase?.groups?.firstOrNull { it.identifier == groupId }
        return listOfNotNull(competition?.name(), phase?.name(), group?.name())
            .reduceOrNull { name, part -> context.getString(R.string.favourite_shortcut_full_name, name, part) }.orEmpty()
    }

    fun competitionInformation(groupId: String) = competitionInformations[groupId]

    /**
     * The group's match days; the matches that come with them are those of the current day.
     */
    fun insert(groupId: String, competitionInformation: CompetitionInformationResponse) {
        competitionInformations[groupId] = competitionInformation
        competitionInformation.matches?.let { insert(groupId, it, competitionInformation.currentMatchDay) }
    }

    fun insert(groupId: String, matches: List<Match>, matchDay: Int) {
        this.matches.getOrPut(groupId) { hashMapOf() }[matchDay] = matches
    }

    fun insert(groupId: String, preview: MatchPreview, matchDay: Int, matchId: String) {
        match(groupId, matchDay, matchId)?.preview = preview
    }

    /** The weather of a match: its text and icon. */
    fun insert(groupId: String, weather: Pair<String?, Int?>, matchDay: Int, matchId: String) {
        match(groupId, matchDay, matchId)?.let {
            it.weatherDescription = weather.first
            it.weatherIcon = weather.second
        }
    }

    private fun match(groupId: String, matchDay: Int, matchId: String) =
        matches[groupId]?.get(matchDay)?.firstOrNull { it.identifier == matchId }

    fun insertClassification(groupId: String, classifications: List<Classification>, matchDay: Int) {
        this.classifications.getOrPut(groupId) { hashMapOf() }[matchDay] = classifications
    }

    /**
     * The calendar arrives as one list; it is kept as one list per match day, in day order.
     */
    fun insertCalendar(groupId: String, calendar: List<CalendarItem>) {
        calendars[groupId] = calendar.groupBy { it.matchDay }.toSortedMap().values.toList()
    }

    fun insertScorers(groupId: String, scorers: List<Scorer>, matchDay: Int) {
        this.scorers.getOrPut(groupId) { hashMapOf() }[matchDay] = scorers
    }

    fun insertGoalkeepers(groupId: String, goalkeepers: List<Goalkeeper>, matchDay: Int) {
        this.goalkeepers.getOrPut(groupId) { hashMapOf() }[matchDay] = goalkeepers
    }

    fun insertAdmonitions(groupId: String, admonitions: List<Admonition>, matchDay: Int) {
        this.admonitions.getOrPut(groupId) { hashMapOf() }[matchDay] = admonitions
    }

    fun insertSanctions(groupId: String, sanctions: List<Sanction>, matchDay: Int) {
        this.sanctions.getOrPut(groupId) { hashMapOf() }[matchDay] = sanctions
    }

    fun insertFairPlayTeams(groupId: String, teams: List<FairPlayTeam>) {
        fairPlayTeams[groupId] = teams
    }

    fun insertPlayer(playerId: String, player: PlayerDetails, seasonId: String) {
        players.getOrPut(playerId) { hashMapOf() }[seasonId] = player
    }

    fun insertTeam(seasonId: String, team: Team) {
        teams.getOrPut(team.identifier) { hashMapOf() }[seasonId] = team
    }
}
