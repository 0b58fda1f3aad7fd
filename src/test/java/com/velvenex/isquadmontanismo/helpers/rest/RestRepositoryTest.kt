/*
 * Calls RestRepository the way the app's screens do, against StubServer started once for the
 * class. Each request's callback result is caught by answer, which runs the main looper until the
 * result comes. The tests check the parsed initial data, news pages, accent-insensitive search, a
 * subscribe and cancel sequence, and failures from the server and from HTTP arriving through
 * onFailure.
 */
package com.velvenex.isquadmontanismo.helpers.rest

import android.os.Looper
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException

/** RestRepository against the stand-in server, as the app's screens call it. */
@RunWith(RobolectricTestRunner::class)
class RestRepositoryTest {

    companion object {
        /**
         * The stub server starts once, before any test in the class runs.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /**
     * A getter, so each use fetches the singleton again.
     */
    private val repository get() = RestRepository.getInstance()

    /** What a request hands its callback, letting the main looper run until it comes. */
    private fun <T> answer(request: (RestApiCallback<T>) -> Unit): Result<T> {
        var result: Result<T>? = null
        request(object : RestApiCallback<T> {
            override fun onSuccess(response: T) { result = Result.success(response) }
            override fun onFailure(throwable: Throwable) { result = Result.failure(throwable) }
        })
        // The wait is capped at 10 seconds.
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the callback if it was posted there, and the short sleep
            // gives the request time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If the deadline passes with no answer, result is still null and the !! throws, failing
        // the test.
        return result!!
    }

    @Test
    fun initialDataGivesTheSeasonsTheirCompetitionsAndTheEvents() {
        val response = answer<InitialDataResponse?> { repository.initialData(it) }.getOrThrow()!!

        // Once the initial data has arrived, the repository answers season and group queries from
        // what it stored.
        assertEquals("22", repository.activeSeasonId())
        assertEquals(listOf("Grupo 1"), repository.groups("22", "1", "11")?.map { it.name() })
        val prueba = response.pruebas!!.first()
        // The stand-in dates it 3 days from the day it runs.
        val inThreeDays = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 3) }.time
        // Only the calendar dates are compared, so the time of day the test runs at does not
        // matter. The same day is also kept as a "dd/MM/yyyy" string.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(inThreeDays), SimpleDateFormat("yyyy-MM-dd").format(prueba.getFechaIniDate()!!))
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(inThreeDays), prueba.fechaIniStr)
    }

    @Test
    fun newsComeByPagesFromTheClientsNewsSite() {
        // The client data is loaded before any news request.
        answer<ISpotClientDataResponse?> { repository.clientData("61", it) }.getOrThrow()

        // Pages count from 0, so page 1 is the second page.
        val secondPage = answer<List<New>?> { repository.news(1, it) }.getOrThrow()!!
        assertEquals(listOf("Asamblea general", "Nuevos cursos de la escuela"), secondPage.map { it.title })
        // A page past the last one succeeds with an empty list rather than a failure or null.
        assertEquals(emptyList<New>(), answer<List<New>?> { repository.news(3, it) }.getOrThrow())
    }

    @Test
    fun searchFindsTeamsByTheirNameWhateverItsAccents() {
        // The query "pena" finds "Peña", so accents are ignored when matching.
        val teams = answer<List<SearchTeam>?> { repository.searchTeams("pena", it) }.getOrThrow()!!

        assertEquals(listOf("Cd Peña Alta"), teams.map { it.name() })
        assertEquals(listOf("Liga Regional Preferente"), teams.first().competitionNames())
    }

    @Test
    fun subscriptionIsKeptUntilCancelledAndCannotBeCancelledTwice() {
        // commit writes the push id at once, before the request reads it; it shows up again in the
        // error message below.
        Application.getInstance().prefs.edit().putString("PUSH_ID", "P-test").commit()
        fun subscribe(subscribe: Boolean) =
            answer<SubscribeToEntityResponse?> { repository.subscribeToEntity(subscribe, SubscribableEntity.Team, "501", it) }

        assertTrue(subscribe(true).getOrThrow()!!.isOK())
        assertTrue(subscribe(false).getOrThrow()!!.isOK())
        // Cancelling a second time fails, and the server's message, which includes the push id,
        // becomes the throwable's message.
        assertEquals("No se ha podido cancelar la suscripción (P-test).", subscribe(false).exceptionOrNull()!!.message)
    }

    @Test
    fun failureAnswersReachTheCallbackAsErrors() {
        // Group 999 is rejected, and the server's error message arrives through onFailure.
        val unknownGroup = answer<List<com.velvenex.isquadmontanismo.entities.Match>?> { repository.results("999", 1, it) }
        assertEquals("Grupo no válido (9991).", unknownGroup.exceptionOrNull()!!.message)

        val missingPost = answer<String?> { repository.newDetails("http://news.example/post/no-such", it) }
        // A missing news page comes back as a retrofit HttpException that carries code 404.
        assertEquals(404, (missingPost.exceptionOrNull() as HttpException).code())
    }
}
