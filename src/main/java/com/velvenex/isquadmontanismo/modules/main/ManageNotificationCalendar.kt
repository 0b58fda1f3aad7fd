/*
 * Waits 300 ms, then asks the activity to load a competition from a string map of competition,
 * phase and group ids plus a flag to open the calendar.
 */
package com.velvenex.isquadmontanismo.modules.main

import kotlinx.coroutines.delay

internal class ManageNotificationCalendar(private val competitionId: Long, private val phaseId: Long, private val groupId: Long, private val activity: MainActivity) {

    suspend fun execute() {
        delay(300)
        val params = HashMap<String, String>()
        // Prepending "" turns each Long into its decimal text, so 42 becomes "42".
        params["competitionId"] = "" + competitionId
        params["phaseId"] = "" + phaseId
        params["groupId"] = "" + groupId
        params["shouldOpenCalendar"] = "1"
        activity.loadCompetition(params, true, true)
    }
}
