/*
 * Waits 300 ms, then gives the activity's loadCompetition the competition, phase, group, match and
 * match day ids as text, with a flag to open the match record.
 */
package com.velvenex.isquadmontanismo.modules.main

import kotlinx.coroutines.delay

internal class ManageNotificationRecord(private val competitionId: Long, private val phaseId: Long, private val groupId: Long, private val matchId: Long, private val matchDay: Long, private val activity: MainActivity) {

    suspend fun execute() {
        delay(300)
        val params = HashMap<String, String>()
        params["competitionId"] = "" + competitionId
        params["phaseId"] = "" + phaseId
        params["groupId"] = "" + groupId
        params["matchId"] = "" + matchId
        params["matchDay"] = "" + matchDay
        // Only this flag key separates the request from the preview one built with the same ids.
        params["shouldOpenRecord"] = "1"
        activity.loadCompetition(params, true, true)
    }
}
