/*
 * Drives the real MainActivity under Robolectric through the home screen and what it opens. Each
 * test starts the app with AppRun.launch, acts on views, usually through tap, and then waits with
 * AppRun.until or repeated AppRun.idle calls. It then checks which fragment AppRun.screen reports,
 * which intents the activity started and what the app wrote to its preferences. The second half of
 * the first test commits preferences before launching a new activity, so that launch sees the
 * stored home mode.
 */
package com.velvenex.isquadmontanismo.start

import android.content.DialogInterface
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarType
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarView
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.favourites.FavouritesFragment
import com.velvenex.isquadmontanismo.modules.home.HomeFragment
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.news.NewDetailsFragment
import com.velvenex.isquadmontanismo.modules.news.NewsAdapter
import com.velvenex.isquadmontanismo.modules.news.NewsFragment
import com.velvenex.isquadmontanismo.modules.pruebas.PruebasFragment
import com.velvenex.isquadmontanismo.modules.settings.SettingsFragment
import com.velvenex.isquadmontanismo.modules.youtube.YoutubeActivity
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

/** The home screen and what it opens: ads, the news strip and list, a news item, the videos. */
@RunWith(RobolectricTestRunner::class)
class HomeNewsJobsTest {

    /** Taps the item at [position] of the list [listId] (its view [clickId]) and lets the app run. */
    private fun tap(main: MainActivity, listId: Int, position: Int, clickId: Int) {
        val list = main.findViewById<RecyclerView>(listId)
        // Scrolling first makes the row at position get laid out. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, and the !! would turn that into a
        // NullPointerException.
        list.scrollToPosition(position)
        AppRun.idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(clickId).performClick()
        // performClick runs the listener at once, but work it posts runs only when the main looper
        // is idled; ten passes give chained posts time to finish.
        repeat(10) { AppRun.idle() }
    }

    @Test
    fun homeAdTapOpensItsLinkAndTheIconsOrButtonsBarOpenTheirSections() {
        val main = AppRun.launch()
        tap(main, R.id.iSpotRecyclerView, 0, R.id.iSpotContainerView)
        // nextStartedActivity takes the next recorded intent off the shadow's queue, so each
        // started intent can be read only once.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://tienda.fam.example", opened.dataString)
        main.findViewById<View>(R.id.icon1).performClick()
        AppRun.until { AppRun.screen(main) is PruebasFragment }
        assertTrue(AppRun.screen(main) is PruebasFragment)
        // The other home mode: a stored buttons bar of favourite competitions and settings, its first list empty.
        main.getPrefs().edit().putBoolean("classicHomeMode", false).putString("buttonsBarVector", "1,1").putString("buttonsBarOrder", "13,11").commit()
        val again = AppRun.launch()
        val bar = again.findViewById<ButtonsBarView>(R.id.buttonsBarView)
        // A visible noItemsTextView inside the bar is the sign that its list was built and found
        // empty.
        AppRun.until { bar.findViewById<View>(R.id.noItemsTextView).visibility == View.VISIBLE }
        // The Settings item is found by its type, not by index, so the tap does not depend on the
        // stored order.
        bar.items.first { it.type == ButtonsBarType.Settings }.findViewById<View>(R.id.buttonsBarItemImageView).performClick()
        AppRun.until { AppRun.screen(again) is SettingsFragment }
        assertTrue(AppRun.screen(again) is SettingsFragment)
        again.findViewById<View>(R.id.toolbarLogo).performClick()
        // Looked up again on each call, and null-safe, because after the toolbar logo tap the home
        // views are shown anew; a reference taken earlier could belong to views no longer on
        // screen.
        val empty = { again.findViewById<ButtonsBarView>(R.id.buttonsBarView)?.findViewById<TextView>(R.id.noItemsTextView) }
        AppRun.until { AppRun.screen(again) is HomeFragment && empty()?.visibility == View.VISIBLE }
        assertEquals("Aún no tienes competiciones favoritas. Pulsa para añadir una.", empty()!!.text.toString())
        empty()!!.performClick()
        AppRun.until { AppRun.screen(again) is FavouritesFragment }
        assertTrue(AppRun.screen(again) is FavouritesFragment)
    }

