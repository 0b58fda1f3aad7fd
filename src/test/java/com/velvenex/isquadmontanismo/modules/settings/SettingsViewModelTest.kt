/*
 * Checks SettingsViewModel.registerPush against StubServer with FirebaseTokenShadow applied.
 * Registering keeps PUSH_ID in the app preferences, unregistering removes it, and a second
 * unregister ends in an error. push() calls registerPush on the given view model, then runs the
 * main looper every 10 ms while registerLiveData shows LOADING, for ten seconds at most, and
 * returns the value left there.
 */
package com.velvenex.isquadmontanismo.modules.settings

import android.os.Looper
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.FirebaseTokenShadow
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The settings' notifications switch: the push id registered with the server and unregistered. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FirebaseTokenShadow::class])
class SettingsViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /** What registerPush ends with, letting the main looper run until it comes. */
    private fun SettingsViewModel.push(register: Boolean): Resource<Boolean> {
        registerPush(register)
        val deadline = System.currentTimeMillis() + 10_000
        // The wait relies on registerPush setting LOADING before it returns; a value that is not
        // LOADING ends the loop at once, and after ten seconds the value is returned as it stands.
        while (registerLiveData.value?.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return registerLiveData.value!!
    }

    @Test
    fun thePushIdIsKeptOnceRegisteredAndForgottenOnceUnregistered() {
        val prefs = Application.getInstance().prefs
        val viewModel = SettingsViewModel()

        assertEquals(Resource.Status.SUCCESS, viewModel.push(true).status)
        assertNotNull(prefs.getString("PUSH_ID", null))

        assertEquals(Resource.Status.SUCCESS, viewModel.push(false).status)
        assertFalse(prefs.contains("PUSH_ID"))

        // With no push id left the server refuses, and the screen gets the unregistering error.
        val again = viewModel.push(false)
        assertEquals(Resource.Status.ERROR, again.status)
        assertFalse(viewModel.registering)
        // The expected text comes from ErrorHelper.unregisterForPushError with the code and text
        // the refusal carries, so a change to that helper's wording moves with the test.
        assertEquals(ErrorHelper.unregisterForPushError("215", "NOT_DEFINED"), again.exception!!.message())
    }
}
