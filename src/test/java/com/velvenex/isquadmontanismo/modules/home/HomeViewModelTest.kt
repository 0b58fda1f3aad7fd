/*
 * Checks HomeViewModel's news and latest videos strips, after client data has been loaded through
 * the RestRepository singleton, which the view model then reads. The companion helpers are shared
 * with NewsViewModelTest: one waits on a LiveData, the other loads the client data. Client 61 has
 * both news and videos, while client 62 has no channel and ends in the ERROR state.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home screen's news and latest videos strips, fed from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    companion object {
        /**
         * Started once before any test of the class.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }

        /** Lets the main looper run until the request's answer has replaced any loading state. */
        fun <T> settled(liveData: LiveData<Resource<T>>): Resource<T> {
            val deadline = System.currentTimeMillis() + 10_000
            // A null value also counts as waiting, since the view model may not have posted even
            // its loading state yet.
            while ((liveData.value == null || liveData.value!!.status == Resource.Status.LOADING)
                && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            // On timeout this returns whatever value is there. If it is still null, the !! throws.
            return liveData.value!!
        }

        /** The client's data (its news site and YouTube channel), as the splash screen loads it. */
        fun loadClientData(clientId: String) {
            // Set by the success callback, which the loop below lets run by idling the main
            // looper.
            var answered = false
            RestRepository.getInstance().clientData(clientId, object : RestApiCallback<ISpotClientDataResponse?> {
                override fun onSuccess(response: ISpotClientDataResponse?) { answered = true }
                // Rethrows a failed request from the callback rather than treating it as answered.
                override fun onFailure(throwable: Throwable) = throw throwable
            })
            val deadline = System.currentTimeMillis() + 10_000
            // No assertion follows the timeout. A missing answer shows up later, when the view
            // model's requests fail.
            while (!answered && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
    }

    @Test
    fun newsAndLatestVideosComeFromTheClientsSites() {
        loadClientData("61")
        val viewModel = HomeViewModel()

        // Both requests start before either is awaited, so they run side by side.
        viewModel.news()
        viewModel.latestYoutubeVideos()

        assertEquals(listOf("Abiertas las inscripciones de la Travesía", "Aviso de nieve"),
            settled(viewModel.newsLiveData).data!!.map { it.title })
        assertEquals(listOf("Ruta al Mulhacén", "Escalada en Los Cahorros"),
            settled(viewModel.latestYoutubeVideos).data!!.map { it.titulo })
    }

    @Test
    fun aClientWithoutYoutubeChannelGetsTheVideosErrorState() {
        loadClientData("62")
        val viewModel = HomeViewModel()

        viewModel.latestYoutubeVideos()

        assertEquals(Resource.Status.ERROR, settled(viewModel.latestYoutubeVideos).status)
    }
}