    @Test
    fun newsListPagesLoadsMoreAndRefreshes() {
        val main = AppRun.launch()
        // The news strip's last cell, "more news", opens the list; it pages on to the end.
        val strip = main.findViewById<RecyclerView>(R.id.newsRecyclerView)
        // itemCount - 1 picks the strip's last cell.
        tap(main, R.id.newsRecyclerView, strip.adapter!!.itemCount - 1, R.id.homeNewsContainerView)
        val titles = listOf("Abiertas las inscripciones de la Travesía", "Aviso de nieve", "Asamblea general",
            "Nuevos cursos de la escuela", "Estado de los refugios")
        // Yields null until NewsFragment is on screen with its view, so the lambdas below can be
        // polled before navigation ends.
        val list = { (AppRun.screen(main) as? NewsFragment)?.view?.findViewById<RecyclerView>(R.id.newsRecyclerView) }
        val shown = { (list()?.adapter as? NewsAdapter)?.news.orEmpty().map { it.title } }
        // Scrolling to the end of the list loads the next page, until the last.
        val scrolledToTheEnd = { list()?.let { it.scrollToPosition(it.adapter!!.itemCount - 1); it.scrollBy(0, 1) }; shown().size >= 5 }
        AppRun.until { AppRun.screen(main) is NewsFragment && scrolledToTheEnd() }
        // Extra idles let any request still running finish, so the exact equality below also
        // catches a title loaded twice or a sixth one.
        repeat(10) { AppRun.idle() }
        assertEquals(titles, shown())
        // Pull to refresh: the list starts over from the first page, nothing doubled.
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.newsSwipeLayout)
        // SwipeRefreshLayout.setRefreshing(true) does not notify the listener, so the private
        // mListener field is read by reflection and onRefresh is called as a user's pull would
        // call it.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Waits for the spinner to stop and for the list to be full again.
        AppRun.until { !swipe.isRefreshing && scrolledToTheEnd() }
        repeat(10) { AppRun.idle() }
        assertEquals(titles, shown())
        // An article and back: the list is as it was, nothing fetched again or hidden.
        tap(main, R.id.newsRecyclerView, 0, R.id.firstNewItemContainerView)
        AppRun.until { AppRun.screen(main) is NewDetailsFragment }
        // Back pops the details screen and returns to the list.
        main.onBackPressed()
        AppRun.until { AppRun.screen(main) is NewsFragment && list() != null }
        repeat(10) { AppRun.idle() }
        assertEquals(titles, shown())
        assertEquals(View.VISIBLE, list()!!.visibility)
    }

    @Test
    fun newsItemShowsItsArticleReadsItAloudWithShadowAndShares() {
        val main = AppRun.launch()
        tap(main, R.id.newsRecyclerView, 0, R.id.homeNewsContainerView)
        AppRun.until { AppRun.screen(main) is NewDetailsFragment }
        val web = main.findViewById<WebView>(R.id.contentWebView)
        // The shadow records the last loadDataWithBaseURL call; the wait ends once the article
        // body has been loaded into the WebView.
        AppRun.until { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains("Sierra Nevada") == true }
        val title = "Abiertas las inscripciones de la Travesía"
        assertTrue(AppRun.texts(AppRun.screen(main)!!.requireView()).contains(title))
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>La <b>Travesía Sierra Nevada</b> abre inscripciones.</p>"))
        // The article's title is used as a preferences key, set to true once the article was
        // opened.
        assertTrue(main.getPrefs().getBoolean(title, false))
        // Read aloud in Spanish: the title, then the text (the engine ready on Robolectric's shadow).
        ShadowTextToSpeech.addLanguageAvailability(Locale("es", "ES"))
        main.findViewById<View>(R.id.playPauseImageView).performClick()
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // The shadow never calls onInit by itself, so the test reports a successful start; only
        // then does the app speak.
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        repeat(5) { AppRun.idle() }
        // The second entry is the body from the HTML above with its tags removed.
        assertEquals(listOf(title, "La Travesía Sierra Nevada abre inscripciones."), speech.spokenTextList)
        // Share bar: "other" shares the article's address.
        main.findViewById<View>(R.id.shareImageView).performClick()
        main.findViewById<View>(R.id.otherShareImageView).performClick()
        AppRun.idle()
        // "Other" starts a chooser whose EXTRA_INTENT carries the actual share intent.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // Only the address's end is checked, since its start comes from the app's configuration.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/news/post/travesia-2030"))
    }

    @Test
    fun videoTapPlaysItInTheYoutubeScreen() {
        val main = AppRun.launch()
        tap(main, R.id.latestYoutubeVideosRecyclerView, 0, R.id.homeVideosContainerView)
        val started = shadowOf(main).nextStartedActivity
        assertEquals("vid001", started.getStringExtra("videoId"))
        // setup runs the activity through create, start, resume and making it visible, using the
        // intent the home screen started.
        val youtube = Robolectric.buildActivity(YoutubeActivity::class.java, started).setup()
        val player = youtube.get()
        assertEquals(listOf("Ruta al Mulhacén"), AppRun.texts(player.findViewById(R.id.youtubeTitleTextView)))
        // Away a moment (a dialog, the lock screen) and back: the player is still there to play.
        youtube.pause().resume()
        // Searches views recursively, so a WebView nested at any depth counts.
        fun holdsWebView(v: View): Boolean = v is WebView || v is ViewGroup && (0 until v.childCount).any { holdsWebView(v.getChildAt(it)) }
        assertTrue(holdsWebView(player.findViewById(R.id.youtubePlayerView)))
    }

    @Test
    fun liveClientOpensItsBroadcastAtStartUntilClosed() {
        val main = AppRun.launch(Federation("2", "62", "Aragón", null))
        // No tap comes first: launching with this federation alone starts the player.
        val started = shadowOf(main).nextStartedActivity
        assertEquals("vidlive62", started.getStringExtra("videoId"))
        assertTrue(started.getBooleanExtra("isOutstanding", false))
        // Closing it "until the app reopens" keeps it from opening again meanwhile.
        val player = Robolectric.buildActivity(YoutubeActivity::class.java, started).setup().get()
        player.findViewById<View>(R.id.closeOutstandingView).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppRun.idle()
        assertTrue(player.isFinishing)
        // The stored value is a comma-separated list; this one has an empty first entry, then the
        // id.
        assertEquals(",vidlive62", main.getPrefs().getString("dontOpenUntilReopen", null))
    }
}
