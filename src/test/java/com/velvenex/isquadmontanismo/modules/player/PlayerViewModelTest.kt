/*
 * Checks PlayerViewModel's player loading and its follow and unfollow requests against StubServer.
 * Following reads the push id from the app's preferences, so the test first asks with none stored,
 * then stores one and repeats. Every answer is awaited by running the main looper until the
 * LiveData leaves LOADING.
 */
package com.velvenex.isquadmontanismo.modules.player

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The player screen's data and following a player, through PlayerViewModel and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {

    companion object {
        /**
         * Started once before any test of the class.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        val deadline = System.currentTimeMillis() + 10_000
        // A null value ends the loop at once, and the !! below then throws.
        while (value?.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun thePlayerOfTheIdComesWithHisTeamSeasonsAndSanctions() {
        val viewModel = PlayerViewModel()
        viewModel.player("9003", "22")
        val player = viewModel.playerLiveData.answer().data!!

        assertEquals("Sanz, Diego", player.name())
        // Player 9003 has a single team, 502, marked as the main one.
        assertEquals(listOf("502" to true), player.teams.map { it.identifier to it.isMainTeam })
        assertEquals(listOf("21", "22"), player.seasons()!!.map { it.identifier })
        assertEquals(listOf("Protestar"), player.sanctions!!.map { it.reason })
    }

    @Test
    fun followingGoesToTheServerWithThePushIdAndOnlyWithIt() {
        val viewModel = PlayerViewModel()
        viewModel.player("9002", "22")
        val player = viewModel.playerLiveData.answer().data!!

        // No push id stored: the app asks for notifications first, and nothing reaches the server.
        viewModel.subscribeToPlayer(player)
        // The special flag marks the missing push id case, as opposed to a server error.
        assertTrue(viewModel.subscribeToPlayerLiveData.answer().exception!!.special)

        // commit writes the preference synchronously, so the next subscribe already reads
        // "P-player".
        Application.getInstance().prefs.edit().putString("PUSH_ID", "P-player").commit()
        viewModel.subscribeToPlayer(player)
        assertEquals(Resource.Status.SUCCESS, viewModel.subscribeToPlayerLiveData.answer().status)
        // The player's string identifier is passed as a Long.
        viewModel.unsubscribeToPlayer(player.identifier.toLong())
        assertEquals(Resource.Status.SUCCESS, viewModel.unsubscribeToPlayerLiveData.answer().status)
        // The server no longer holds the subscription.
        viewModel.unsubscribeToPlayer(player.identifier.toLong())
        // The second unsubscribe fails because the server no longer holds the subscription, and
        // the message names the push id.
        assertEquals("No se ha podido cancelar la suscripción (P-player).", viewModel.unsubscribeToPlayerLiveData.answer().exception!!.message())
    }
}
