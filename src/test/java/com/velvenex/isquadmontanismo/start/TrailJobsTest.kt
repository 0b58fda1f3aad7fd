package com.velvenex.isquadmontanismo.start

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.barteksc.pdfviewer.PDFView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.rutas.RutasFragment
import com.velvenex.isquadmontanismo.modules.rutas.RutasViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.tileprovider.MapTileProviderBase
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The trails and the weather: the catalogue from home, a trail's forecast, photos, PDF, video and KML, its map; a match's weather. */
@RunWith(RobolectricTestRunner::class)
class TrailJobsTest {

    companion object {
        /** A user who allowed location and has seen the screens' help. */
        fun allowLocationAndSkipHelp() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            app.getPrefs().edit().putBoolean("SenderoFragmentHelpShowed", true).putBoolean("RutaFragmentHelpShowed", true).commit()
        }

        /** The catalogue, opened with the home screen's second icon. */
        fun catalogue(main: MainActivity): RecyclerView {
            main.findViewById<View>(R.id.icon2).performClick()
            val list = { main.findViewById<RecyclerView?>(R.id.senderosRecyclerView) }
            AppRun.until { (list()?.childCount ?: 0) > 0 }
            repeat(5) { AppRun.idle() }
            return list()!!
        }
    }

    @Before
    fun setUp() = allowLocationAndSkipHelp()

    /** The catalogue's card of the trail [matricula]. */
    private fun card(list: RecyclerView, matricula: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { i ->
        list.scrollToPosition(i); AppRun.idle()
        list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { AppRun.texts(it).first() == matricula }
    }

    /** What the full-screen viewer opened last shows. */
    private fun viewer(main: MainActivity): List<String> {
        repeat(5) { AppRun.idle() }
        val container = main.findViewById<ViewGroup>(R.id.galleryContainerView)
        assertEquals(View.VISIBLE, container.visibility)
        return AppRun.texts(container.getChildAt(container.childCount - 1)).also { main.onBackPressed() }
    }

    @Test
    fun trailsFromTheHomeIconShowTheCatalogue() {
        val main = AppRun.launch()
        catalogue(main)
        // Before any fix the distance order has no distances: trails go by their start's latitude.
        assertEquals(listOf("Todos", "Distancia", "Distancia",
            "PR-A 52", "Los Cahorros", "Monachil (Granada)", "9.8 km", "Sin dato", "Sí", "2",
            "PR-A 1", "Vereda de la Estrella", "Güéjar Sierra (Granada)", "18.5 km", "Sin dato", "No", "3",
            "SL-A 7", "Río Castril", "Castril (Granada)", "2.5 km", "Sin dato", "No", "3",
            "SL-A 20", "Cerrada de Elías", "Cazorla (Jaén)", "4.2 km", "Sin dato", "Sí", "2", "Todos"),
            AppRun.texts(AppRun.screen(main)!!.requireView()))
    }

    @Test
    fun aTrailCardShowsItsForecastFromAemet() {
        val main = AppRun.launch()
        val list = catalogue(main)
        card(list, "PR-A 1").findViewById<View>(R.id.senderoCardView).performClick()
        AppRun.until { card(list, "PR-A 1").findViewById<RecyclerView>(R.id.tiempoRecyclerView).adapter != null }
        repeat(5) { AppRun.idle() }
        // The stand-in's forecast of the trail's own municipality, Güéjar Sierra: its days from today, as AEMET gives them.
        val day = { n: Int -> SimpleDateFormat("EEEE dd", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, n) }.time) }
        val forecast = card(list, "PR-A 1").findViewById<RecyclerView>(R.id.tiempoRecyclerView)
        assertEquals(listOf(day(0), "22º", "8º", "10%", "10 km/h NE", day(1), "19º", "6º", "30%", "15 km/h N"), AppRun.texts(forecast))
        // Cazorla's trail gets Cazorla's.
        card(list, "SL-A 20").findViewById<View>(R.id.senderoCardView).performClick()
        AppRun.until { AppRun.texts(card(list, "SL-A 20").findViewById(R.id.tiempoRecyclerView)).isNotEmpty() }
        assertEquals(listOf(day(0), "24º", "10º", "0%", "5 km/h SO", day(1), "25º", "11º", "5%", "10 km/h O"),
            AppRun.texts(card(list, "SL-A 20").findViewById(R.id.tiempoRecyclerView)))
    }

    @Test
    fun aTrailOpensItsPhotosPdfVideoAndKml() {
        val main = AppRun.launch()
        val list = catalogue(main)
        // A trail with no photos says so, and the photo buttons go on working.
        card(list, "PR-A 52").findViewById<View>(R.id.senderoPhotoImageView).performClick()
        val none = { ShadowDialog.getLatestDialog() as AlertDialog }
        assertTrue(AppRun.until { none().isShowing && AppRun.texts(none().window!!.decorView) == listOf("No hay fotos.", "Aceptar") })
        none().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        card(list, "PR-A 1").findViewById<View>(R.id.senderoPhotoImageView).performClick()
        AppRun.until { main.findViewById<ViewGroup>(R.id.galleryContainerView).childCount > 0 }
        // The stand-in server's two photos of the trail, a page each.
        val gallery = main.findViewById<ViewGroup>(R.id.galleryContainerView).getChildAt(0) as ViewGroup
        assertEquals(2, (gallery.getChildAt(1) as ViewPager).adapter!!.count)
        assertEquals(listOf("Fotos de PR-A 1"), viewer(main))
        card(list, "PR-A 1").findViewById<View>(R.id.senderoPdfImageView).performClick()
        // The stand-in server's PDF of the trail, its one page.
        val container = main.findViewById<ViewGroup>(R.id.galleryContainerView)
        val pdf = (container.getChildAt(container.childCount - 1) as ViewGroup).getChildAt(1) as PDFView
        assertTrue(AppRun.until { pdf.pageCount > 0 })
        assertEquals(1, pdf.pageCount)
        assertEquals(listOf("PDF de PR-A 1"), viewer(main))
        card(list, "SL-A 20").findViewById<View>(R.id.senderoVideoImageView).performClick()
        assertEquals("Vídeo de SL-A 20", viewer(main).first())
        card(list, "SL-A 20").findViewById<View>(R.id.senderoKmlImageView).performClick()
        AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("¿Quieres descargar el KML del sendero SL-A 20?", AppRun.texts(dialog.window!!.decorView)[1])
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        val kml = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, kml.action)
        assertTrue(kml.dataString!!.endsWith("/kml/sla20.kml"))
    }

    @Test
    fun aTrailSeenOnItsMapWithItsProfileAndLayersOnStandIn() {
        val main = AppRun.launch()
        // Back from the map: the catalogue again, its spinners set up anew; then the map once more.
        card(catalogue(main), "PR-A 52").findViewById<View>(R.id.senderoMapaImageView).performClick()
        AppRun.until { AppRun.screen(main) is RutasFragment }
        repeat(20) { AppRun.idle() }
        main.onBackPressed()
        repeat(30) { AppRun.idle() }
        val list = main.findViewById<RecyclerView>(R.id.senderosRecyclerView)
        card(list, "PR-A 52").findViewById<View>(R.id.senderoMapaImageView).performClick()
        AppRun.until { AppRun.screen(main) is RutasFragment }
        AppRun.idle()
        val map = AppRun.screen(main) as RutasFragment
        // The fix from Granada, as the location service hands it to the screen.
        val updates = RutasFragment::class.java.getDeclaredField("locationUpdates").apply { isAccessible = true }
        (updates.get(map) as LocationCallback).onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 37.1773; longitude = -3.5986 })))
        val viewModel = ViewModelProvider(map).get(RutasViewModel::class.java)
        AppRun.until { viewModel.localizacionLiveData.value != null }
        repeat(5) { AppRun.idle() }
        val view = map.requireView()
        val mapView = view.findViewById<MapView>(R.id.mapView)
        // The trail chosen in the catalogue is drawn (its two stretches, 2 m a point), its card among the others.
        assertEquals(listOf(2451, 2451), mapView.overlays.filterIsInstance<Polyline>().map { it.actualPoints.size })
        assertTrue(AppRun.texts(view).containsAll(listOf("PR-A 52", "Los Cahorros", "7.27 km")))

        // The elevation profile is the elevation service's heights along the trail, 2 m apart.
        val heights = viewModel.localizacionLiveData.value!!.data!!.results
        val profile = view.findViewById<LineChart>(R.id.altimetriaLineChar).data.getDataSetByIndex(0)
        assertEquals(95, profile.entryCount)
        assertEquals(heights.map { it.elevation.toFloat() }, (0 until 95).map { profile.getEntryForIndex(it).y })
        assertEquals(94 * 2f, profile.getEntryForIndex(94).x, 0.5f)

        // The IGN base layer's tiles come from the stand-in server.
        view.findViewById<View>(R.id.capasCardView).performClick()
        view.findViewById<View>(R.id.baseIGNTextView).performClick()
        AppRun.idle()
        val provider = TilesOverlay::class.java.getDeclaredField("mTileProvider").apply { isAccessible = true }
        val tiles = (provider.get(mapView.overlays.filterIsInstance<TilesOverlay>().single()) as MapTileProviderBase).tileSource as OnlineTileSourceBase
        assertEquals(System.getProperty("velvenex.server") + "wmts/ign-base?request=GetTile&service=WMTS&layer=IGNBaseOrto&Version=1.0.0&Format=image/png" +
            "&TileMatrixSet=GoogleMapsCompatible&TileMatrix=10&TileRow=390&TileCol=500", tiles.getTileURLString(MapTileIndex.getTileIndex(10, 500, 390)))

        // Swiped to the next card, the map draws that trail: PR-A 1, 18.5 km, a point every 2 m.
        val cards = view.findViewById<RecyclerView>(R.id.rutasRecyclerView)
        cards.smoothScrollToPosition(1)
        assertTrue(AppRun.until { mapView.overlays.filterIsInstance<Polyline>().map { it.actualPoints.size } == listOf(4626, 4626) })
        // A tap on the card beyond draws SL-A 7 (2.5 km), and the list stays on it.
        cards.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.senderoCardView).performClick()
        AppRun.until { mapView.overlays.filterIsInstance<Polyline>().map { it.actualPoints.size } == listOf(626, 626) }
        repeat(20) { AppRun.idle() }
        assertEquals(listOf(626, 626), mapView.overlays.filterIsInstance<Polyline>().map { it.actualPoints.size })
    }

    /**
     * A match preview's notification opens the competition with the match unfolded once its
     * AEMET forecast has come back. The stand-in's match is in two days, within the forecast's week
     * from today: the preview comes with its weather line.
     */
    @Test
    fun aMatchPreviewNotificationAsksTheMatchWeather() {
        val extras = Bundle().apply {
            putString("body", "Previa"); putString("notification_type", "1"); putString("competicion_id", "1")
            putString("fase_id", "11"); putString("group_id", "111"); putString("match_id", "8004"); putString("match_day", "2")
        }
        val main = AppRun.launch(extras = extras)
        val results = { main.findViewById<RecyclerView?>(R.id.resultsRecyclerView) }
        val unfolded = {
            results()?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppRun.texts(it).contains("Estadio Sierra Nevada") } }
        }
        assertTrue(AppRun.until { unfolded() != null })
        val inTwoDays = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 2) }.time)
        assertTrue(AppRun.texts(unfolded()!!).containsAll(listOf("$inTwoDays 17:00", "Cf Mulhacen", "Cd Peña Alta", "Perez, Juan")))
        assertTrue(AppRun.until { unfolded()!!.findViewById<TextView>(R.id.stadiumWeatherTextView).text.isNotEmpty() })
        // The stand-in's forecast for Monachil (AEMET code 18134) two days from today.
        assertEquals("-1° / 13°", unfolded()!!.findViewById<TextView>(R.id.stadiumWeatherTextView).text.toString())
    }
}
