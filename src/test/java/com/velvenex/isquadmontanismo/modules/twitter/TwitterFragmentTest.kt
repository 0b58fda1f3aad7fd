/*
 * Shows TwitterFragment in a bare FragmentActivity, with a TwitterSession set active in
 * TwitterCore and StubServer answering, and follows and then unfollows the account from the header
 * button. Three things show the state on screen and on the server: the screen's friendsLiveData
 * filling the follower count and label, followLiveData after each click, and a fresh
 * TwitterViewModel's friends lookup. idleUntil runs the main looper every 10 ms until its
 * condition holds or ten seconds pass, and does not fail on its own.
 */
package com.velvenex.isquadmontanismo.modules.twitter

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterSession
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Twitter screen and its view model against the stand-in server, with a signed-in session. */
@RunWith(RobolectricTestRunner::class)
class TwitterFragmentTest {

    /** The screen's host must take its interaction listener, as MainActivity does. */
    class Host : FragmentActivity(), TwitterFragment.TwitterFragmentInteractionListener

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun TwitterViewModel.connections(): List<String> {
        friends("ExampleClub")
        idleUntil { friendsLiveData.value?.status != Resource.Status.LOADING }
        return friendsLiveData.value!!.data!!.flatMap { it.connections.orEmpty() }
    }

    @Test
    fun headerShowsTheAccountAndTheButtonFollowsAndUnfollowsIt() {
        TwitterCore.getInstance().sessionManager.activeSession = TwitterSession(2002, "ExampleAccount", "tw-token-2002", "tw-secret-2002")
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val screen = TwitterFragment.newInstance()
        // commitNow attaches the fragment at once, so its view exists for the lookups right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val followers = screen.requireView().findViewById<TextView>(R.id.footballFederationFollowersTextView)
        val button = screen.requireView().findViewById<TextView>(R.id.followUnfollowTextView)
        idleUntil { screen.viewModel.friendsLiveData.value?.status == Resource.Status.SUCCESS }
        assertEquals("87 seguidores", followers.text.toString())
        assertEquals("Seguir", button.text.toString())

        button.performClick()
        idleUntil { screen.viewModel.followLiveData.value?.status == Resource.Status.SUCCESS }
        assertEquals("Dejar de seguir", button.text.toString())
        // A new TwitterViewModel sends its own friends request, so the connection comes from the
        // server's current state and not from the screen's LiveData.
        assertEquals(listOf("following"), TwitterViewModel().connections())

        button.performClick()
        // followLiveData may still hold SUCCESS from the follow, so waiting on it could end at
        // once; the label turning back to Seguir marks the unfollow as done.
        idleUntil { button.text.toString() == "Seguir" }
        assertEquals(listOf("none"), TwitterViewModel().connections())
    }
}
