/*
 * Asks TeamViewModel for team 501 and for the unknown 999, each with 22 as the second argument,
 * against StubServer. It checks the Resource left in teamLiveData: the team's details, crew,
 * matches and per-competition stats in match-day order, or an error. The answer() extension runs
 * the main looper every 10 ms while the value is LOADING, up to ten seconds, and then returns the
 * value.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The team screen's data, as TeamViewModel gets it from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /**
     * It is called after the request is sent; a null value ends the loop at once and the !! below
     * then fails, so the request must already have set LOADING or a result.
     */
    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        val deadline = System.currentTimeMillis() + 10_000
        while (value?.status == Resource.Status.LOADING && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return value!!
    }

    @Test
    fun theTeamOfTheIdComesWithItsCrewMatchesAndStandingsByMatchDay() {
        val viewModel = TeamViewModel()
        viewModel.team("501", "22")
        val team = viewModel.teamLiveData.answer().data!!

        assertEquals("Cd Peña Alta", team.name())
        assertEquals("958111111", team.phone)
        assertEquals(listOf("Lopez, Mario", "Garcia, Luis", "Martin, Pablo"), team.crew!!.map { it.name() })
        assertEquals(listOf("8001", "8004"), team.teamMatches!!.map { it.identifier })
        // The stats tabs read them by competition, in match-day order.
        assertEquals(listOf("1" to listOf(1, 2)), team.teamStats()!!.map { (competition, stats) -> competition to stats.map { it.matchDay } })
    }

    @Test
    fun anUnknownTeamIsAnError() {
        val viewModel = TeamViewModel()
        viewModel.team("999", "22")
        val answer = viewModel.teamLiveData.answer()

        assertEquals(Resource.Status.ERROR, answer.status)
        // Only the id inside the error message is checked, not the rest of its wording.
        assertTrue(answer.exception!!.message()!!.contains("999"))
    }
}
