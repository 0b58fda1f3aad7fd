/*
 * Builds an ACTION_EDIT calendar intent for a Prueba and starts it from the activity, so the
 * system calendar opens a prefilled event for the user to save. Invoking the object as a () ->
 * Unit runs this once. Any exception while building or starting the intent is caught and reported
 * to the user with an OK alert.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.provider.CalendarContract
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import java.util.Calendar
import java.util.Date

internal class AddCalendarPruebaAction(
    private val prueba: Prueba,
    private val date: Date,
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        addEvent()
    }

    private fun addEvent() {

        try {

            val intent = Intent(Intent.ACTION_EDIT).apply {
                type = "vnd.android.cursor.item/event"
                putExtra(
                    CalendarContract.Events.EVENT_LOCATION,
                    prueba.direccion
                )
                putExtra(CalendarContract.Events.TITLE, prueba.nombre)
                putExtra(CalendarContract.Events.DESCRIPTION, prueba.descripcion)
                putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    date.time
                )
                // The end time is fechaFinDate when present and the start date otherwise, so a
                // start of 10:00 with no fechaFinDate gives an event from 10:00 to 10:00.
                val calendar = Calendar.getInstance()
                prueba.fechaFinDate?.also {
                    calendar.time = it
                } ?: run {
                    calendar.time = date
                }
                putExtra(
                    CalendarContract.EXTRA_EVENT_END_TIME,
                    calendar.time.time
                )
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            // If no app can handle the intent, or the data throws, execution lands here and the
            // user sees a Prueba-specific warning instead of a crash.
            e.printStackTrace()
            DialogHelper.getInstance().showOKAlert(
                activity,
                R.string.problem_happened_with_calendar_title,
                R.string.problem_happened_with_calendar_description_prueba,
                R.drawable.ic_warning_circle
            )
        }
    }
}
