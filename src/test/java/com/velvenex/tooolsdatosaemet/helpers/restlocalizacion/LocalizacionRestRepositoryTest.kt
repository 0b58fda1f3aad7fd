/*
 * A Robolectric test that sends three points to LocalizacionRestRepository, served by the local
 * StubServer, and checks the status, points and heights of the answer. As in the forecast test, it
 * waits by sleeping briefly and idling the main looper until a callback has stored either the
 * response or an error string, for up to ten seconds.
 */
package com.velvenex.tooolsdatosaemet.helpers.restlocalizacion

import android.os.Looper
import com.velvenex.stubserver.StubServer
import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionResponse
import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionSend
import com.velvenex.tooolsdatosaemet.entities.location.Location
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The heights along a line of points (the route chart), asked of the stand-in elevation service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalizacionRestRepositoryTest {

    companion object {
        @BeforeClass @JvmStatic fun arranca() { StubServer.start() }
    }

    @Test
    fun alturasDeUnaLinea() {
        val puntos = listOf(Location(42.60, 0.52), Location(42.61, 0.53), Location(42.62, 0.55))
        // The points are added in list order, which the ordered comparison of results below
        // depends on.
        val envio = LocalizacionSend().apply { puntos.forEach { locations.add(it) } }
        var resultado: Any? = null
        LocalizacionRestRepository.getInstance().getLocalizacion(envio, object : LocalizacionRestApiCallback<LocalizacionResponse> {
            override fun onSuccess(response: LocalizacionResponse) { resultado = response }
            override fun onFailure(error: String) { resultado = error }
        })
        val limite = System.currentTimeMillis() + 10_000
        while (resultado == null && System.currentTimeMillis() < limite) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // An error string, or null after the deadline, fails with that value shown in the message.
        val respuesta = resultado as? LocalizacionResponse ?: throw AssertionError("no elevations: $resultado")
        assertEquals("OK", respuesta.status)
        // Both sides are compared as lists, so results must come back in the order sent. For the
        // first point the rule below gives (42.60 + 0.52) * 1000 = 43120, and 43120 mod 3000 =
        // 1120.
        assertEquals(puntos, respuesta.results.map { it.location })
        // The stand-in's heights: (|lat| + |lng|) * 1000 modulo 3000.
        assertEquals(listOf(1120L, 1140L, 1170L), respuesta.results.map { it.elevation })
    }
}
