/*
 * Robolectric tests that start the main activity through AppRun, either with notification extras
 * or with taps, and check what comes of it: dialogs, fragments, list rows and started intents. The
 * helpers wait with AppRun.until for a dialog or a first row to appear before they act on it.
 * Started activities are read from the shadow's queue in the order the taps cause them. The
 * favourite player is written to the database before the launch that expects that player's screen.
 */
package com.velvenex.isquadmontanismo.start

import android.content.DialogInterface
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.notificationshistory.NotificationsHistoryFragment
import com.velvenex.isquadmontanismo.modules.player.PlayerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Push notifications, the notifications' history, coupons, sponsors and contact. */
@RunWith(RobolectricTestRunner::class)
class NotificationsContactJobsTest {

    /** Opens the drawer row named [name] and lets the app run. */
    /** The shown dialog whose texts hold [text]. */
    private fun dialogWith(text: String): AlertDialog? {
        // Waits until some dialog that is still showing has the text as a substring of any of its
        // texts, so part of a longer message is enough.
        AppRun.until { ShadowDialog.getShownDialogs().any { it.isShowing && AppRun.texts(it.window!!.decorView).any { t -> text in t } } }
        // Takes the latest such dialog; as? yields null for a dialog that is not an AlertDialog,
        // and the callers' !! would then throw.
        return ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && AppRun.texts(it.window!!.decorView).any { t -> text in t } } as? AlertDialog
    }

    private fun tapFirst(main: MainActivity, listId: Int, clickId: Int) {
        val list = main.findViewById<RecyclerView>(listId)
        // findViewHolderForAdapterPosition gives null until the list has laid out its first row,
        // so the click waits for it.
        AppRun.until { list.findViewHolderForAdapterPosition(0) != null }
        // The click goes to the child view clickId inside the first row, not to the row itself.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(clickId).performClick()
        AppRun.idle()
    }

    @Test
    fun notificationOpeningTheAppShowsEachTypesResult() {
        // A link: its message, and "more info" opens it.
        var main = AppRun.launch(extras = Bundle().apply {
            // The url extra makes this a link notification, so its dialog's positive button is
            // expected to open that address.
            putString("title", "FAM"); putString("body", "Nueva ruta publicada"); putString("url", "https://fam.example/ruta") })
        dialogWith("Nueva ruta publicada")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        // nextStartedActivity also removes the intent from the shadow's queue, so each later check
        // sees only newer starts.
        assertEquals("https://fam.example/ruta", shadowOf(main).nextStartedActivity.dataString)
        // A plain message.
        AppRun.launch(extras = Bundle().apply { putString("body", "Aviso de tormenta") })
        assertTrue(dialogWith("Aviso de tormenta") != null)
        // A classification: the competition's screen.
        main = AppRun.launch(extras = Bundle().apply {
            putString("body", "Clasificación"); putString("notification_type", "2")
            putString("competicion_id", "1"); putString("fase_id", "11"); putString("group_id", "111") })
        AppRun.until { AppRun.screen(main) is CompetitionsFragment }
        // Extra idle passes let further posted work finish before the header text is read.
        repeat(10) { AppRun.idle() }
        assertTrue(AppRun.texts(AppRun.screen(main)!!.requireView()).contains("Liga Regional Preferente · Fase regular · Grupo 1"))
        // A goal of a favourite player: the player's screen.
        DatabaseRepository(RuntimeEnvironment.getApplication()).insert(FavouritePlayer(SearchPlayer("9001", "GARCIA, LUIS", null, "Lucho", "JUGADOR")))
        main = AppRun.launch(extras = Bundle().apply { putString("body", "¡Gol!"); putString("notification_type", "4"); putString("player_id", "9001") })
        AppRun.until { AppRun.screen(main) is PlayerFragment }
        // The until above is not asserted, so this assert makes a timeout fail the test.
        assertTrue(AppRun.screen(main) is PlayerFragment)
    }

    @Test
    fun notificationsHistoryListsTheChosenClientsNotifications() {
        val main = AppRun.launch(Federation("2", "62", "Aragón", null))
        main.findViewById<View>(R.id.icon6).performClick()
        AppRun.until { main.findViewById<RecyclerView>(R.id.notificationsRecyclerView)?.adapter != null }
        repeat(5) { AppRun.idle() }
        val list = main.findViewById<RecyclerView>(R.id.notificationsRecyclerView)
        assertTrue(AppRun.texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
            .containsAll(listOf("01/03/2030 09:00", "Asamblea general de la federación aragonesa")))
        // Exactly one notification is expected for the chosen federation.
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun couponAndSponsorTapsOpenTheirLinks() {
        val main = AppRun.launch()
        AppRun.drawerRow(main, "Cupones")
        // The coupons screen's texts are only the one coupon's title.
        assertEquals(listOf("10% en material"), AppRun.texts(AppRun.screen(main)!!.requireView()))
        tapFirst(main, R.id.cuponesRecyclerView, R.id.sponsorContainerView)
        assertEquals("https://deportes.example/cupon", shadowOf(main).nextStartedActivity.dataString)
        AppRun.drawerRow(main, "Patrocinadores")
        assertEquals(listOf("Seguros Cumbre"), AppRun.texts(AppRun.screen(main)!!.requireView()))
        tapFirst(main, R.id.sponsorsRecyclerView, R.id.sponsorContainerView)
        assertEquals("https://seguros.example", shadowOf(main).nextStartedActivity.dataString)
        // A pull to refresh: the spinner stops once the reload ends.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.sponsorsSwipeLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Calling the listener directly bypasses the widget's own gesture handling, so refreshing
        // being true here comes from the app's refresh handler.
        assertTrue(swipe.isRefreshing)
        // until returns true only if the spinner stops before it gives up.
        assertTrue(AppRun.until { !swipe.isRefreshing })
    }

    @Test
    fun contactWritesToTheFederation() {
        val main = AppRun.launch()
        main.findViewById<View>(R.id.icon5).performClick()
        AppRun.idle()
        dialogWith("Contacto")!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppRun.idle()
        val chooser = shadowOf(main).nextStartedActivity
        // The started intent is a chooser; the mail itself is wrapped in its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("contacto@federacion.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals("Consulta desde la app (ANDROID)", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test
    fun emergencyButtonDialsTheEmergencyNumberWithShadowDialer() {
        val main = AppRun.launch()
        // The machine has no dialer: one that takes tel: numbers.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dialer")
        // The component is registered first, then given a filter; CATEGORY_DEFAULT is needed
        // because implicit activity starts only match filters that carry it.
        shadowOf(main.packageManager).addActivityIfNotPresent(dialer)
        shadowOf(main.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        main.findViewById<View>(R.id.ctnBtn112).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The dial intent carries the number as a tel: URI and only opens the dialer, without
        // placing a call.
        assertEquals("tel:112", started.dataString)
    }
}
