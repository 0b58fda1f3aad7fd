/*
 * Starts the app through AppRun and checks its first screens: a home filled from StubServer when a
 * federation is stored, the federation list on a first run and what picking one stores, and where
 * each drawer row leads. Drawer rows are scrolled into view one at a time, with the looper run
 * after each scroll, because a RecyclerView only has holders for positions it has laid out.
 * Expected texts come from AppRun.texts, which keeps only visible, non-blank TextViews in layout
 * order, so the lists compare what a user would see.
 */
package com.velvenex.isquadmontanismo.start

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.federations.FederationsFragment
import com.velvenex.isquadmontanismo.modules.home.HomeFragment
import com.velvenex.isquadmontanismo.modules.web.ISpotWebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: launcher, splash, MainActivity, the federation choice and the drawer. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun fromTheLauncherToTheHomeScreenFilledFromTheServer() {
        val main = AppRun.launch()
        val shown = AppRun.texts(main.window.decorView)
        // The README's start command: what the home screen shows.
        println("Home screen: $shown")
        assertTrue(AppRun.screen(main) is HomeFragment)
        // The iSpot ad, the news and the latest videos, as the stand-in server gives them.
        assertTrue(shown.containsAll(listOf("Tienda FAM", "Ruta al Mulhacén", "Escalada en Los Cahorros")))
        assertTrue(shown.any { it.startsWith("Abiertas las inscripciones") })
    }

    @Test
    fun firstRunAsksForTheFederationAndKeepsTheChoice() {
        val main = AppRun.launch(federation = null)
        assertTrue(AppRun.screen(main) is FederationsFragment)
        // The two federations come first, then the screen's own heading, as layout order puts
        // them.
        assertEquals(listOf("Andalucía", "Aragón", "Elige tu federación"), AppRun.texts(AppRun.screen(main)!!.requireView()))
        val list = main.findViewById<RecyclerView>(R.id.federationsRecyclerView)
        // Position 1 is the second federation; the choice is read back by parsing the JSON stored
        // under constanteFederacion, and its idClienteIspot must be 62.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        repeat(20) { AppRun.idle() }
        val chosen = Gson().fromJson(main.getPrefs().getString("constanteFederacion", null), Federation::class.java)
        assertEquals("62", chosen.idClienteIspot)
        // Aragón's data goes on: its home, and a drawer without Andalucía's web rows.
        assertTrue(AppRun.until { AppRun.screen(main) is HomeFragment })
        val rows = main.findViewById<RecyclerView>(R.id.leftRecyclerView)
        // A position whose holder still does not exist after scrolling adds no names instead of
        // failing.
        val names = (0 until rows.adapter!!.itemCount).flatMap { i ->
            rows.scrollToPosition(i); AppRun.idle()
            rows.findViewHolderForAdapterPosition(i)?.itemView?.let { AppRun.texts(it) }.orEmpty()
        }
        assertTrue("Afiliación" in names && "LICENCIAS" !in names)
    }

    @Test
    fun eachDrawerRowOpensItsSection() {
        val main = AppRun.launch()
        val rows = main.findViewById<RecyclerView>(R.id.leftRecyclerView)
        val opened = mutableMapOf<String, String?>()
        val pages = mutableMapOf<String, String>()
        var contact: String? = null
        for (i in 0 until rows.adapter!!.itemCount) {
            rows.scrollToPosition(i)
            AppRun.idle()
            val holder = rows.findViewHolderForAdapterPosition(i)
            val row = holder?.itemView?.findViewById<android.view.View>(R.id.leftMenuItemContentView)
            val name = holder?.itemView?.let { AppRun.texts(it) }
            if (row == null) continue
            // ShadowDialog keeps returning a dismissed dialog, so the one an earlier row opened is
            // dismissed first; otherwise its isShowing would end the Contacto wait before this
            // tap.
            ShadowDialog.getLatestDialog()?.dismiss()
            val before = AppRun.screen(main)
            row.performClick()
            // Rows that open a screen end the wait when the container holds another fragment
            // instance; Contacto keeps the screen, so its wait is for a showing dialog. until
            // returns false after 20 s without failing, and the map comparison catches that case.
            AppRun.until { AppRun.screen(main) !== before || name!!.single() == "Contacto" && ShadowDialog.getLatestDialog()?.isShowing == true }
            repeat(5) { AppRun.idle() }
            // For Contacto this records whatever screen stayed, which is why that key is removed
            // before the comparison.
            opened[name!!.single()] = AppRun.screen(main)?.javaClass?.simpleName
            (AppRun.screen(main) as? ISpotWebFragment)?.let { pages[name.single()] = shadowOf(it.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl }
            if (name.single() == "Contacto") contact = AppRun.texts(ShadowDialog.getLatestDialog().window!!.decorView).first()
        }
        // Web rows open the client's pages; Twitter signs in first (on the stand-in); Contacto keeps
        // the screen and asks whom to write to.
        assertEquals(mapOf(
            "Noticias" to "NewsFragment", "Pruebas" to "PruebasFragment", "Senderos" to "SenderosFragment",
            "Cupones" to "CuponesFragment", "Patrocinadores" to "SponsorsFragment", "Pruebas cercanas" to "WannaSeeFragment",
            "Afiliación" to "AffiliationsFragment", "LICENCIAS" to "ISpotWebFragment", "ESCUELA" to "ISpotWebFragment",
            "Federaciones" to "FederationsFragment", "Twitter" to "TwitterFragment", "Ajustes" to "SettingsFragment",
            "Notificaciones" to "NotificationsHistoryFragment"), opened - "Contacto")
        // Each web row opens its own page, the second one too.
        assertEquals(mapOf("LICENCIAS" to "https://fam.example/licencias", "ESCUELA" to "https://fam.example/escuela"), pages)
        assertEquals("Contacto", contact)
    }
}
