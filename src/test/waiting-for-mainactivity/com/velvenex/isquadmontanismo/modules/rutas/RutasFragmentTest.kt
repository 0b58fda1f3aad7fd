package com.velvenex.isquadmontanismo.modules.rutas

import android.Manifest
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.LineChart
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.stubserver.StubServer
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.bonuspack.kml.KmlDocument
import org.osmdroid.bonuspack.kml.Style
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Polyline
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trail map's rules: the trail's KML styled by RutaStyler, the elevation profile from the elevation service. */
@RunWith(RobolectricTestRunner::class)
class RutasFragmentTest {

    /** Hosts the map as MainActivity does, through its listener. */
    class Host : AppCompatActivity(), RutasFragment.RutasFragmentInteractionListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    companion object {
        private lateinit var server: String

        @BeforeClass @JvmStatic fun startServer() { server = StubServer.start() }
    }

    /** The lines RutaStyler gives a trail's KML. */
    private fun styledLines(kml: String): List<Polyline> {
        val document = KmlDocument().apply { assertTrue(parseKMLUrl(server + kml)) }
        val styler = RutaStyler(Ref.ObjectRef<Style?>(), document, RutasFragment(), RuntimeEnvironment.getApplication().resources)
        val overlay = document.mKmlRoot.buildOverlay(null, null, styler, document) as FolderOverlay
        return overlay.items.flatMap { (it as FolderOverlay).items }.map { it as Polyline }
    }

    @Test
    fun trailLinesAreRedAndAsWideAsTheirPointsOver200ButNoLessThan18() {
        val red = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.md_red_700)

        val long = styledLines("kml/pra1.kml") // 18.5 km: two lines of 4626 points
        assertEquals(listOf(red, red), long.map { it.outlinePaint.color })
        assertEquals(listOf(4626 / 200f, 4626 / 200f), long.map { it.outlinePaint.strokeWidth })

        val short = styledLines("kml/sla7.kml") // 2.5 km: two lines of 626 points
        assertEquals(listOf(18f, 18f), short.map { it.outlinePaint.strokeWidth })
    }

    @Test
    fun elevationProfileIsBuiltFromTheElevationServicesAnswer() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        app.getPrefs().edit().putBoolean("RutaFragmentHelpShowed", true).commit()
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = RutasFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment).get(RutasViewModel::class.java)

        fragment.loadRuta(server + "kml/pra52.kml")
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.localizacionLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val heights = viewModel.localizacionLiveData.value!!.data!!.results
        val profile = fragment.requireView().findViewById<LineChart>(R.id.altimetriaLineChar).data.getDataSetByIndex(0)
        assertEquals(95, profile.entryCount)
        assertEquals(heights.map { it.elevation.toFloat() }, (0 until 95).map { profile.getEntryForIndex(it).y })
        // x is the distance walked: the points of the line are 2 m apart
        assertEquals(0f, profile.getEntryForIndex(0).x)
        assertEquals(94 * 2f, profile.getEntryForIndex(94).x, 0.5f)
    }
}
