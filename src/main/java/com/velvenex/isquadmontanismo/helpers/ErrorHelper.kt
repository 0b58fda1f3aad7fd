/*
 * Turns optional server error codes into user-facing messages drawn from the app's string
 * resources, always reached through the Application singleton. Each error function takes a
 * nullable code: null yields that screen's or operation's fixed default message, while a non-null
 * code becomes a lookup by the name "err_" plus the code. Functions that also accept an id send
 * the code through errorCodeTranscription, which for a fixed set of codes uses the looked-up text
 * as a format pattern and inserts the id; the others never format. The parameterless properties
 * return fixed messages, and the only stored state is the private code constants.
 */
package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R

/**
 * All members live in the companion object, so callers use ErrorHelper.xxx without creating an
 * instance.
 */
class ErrorHelper {

    companion object {

        /**
         * These constants decide which codes errorCodeTranscription formats; a code missing from
         * this set is returned as plain looked-up text even when an id is passed.
         */
        private const val ERROR_COMPETITION_ID_NOT_VALID = "201"
        private const val ERROR_PHASE_ID_NOT_VALID = "202"
        private const val ERROR_GROUP_ID_NOT_VALID = "203"
        private const val ERROR_AMBIT_ID_NOT_VALID = "204"
        private const val ERROR_SEASON_ID_NOT_VALID = "205"
        private const val ERROR_MATCH_ID_NOT_VALID = "206"
        private const val NOT_KNOWN_SUBSCRIBE_ENTITY = "210"
        private const val ERROR_REGISTERING_ENTITY = "211"
        private const val ERROR_UNSUBSCRIBING_TO_ENTITY = "212"
        private const val ERROR_UPDATING_REGISTERED_USER = "213"
        private const val ERROR_REGISTERING_USER = "214"
        private const val ERROR_UNREGISTERING = "215"
        private const val ERROR_UNREGISTERING_TEAMS = "216"
        private const val ERROR_PLAYER_ID_NOT_VALID = "217"
        /**
         * Unlike the 2xx codes above, these two are short numbers, but they are still matched as
         * exact strings, so "16" matches and "016" does not.
         */
        private const val ERROR_STADIUM_NOT_VALID = "16"
        private const val ERROR_TEAM_ID_NOT_VALID = "7"

        /**
         * A custom getter runs on every read, so the text is fetched from resources each time
         * rather than cached.
         */
        val iSpotDirectAdsError: String
            get() = Application.getInstance().getString(R.string.ispot_direct_ads_default_error)

        /**
         * Without an id parameter the code never reaches errorCodeTranscription, so even a code
         * such as "203" comes back unformatted, as returned by getString(context, "err_203").
         */
        fun initialDataError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.initial_data_error) else getString(Application.getInstance(), "err_$errorCode")

        /**
         * The id argument is optional and only matters when the code is in the format set; with no
         * id, the placeholder receives an empty string.
         */
        fun competitionsError(errorCode: String?, ambitId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.competitions_error) else errorCodeTranscription(errorCode, ambitId)

        fun phasesError(errorCode: String?, competitionId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.phases_error) else errorCodeTranscription(errorCode, competitionId)

        fun groupsError(errorCode: String?, cpId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.groups_error) else errorCodeTranscription(errorCode, cpId)

        /**
         * Here the extra argument holds tokens rather than an entity id, but it is inserted into
         * the message in exactly the same way.
         */
        fun registerForPushError(errorCode: String?, tokens: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.register_for_push_error) else errorCodeTranscription(errorCode, tokens)

        fun unregisterForPushError(errorCode: String?, pId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.unregister_for_push_error) else errorCodeTranscription(errorCode, pId)

        /**
         * The subscribing flag only picks the default message for a null code; once a code is
         * present, both directions share the same transcription.
         */
        fun subscribeToEntityError(errorCode: String?, subscribing: Boolean, aux: String? = null) = if (errorCode == null) Application.getInstance().getString(if (subscribing) R.string.subscribe_to_entity_error else R.string.unsubscribe_to_entity_error) else errorCodeTranscription(errorCode, aux)

