/*
 * Checks RutasViewModel's elevation request against StubServer: a line of 120 points brings
 * heights for only its first 95, and an empty line gives an error that is reported once. answer,
 * taken from SenderosViewModelTest, takes the LiveData and the call that fills it and gives back
 * the resulting Resource.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.modules.rutas.SenderosViewModelTest.Companion.answer
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner

/** The trail map's elevation requests (RutasViewModel) against the stand-in elevation service. */
@RunWith(RobolectricTestRunner::class)
class RutasViewModelTest {

    companion object {
        /**
         * Started once before any test of the class.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /**
     * JUnit creates a new instance for each test, so each test gets its own view model.
     */
    private val viewModel = RutasViewModel()

    @Test
    fun heightsComeForTheFirst95PointsOfTheLine() {
        // 120 points, 0.001 degrees of latitude apart at a fixed longitude. That is more than 95,
        // so only latitudes 37.000 to 37.094 should get heights.
        val points = (0 until 120).map { GeoPoint(37.0 + it * 0.001, -3.5) }
        val polyline = Polyline().apply { setPoints(points) }

        val heights = answer(viewModel.localizacionLiveData) { viewModel.altimetria(polyline) }.data!!.results

        // The coordinates are compared in order and exactly, so the answer must return the points
        // in the order they were sent.
        assertEquals(points.take(95).map { it.latitude to it.longitude }, heights.map { it.location.lat to it.location.lng })
    }

    @Test
    fun aFailedRequestIsReportedOnceThroughOnError() {
        // An empty line gives an ERROR state.
        val failed = answer(viewModel.localizacionLiveData) { viewModel.altimetria(Polyline()) }

        assertEquals(Resource.Status.ERROR, failed.status)
        val event = viewModel.onError().value!!
        // The event gives its content only once: the first read returns the error message and the
        // second returns null, so one error is shown a single time.
        assertEquals(failed.exception?.message(), event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
    }
}
