/*
 * Calls SenderosViewModel's requests against StubServer, which is started once for the class, and
 * checks the Resource each request leaves in its LiveData. The cases are the catalogue with its
 * types and difficulties, a trail's photos or an error for a trail with none, and a town's
 * forecast. The tests share answer(): it observes the LiveData, fires the request, then runs the
 * main looper every 10 ms until a non-LOADING value arrives or ten seconds pass.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.os.Looper
import androidx.lifecycle.LiveData
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trail catalogue's requests (SenderosViewModel) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SenderosViewModelTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }

        /** The first answer a request leaves in its LiveData, letting the main looper run until it comes. */
        fun <T> answer(liveData: LiveData<Resource<T>>, request: () -> Unit): Resource<T> {
            var answer: Resource<T>? = null
            // The observer is added before request() runs, so an answer set straight away is not
            // missed; LOADING values are skipped, so the wait ends on SUCCESS or ERROR.
            liveData.observeForever { if (it.status != Resource.Status.LOADING) answer = it }
            request()
            val deadline = System.currentTimeMillis() + 10_000
            while (answer == null && System.currentTimeMillis() < deadline) {
                // Robolectric runs main-looper work only when it is idled, so sleeping alone would
                // never deliver the LiveData value.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return answer ?: throw AssertionError("no answer")
        }
    }

    private val viewModel = SenderosViewModel()

    @Test
    fun catalogueComesWithItsTypesAndDifficulties() {
        val senderos = answer(viewModel.senderosLiveData) { viewModel.senderos() }.data!!

        assertEquals(listOf("PR-A 1", "SL-A 20", "PR-A 52", "SL-A 7"), senderos.senderos.map { it.matricula })
        assertEquals(listOf("PR", "SL"), senderos.tipos.map { it.codigo })
        assertEquals(listOf("Baja", "Media", "Alta"), senderos.dificultades.map { it.dificultad })
    }

    @Test
    fun aTrailsPhotosLoadAndATrailWithoutPhotosIsAnError() {
        val photos = answer(viewModel.photoLiveData) { viewModel.fotosSendero("1") }
        assertEquals(listOf("https://img.velvenex.example/pra1-1.jpg", "https://img.velvenex.example/pra1-2.jpg"),
            photos.data!!.photos.map { it.url })

        // A second view model gives a photoLiveData with no value yet; observing the first one
        // again would hand its earlier SUCCESS straight to the new observer.
        val other = SenderosViewModel()
        val none = answer(other.photoLiveData) { other.fotosSendero("2") }
        assertEquals(Resource.Status.ERROR, none.status)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_photos), none.exception?.message())
    }

    @Test
    fun forecastComesForTheTrailsTown() {
        val context = RuntimeEnvironment.getApplication()
        val prediccion = answer(viewModel.prediccionLiveData) { viewModel.getPrediccionSendero(context, "Monachil", 37.1333, -3.5380) }

        assertEquals(Resource.Status.SUCCESS, prediccion.status)
        assertTrue(prediccion.data!!.listDias.isNotEmpty())
    }
}
