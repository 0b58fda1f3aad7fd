// Not compiled yet: it needs MainActivity in the build (WannaSeeFragment and the card actions name it). Move it to src/test/java then.
package com.velvenex.isquadmontanismo.modules.main

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import androidx.appcompat.app.AlertDialog
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The event card's actions as MainActivity runs them (J28 calendar, J30 map and sign-up), on the stand-in server's events. */
@RunWith(RobolectricTestRunner::class)
class PruebaActionsTest {

    private lateinit var pruebas: List<Prueba>
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        StubServer.start()
        var loaded: InitialDataResponse? = null
        RestRepository.getInstance().initialData(object : RestApiCallback<InitialDataResponse?> {
            override fun onSuccess(response: InitialDataResponse?) { loaded = response }
            override fun onFailure(throwable: Throwable) = throw throwable
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        pruebas = loaded!!.pruebas!!
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clearNextStartedActivities()
    }

    private fun millis(date: String) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!.time

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aComingEventGoesToTheCalendarFromItsStartToItsEndOnceConfirmed() {
        activity.addCalendarPrueba(pruebas[0])
        confirm()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, intent.action)
        assertEquals("vnd.android.cursor.item/event", intent.type)
        assertEquals("TRAVESIA SIERRA NEVADA", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("PLAZA MAYOR 1", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertEquals("Travesía por las cumbres de Sierra Nevada.", intent.getStringExtra(CalendarContract.Events.DESCRIPTION))
        assertEquals(millis("2030-06-14"), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(millis("2030-06-15"), intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))

        // Without an end date the event ends when it starts.
        activity.addCalendarPrueba(pruebas[1])
        confirm()
        assertEquals(millis("2030-09-20"), shadowOf(activity).nextStartedActivity.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))

        // A past event is only told about.
        activity.addCalendarPrueba(pruebas[0].copy(fechaIni = "2020-06-14"))
        confirm()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theMapOpensAtTheEventsCoordinatesAndSignUpAtItsPage() {
        activity.locationPrueba(pruebas[0])
        val map = shadowOf(activity).nextStartedActivity
        assertEquals("geo:36.9594,-3.3586", map.dataString)
        assertEquals("com.google.android.apps.maps", map.`package`)
        activity.inscripcionPrueba(pruebas[0])
        assertEquals("https://inscripciones.fam.example/travesia", shadowOf(activity).nextStartedActivity.dataString)

        // Without coordinates or a sign-up page nothing opens.
        activity.locationPrueba(pruebas[2])
        activity.inscripcionPrueba(pruebas[1])
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
