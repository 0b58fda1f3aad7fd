/*
 * Checks MainViewModel's two logins against StubServer. The iSquad login gives member data for the
 * right password and an ERROR carrying the server's message for a wrong one. The Twitter login
 * first gets a session from TwitterAuthClient, then asks the view model for that user's profile.
 * Each result is read through settled, which runs the main looper until the LiveData leaves
 * LOADING.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's member logins (MainViewModel) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelLoginTest {

    companion object {
        /**
         * Started once before any test of the class.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    private fun <T> settled(liveData: LiveData<Resource<T>>): Resource<T> {
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike HomeViewModelTest's helper, this does not wait out a null value. A null ends the
        // loop at once and the !! below throws.
        while (liveData.value?.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return liveData.value!!
    }

    @Test
    fun iSquadLoginGivesTheMemberOnlyForTheRightPassword() {
        val viewModel = MainViewModel()

        // The right password: the member comes back with id, names and token.
        viewModel.loginIsquad("ana", "cumbre")
        val member = settled(viewModel.loginIsquadDataLiveData)
        assertEquals(Resource.Status.SUCCESS, member.status)
        assertEquals(listOf("4401", "Ana", "Ruiz Gil", "tk-4401"), member.data!!.run { listOf(id, nombre, apellidos, tokenId) })

        // The same LiveData is reused, so this answer replaces the successful one.
        viewModel.loginIsquad("ana", "otra")
        val refused = settled(viewModel.loginIsquadDataLiveData)
        assertEquals(Resource.Status.ERROR, refused.status)
        assertEquals("Usuario o contraseña incorrectos", refused.exception?.message())
    }

    @Test
    fun twitterLoginGivesTheSignedInUsersProfile() {
        // setup gives a resumed activity for authorize to work with.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var session: TwitterSession? = null
        // The session's user id is what userData needs, so the view model is created only after
        // this callback has answered.
        TwitterAuthClient().authorize(activity, object : Callback<TwitterSession>() {
            override fun success(result: Result<TwitterSession>) { session = result.data }
            // An authorization failure is rethrown instead of leaving session null until the
            // timeout.
            override fun failure(exception: TwitterException) = throw exception
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (session == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val viewModel = MainViewModel()

        // session!! fails if authorization gave no answer within ten seconds.
        viewModel.userData(session!!.userId)

        val user = settled(viewModel.userDataLiveData).data!!
        assertEquals(listOf("Ana Ruiz", "ExampleAccount"), listOf(user.name, user.screenName))
    }
}
