package com.velvenex.isquadmontanismo.modules.stadium

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Stadium
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.ScreensHost
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stadium screen (J39): its details and where "see in maps" leads. */
@RunWith(RobolectricTestRunner::class)
class StadiumFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    private fun team(stadiumId: String) = Team(stadiumId, null, null, null, null, stadiumId, "CAMPO", null,
        null, null, null, null, null, null, null, null, null)

    /** The map intent the screen starts for the stadium of the given id. */
    private fun mapsIntent(stadiumId: String): Intent {
        val host = ScreensHost.show(StadiumFragment.newInstance(team(stadiumId))) {
            it.findViewById<TextView>(R.id.capacityTextView).text.isNotEmpty()
        }
        host.findViewById<TextView>(R.id.seeInMapsTextView).performClick()
        return shadowOf(host).nextStartedActivity
    }

    @Test
    fun mapsOpensTheStadiumsLinkOrElseItsCoordinatesInGoogleMaps() {
        val linked = mapsIntent("301")
        assertEquals(Intent.ACTION_VIEW, linked.action)
        assertEquals(Uri.parse("https://maps.example/301"), linked.data)

        // A stadium the app already has, with no link of its own.
        RestRepository.getInstance().stadiums["399"] = Stadium("399", "Campo", null, "800", null, null, null,
            null, null, null, 37.25, -3.5, null)
        val located = mapsIntent("399")
        assertEquals("geo:37.25,-3.5?q=lat,lng(label)", located.data.toString())
        assertEquals("com.google.android.apps.maps", located.`package`)
    }
}
