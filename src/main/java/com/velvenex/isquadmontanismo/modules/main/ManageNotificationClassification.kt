/*
 * Waits 300 ms, then passes competition, phase and group ids as text to the activity's
 * loadCompetition, with a flag to open the classification.
 */
package com.velvenex.isquadmontanismo.modules.main

import kotlinx.coroutines.delay

internal class ManageNotificationClassification(private val competitionId: Long, private val phaseId: Long, private val groupId: Long, private val activity: MainActivity) {

    suspend fun execute() {
        delay(300)
        val params = HashMap<String, String>()
        params["competitionId"] = "" + competitionId
        params["phaseId"] = "" + phaseId
        params["groupId"] = "" + groupId
        // The keys match the calendar handler's, and only this flag key differs, so
        // loadCompetition opens the classification view.
        params["shouldOpenClassification"] = "1"
        activity.loadCompetition(params, true, true)
    }
}
