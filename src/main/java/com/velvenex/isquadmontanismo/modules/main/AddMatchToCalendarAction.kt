/*
 * Opens the system calendar's event editor prefilled for a match. The location comes from the
 * preview's stadium, the title is "local vs visitor", the description is built from the match day
 * and group name, and the duration is a fixed 90 minutes. It runs when the object is invoked as a
 * () -> Unit, and failures are caught and turned into a warning alert.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.provider.CalendarContract
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import java.util.Calendar
import java.util.Date

internal class AddMatchToCalendarAction(
    private val match: Match,
    private val activity: MainActivity,
    private val matchDay: Int,
    private val groupName: String,
    private val matchDate: Date
) : () -> Unit {

    override fun invoke() {
        addEvent()
    }

    private fun addEvent() {

        try {

            val intent = Intent(Intent.ACTION_EDIT).apply {
                type = "vnd.android.cursor.item/event"
                // The preview must be non-null. If it is null, the !! throws, the catch below
                // shows the alert, and no event is opened.
                val preview = match.preview!!
                putExtra(
                    CalendarContract.Events.EVENT_LOCATION,
                    preview.stadiumName()
                )
                putExtra(
                    CalendarContract.Events.TITLE,
                    "${match.localName()} vs ${match.visitorName()}"
                )
                val eventFormat = activity.getString(R.string.calendar_match_event)
                // The format string receives matchDay and then groupName, so its placeholders must
                // take them in that order.
                val eventDescription = String.format(
                    eventFormat,
                    matchDay,
                    groupName
                )
                putExtra(CalendarContract.Events.DESCRIPTION, eventDescription)
                putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    matchDate.time
                )
                // The end time is the start plus 90 minutes, so a match at 18:00 ends at 19:30.
                val calendar = Calendar.getInstance().apply {
                    time = matchDate
                    add(Calendar.MINUTE, 90)
                }
                putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME,
                    calendar.time.time
                )
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            DialogHelper.getInstance().showOKAlert(
                activity,
                R.string.problem_happened_with_calendar_title,
                R.string.problem_happened_with_calendar_description,
                R.drawable.ic_warning_circle
            )
        }
    }
}
