/*
 * Robolectric tests that ask AemetRestRepository for a municipality's forecast, once by name and
 * once by latitude and longitude, against the local StubServer started once before the first test
 * of the class. The helper prediccion turns the callback API into a blocking call. It polls until
 * onSuccess or onFailure has stored something, idling the main looper between polls, and fails the
 * test on an error string or after ten seconds. The name test then checks every field of each day
 * and binds the third day into an AdapterPrediccion row, to check the text and icon that the row
 * shows.
 */
package com.velvenex.tooolsdatosaemet.helpers.rest

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.velvenex.stubserver.StubServer
import com.velvenex.tooolsdatosaemet.R
import com.velvenex.tooolsdatosaemet.entities.PrediccionMunicipio
import com.velvenex.tooolsdatosaemet.modules.AdapterPrediccion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The forecast of a place, asked of the stand-in AEMET server in its two steps, and shown by AdapterPrediccion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, qualifiers = "es-rES")
class AemetRestRepositoryTest {

    companion object {
        @BeforeClass @JvmStatic fun arranca() { StubServer.start() }
    }

    private val context = RuntimeEnvironment.getApplication()

    private fun prediccion(nombre: String?, latitud: Double?, longitud: Double?): PrediccionMunicipio {
        // Holds whichever callback fires first, the forecast or onFailure's error string; null
        // means neither has fired yet.
        var resultado: Any? = null
        AemetRestRepository.getInstance(context).getPrediccionMunicipio(nombre, latitud, longitud, object : AemetRestApiCallback<PrediccionMunicipio> {
            override fun onSuccess(response: PrediccionMunicipio) { resultado = response }
            override fun onFailure(error: String) { resultado = error }
        })
        // Polls for up to ten seconds: each sleep gives the request time to progress, and each
        // idle runs the tasks queued on the main looper by then.
        val limite = System.currentTimeMillis() + 10_000
        while (resultado == null && System.currentTimeMillis() < limite) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // An error string, or null once the deadline has passed, fails here with that value in the
        // message rather than as a bare cast error.
        return resultado as? PrediccionMunicipio ?: throw AssertionError("no forecast: $resultado")
    }

    @Test
    fun prediccionPorNombre() {
        val dias = prediccion("benasque", null, null).listDias

        // The days from today, in the device's language.
        val dia = { n: Int -> SimpleDateFormat("EEEE dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, n) }.time) }
        assertEquals(listOf(dia(0), dia(1), dia(2)), dias.map { it.dia })
        assertEquals(listOf(18L, 16L, 12L), dias.map { it.tempMaxima })
        assertEquals(listOf(4L, 5L, 3L), dias.map { it.tempMinima })
        assertEquals(listOf(0L, 40L, 85L), dias.map { it.provabilidadLluvia })
        assertEquals(listOf(0L, 15L, 20L), dias.map { it.viento })
        assertEquals(listOf("", "NO", "N"), dias.map { it.dirViento })
        // Today's whole-day sky state comes empty: no icon, rather than the first entry's (clear sky).
        assertEquals(listOf(null, R.drawable.ic_nuboso, R.drawable.ic_nuboso_lluvia), dias.map { it.icono })

        val adapter = AdapterPrediccion(context, dias)
        // The holder is created with a FrameLayout as parent and view type 0, then bound at
        // position 2, the third day, so the row must show that day's values asserted above: 12 and
        // 3 degrees, 85 percent and 20 km/h N.
        val fila = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 2) }.itemView
        assertEquals(dia(2), fila.findViewById<TextView>(R.id.diaTextView).text.toString())
        assertEquals("12º", fila.findViewById<TextView>(R.id.tempMaximaTextView).text.toString())
        assertEquals("3º", fila.findViewById<TextView>(R.id.tempMinimaTextView).text.toString())
        assertEquals("85%", fila.findViewById<TextView>(R.id.lluviaTextView).text.toString())
        assertEquals("20 km/h N", fila.findViewById<TextView>(R.id.vientoTextView).text.toString())
        // The shadow's createdFromResId is the drawable resource the ImageView's image was loaded
        // from, so the row must use the same icon as the day's icono.
        assertEquals(R.drawable.ic_nuboso_lluvia, shadowOf(fila.findViewById<ImageView>(R.id.iconoImageView).drawable).createdFromResId)
    }

    @Test
    fun prediccionDelMunicipioMasCercano() {
        // Nearest to (42.55, -0.50) is Jaca; with latitude and longitude swapped it would be Castril.
        val dias = prediccion(null, 42.55, -0.50).listDias

        assertEquals(listOf(21L, 23L), dias.map { it.tempMaxima })
        assertEquals(listOf(R.drawable.ic_poco_nuboso, R.drawable.ic_despejado), dias.map { it.icono })
    }
}