        /**
         * Each function from here to notificationsError follows the same no-format path: the
         * default message on null, otherwise the "err_" lookup.
         */
        fun sponsorsError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.sponsors_error) else getString(Application.getInstance(), "err_$errorCode")

        fun clubsSearchError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.clubs_search_error) else getString(Application.getInstance(), "err_$errorCode")

        fun teamsSearchError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.teams_search_error) else getString(Application.getInstance(), "err_$errorCode")

        fun playersSearchError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.players_search_error) else getString(Application.getInstance(), "err_$errorCode")

        fun notificationsError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.notifications_error) else getString(Application.getInstance(), "err_$errorCode")

        /**
         * These three fixed messages do not depend on any error code.
         */
        val clubNotSubscribable: String
            get() = Application.getInstance().getString(R.string.club_not_subscribable)

        val teamNotSubscribable: String
            get() = Application.getInstance().getString(R.string.team_not_subscribable)

        val playerNotSubscribable: String
            get() = Application.getInstance().getString(R.string.player_not_subscribable)

        /**
         * The default message is competition_error, which is distinct from the plural
         * competitions_error used by competitionsError.
         */
        fun competitionError(errorCode: String?, groupId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.competition_error) else errorCodeTranscription(errorCode, groupId)

        val youtubeVideoDetailsError: String
            get() = Application.getInstance().getString(R.string.youtube_video_details_error)

        fun resultsError(errorCode: String?, gId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.results_error) else errorCodeTranscription(errorCode, gId)

        fun previewError(errorCode: String?, matchId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.preview_error) else errorCodeTranscription(errorCode, matchId)

        fun classificationsError(errorCode: String?, gId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.classifications_error) else errorCodeTranscription(errorCode, gId)

        fun calendarError(errorCode: String?, groupId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.calendar_error) else errorCodeTranscription(errorCode, groupId)

        fun scorersError(errorCode: String?, groupId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.scorers_error) else errorCodeTranscription(errorCode, groupId)

        /**
         * Unlike the neighbouring group-based functions, goalkeepersError takes no id, so its
         * codes are never formatted.
         */
        fun goalkeepersError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.goalkeepers_error) else getString(Application.getInstance(), "err_$errorCode")

        fun admonitionsError(errorCode: String?, groupId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.admonitions_error) else errorCodeTranscription(errorCode, groupId)

        fun committeError(errorCode: String?, groupId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.committe_error) else errorCodeTranscription(errorCode, groupId)

        fun fairPlayError(errorCode: String?, groupId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.fair_play_error) else errorCodeTranscription(errorCode, groupId)

        fun stadiumError(errorCode: String?, stadiumId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.stadium_error) else errorCodeTranscription(errorCode, stadiumId)

        fun playerError(errorCode: String?, playerId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.player_error) else errorCodeTranscription(errorCode, playerId)

        fun matchRecordError(errorCode: String?, matchId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.match_record_error) else errorCodeTranscription(errorCode, matchId)

        fun teamError(errorCode: String?, teamId: String? = null) = if (errorCode == null) Application.getInstance().getString(R.string.team_error) else errorCodeTranscription(errorCode, teamId)

        fun wannaSeeError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.wanna_see_error) else getString(Application.getInstance(), "err_$errorCode")

        fun senderosError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.senderos_error) else getString(Application.getInstance(), "err_$errorCode")

        /**
         * A null code yields the no_photos text rather than a resource named after the function.
         */
        fun photosError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.no_photos) else getString(Application.getInstance(), "err_$errorCode")

        fun federationsError(errorCode: String?) = if (errorCode == null) Application.getInstance().getString(R.string.federations_error) else getString(Application.getInstance(), "err_$errorCode")

        // Messages for these codes take the related id as a format argument.
        private fun errorCodeTranscription(code: String, aux: String?): String {
            // The Application instance serves as the Context for both the lookup and the format
            // source.
            val context = Application.getInstance()
            // The code string is matched exactly against the constants, with no trimming or
            // numeric parsing.
            return when (code) {
                // When the code is in this set, the looked-up text is treated as a format pattern.
                ERROR_COMPETITION_ID_NOT_VALID, ERROR_PHASE_ID_NOT_VALID, ERROR_GROUP_ID_NOT_VALID,
                ERROR_AMBIT_ID_NOT_VALID, ERROR_SEASON_ID_NOT_VALID, ERROR_MATCH_ID_NOT_VALID,
                NOT_KNOWN_SUBSCRIBE_ENTITY, ERROR_REGISTERING_ENTITY, ERROR_UNSUBSCRIBING_TO_ENTITY,
                ERROR_UPDATING_REGISTERED_USER, ERROR_REGISTERING_USER, ERROR_UNREGISTERING,
                ERROR_UNREGISTERING_TEAMS, ERROR_PLAYER_ID_NOT_VALID, ERROR_STADIUM_NOT_VALID,
                ERROR_TEAM_ID_NOT_VALID -> {
                    // If aux is null, "" is substituted. For example, code "206" with matchId
                    // "9001" looks up "err_206" and passes that text to String.format with "9001"
                    // as its argument.
                    String.format(getString(context, "err_$code"), aux ?: "")
                }

                else -> getString(context, "err_$code")
            }
        }

        /**
         * Like the other properties below, this returns a fixed message that has no code
         * parameter.
         */
        val newDetailsError: String
            get() = Application.getInstance().getString(R.string.new_details_error)

        /**
         * The property name and its resource name differ: newsError reads
         * problem_loading_home_news.
         */
        val newsError: String
            get() = Application.getInstance().getString(R.string.problem_loading_home_news)

        val iSpotClientDataError: String
            get() = Application.getInstance().getString(R.string.ispot_client_data_default_error)

        val iSpotAddUserError: String
            get() = Application.getInstance().getString(R.string.ispot_add_user_default_error)

        val iSpotNotificationsError: String
            get() = Application.getInstance().getString(R.string.ispot_notifications_default_error)

        /**
         * The resource read here is notifications_needed_default_error, so the name reflects a
         * needed permission state rather than a failed request.
         */
        val activateNotificationsError: String
            get() = Application.getInstance().getString(R.string.notifications_needed_default_error)
    }
}
