package com.velvenex.isquadmontanismo

import android.os.Looper
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push token goes to iSpot at the app's start, once per federation. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseTokenShadow::class])
class ApplicationPushRegistrationTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /** Lets the main looper and the requests run until until() holds, or 10 s have passed. */
    private fun settle(until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + if (until()) 0 else 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (!until() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun theTokenIsSentAtStartOncePerFederation() {
        val app = RuntimeEnvironment.getApplication() as Application
        val prefs = getPrefs(app)
        FirebaseTokenShadow.token = "token-1"

        // The test's Application has just started: the token goes for the default client.
        settle { prefs.getBoolean("iSpotAlreadySent", false) }
        assertEquals("token-1", prefs.getString("registeredFirebaseToken", null))
        assertEquals("61", prefs.getString("iSpotAlreadySentPid", null))

        // Next start, same federation: nothing is sent, even with another token.
        FirebaseTokenShadow.token = "token-2"
        app.onCreate()
        val timeout = System.currentTimeMillis() + 1_000
        settle { System.currentTimeMillis() > timeout }
        assertEquals("token-1", prefs.getString("registeredFirebaseToken", null))

        // Another federation chosen: the token goes again, for its client.
        prefs.edit().putString("constanteFederacion", Gson().toJson(Federation("2", "62", "FAM 2", null))).commit()
        app.onCreate()
        settle { prefs.getString("iSpotAlreadySentPid", null) == "62" }
        assertEquals("token-2", prefs.getString("registeredFirebaseToken", null))
    }
}
