/*
 * Drives the football screens from real app launches and checks what each shows and where its taps
 * lead. Notification extras open a competition or a match record, a team row leads to the team and
 * its stadium, a scorer row leads to the player, and the home's buttons bar leads to the
 * favourites screen, where a competition and a team are followed and unfollowed. Helpers build
 * each entry point on AppRun: launchFromNotification commits preference flags and launches with a
 * bundle of extras, waitFor turns AppRun.until into a failing assertion, row scrolls a list until
 * a holder exists, and answer presses a button on the latest AlertDialog once it shows the
 * expected message. Follow results are checked both on screen and in DatabaseRepository, which is
 * read with runBlocking.
 */
package com.velvenex.isquadmontanismo.start

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.DexterActivity
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemViewHolder
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.Stadium
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
import com.velvenex.isquadmontanismo.modules.favourites.FavouriteEntityFragment
import com.velvenex.isquadmontanismo.modules.favourites.FavouriteEntityViewHolder
import com.velvenex.isquadmontanismo.modules.favourites.FavouritesFragment
import com.velvenex.isquadmontanismo.modules.favourites.SearchFavouritesAdapter
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.matchrecord.MatchRecordFragment
import com.velvenex.isquadmontanismo.modules.matchrecord.OfficialMatchRecordFragment
import com.velvenex.isquadmontanismo.modules.player.PlayerFragment
import com.velvenex.isquadmontanismo.modules.stadium.StadiumFragment
import com.velvenex.isquadmontanismo.modules.team.TeamFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The football screens from the app's start: the home's buttons bar and the
 * football notifications lead into them, and each screen's taps lead on to the next.
 */
@RunWith(RobolectricTestRunner::class)
class FootballJobsTest {

    /**
     * A getter, so each use reads the preferences of the application Robolectric is running at
     * that moment rather than one captured when the test object was made.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getPrefs()

    /** A start from a football notification of [type] for group 111 (the help tours already seen). */
    private fun launchFromNotification(type: String, vararg more: Pair<String, String>): MainActivity {
        // commit() writes synchronously, so both flags are in place before AppRun.launch starts
        // the splash and MainActivity reads them.
        prefs.edit().putBoolean("CompetitionFragmentHelpShowed", true).putBoolean("recordFragmentHelpShowed", true).commit()
        // Every notification names competition 1, phase 11 and group 111; pairs in [more] are put
        // after these, so a key repeated there replaces its default, and a record notification
        // adds its match id and day this way.
        val extras = Bundle().apply {
            putString("body", "Novedades en tu competición")
            putString("notification_type", type)
            putString("competicion_id", "1")
            putString("fase_id", "11")
            putString("group_id", "111")
            for ((key, value) in more) putString(key, value)
        }
        return AppRun.launch(extras = extras)
    }

    /**
     * AppRun.until gives up after 20 s without failing, so waitFor asserts its result; the second
     * form builds its message from [what] only once the wait has failed, so the message shows the
     * texts seen at that point.
     */
    private fun waitFor(done: () -> Boolean) = assertTrue(AppRun.until(done))
    private fun waitFor(what: () -> String, done: () -> Boolean) { if (!AppRun.until(done)) throw AssertionError(what()) }

    private fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id)

    /**
     * scrollToPosition only asks for a layout, so the holder appears after the looper runs; the
     * second lookup returns the holder the wait just found.
     */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun MainActivity.competition() = AppRun.screen(this) as CompetitionsFragment
    private fun MainActivity.competitionPager() = competition().requireView().findViewById<ViewPager>(R.id.competitionViewPager)
    /**
     * The page is taken from the pager's adapter by index instead of by view id, because lists
     * with the same id appear on several pages, as the scorers and sanctions pages show.
     */
    private fun MainActivity.competitionPage(index: Int) = competitionPager().let { it.adapter!!.instantiateItem(it, index) as Fragment }
    private fun MainActivity.competitionTab(index: Int) {
        // Selecting a tab moves the pager through the TabLayout's link to it; the wait holds until
        // currentItem reports the index, so later lookups see the right page.
        competition().requireView().findViewById<TabLayout>(R.id.competitionTabLayout).getTabAt(index)!!.select()
        waitFor { competitionPager().currentItem == index }
    }

    /** The classification notification's competition, Cd Peña Alta's row tapped: the team screen. */
    private fun teamFromTheClassification(): MainActivity {
        val main = launchFromNotification("2")
        // Type 2 opens CompetitionsFragment; four classification rows mean the group's table has
        // arrived, so its rows can be searched.
        waitFor { AppRun.screen(main) is CompetitionsFragment && main.rows(R.id.classificationRecyclerView)?.adapter?.itemCount == 4 }
        val rows = main.rows(R.id.classificationRecyclerView)
        // The team is found by the text of its row, so the test does not depend on its place in
        // the table; row() scrolls each position into view first.
        val pena = (0 until 4).first { "Cd Peña Alta" in AppRun.texts(rows.row(it).itemView).joinToString() }
        rows.row(pena).itemView.findViewById<View>(R.id.moreInfoView).performClick()
        // The team screen counts as loaded only when its phone text is filled, not as soon as the
        // fragment is shown.
        waitFor { AppRun.screen(main) is TeamFragment && main.findViewById<TextView>(R.id.phoneTextView)?.text?.isNotEmpty() == true }
        return main
    }

    /**
     * as? gives null while no dialog has been shown or while the latest one is not an AlertDialog,
     * so the waits below can poll it.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as? AlertDialog
    private fun alertText() = latestAlert()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Presses a button of the latest alert once it shows [message]. */
    private fun MainActivity.answer(message: Int, button: Int = DialogInterface.BUTTON_POSITIVE) {
        // The dialog must be showing and its message must match exactly, so an earlier dialog
        // still open with another text keeps the wait going; on timeout the error names both the
        // wanted text and the shown one.
        waitFor({ "wanted ${getString(message)}, shown ${alertText()}" }) { latestAlert()?.isShowing == true && alertText() == getString(message) }
        // The positive button is the default; one idle after the click lets the dialog's handler
        // start before the caller's next step.
        latestAlert()!!.getButton(button).performClick()
        AppRun.idle()
    }

    /**
     * Home in the buttons-bar mode with the favourite competitions' button, as stored preferences
     * keep them (Settings offers only the classic home and the trails' buttons in this build); its
     * empty favourite competitions lead to the favourites screen.
     */
    private fun favouritesFromTheButtonsBar(): Pair<MainActivity, FavouritesFragment> {
        val app = RuntimeEnvironment.getApplication()
        // waitFor runs the main looper until buttonsBarInitialized reads true, and only after that
        // are the bar's settings committed and the app launched.
        waitFor { app.getPrefs().getBoolean("buttonsBarInitialized", false) }
        // With classicHomeMode off and a bar holding the single entry 13, home shows that bar's
        // empty text, which must be no_buttons_bar_items_13.
        prefs.edit().putBoolean("classicHomeMode", false).putString("buttonsBarVector", "1").putString("buttonsBarOrder", "13")
            .putBoolean("FavouritesFragmentHelpShowed", true)
            .putString("PUSH_ID", "P-favourites").commit()
        val main = AppRun.launch()
        val noItems = main.findViewById<TextView>(R.id.noItemsTextView)
        // The empty text is waited for until it is visible, and tapping it is what opens
        // FavouritesFragment; ten more idles let its pages fill.
        waitFor { noItems.visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.no_buttons_bar_items_13), noItems.text.toString())
        noItems.performClick()
        waitFor { AppRun.screen(main) is FavouritesFragment }
        repeat(10) { AppRun.idle() }
        return main to AppRun.screen(main) as FavouritesFragment
    }

    /** The favourites screen's page [index] as it stands (the pager renews its pages when the database changes). */
    private fun FavouritesFragment.page(index: Int): FavouriteEntityFragment {
        // One idle first lets a renewed pager adapter settle; instantiateItem then yields the page
        // for [index] as the adapter now holds it.
        AppRun.idle()
        val pager = requireView().findViewById<ViewPager>(R.id.favouritesViewPager)
        return pager.adapter!!.instantiateItem(pager, index) as FavouriteEntityFragment
    }

    private fun FavouritesFragment.list(index: Int) = page(index).view?.findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)

    @Test
    fun favouritesFromTheEmptyButtonsBarFollowACompetitionKeptAsShortcutAfterUnfollowing() {
        val (main, fragment) = favouritesFromTheButtonsBar()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Equipos", "Clubes", "Jugadores", "Competiciones"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // On arrival from the bar the pager stands on index 3, the Competiciones tab.
        assertEquals(3, fragment.requireView().findViewById<ViewPager>(R.id.favouritesViewPager).currentItem)
        // Back from another section the screen's view is new; its selectors must still take a choice.
        AppRun.drawerRow(main, "Patrocinadores")
        // Back with onBackPressed returns the same fragment instance, which the identity check
        // confirms, but gives it a new view, and the selectors below are read from that view.
        main.onBackPressed()
        waitFor { AppRun.screen(main) === fragment && fragment.view != null }
        repeat(10) { AppRun.idle() }

        val competitions = fragment.requireView().findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)
        // The current season's competitions are offered as soon as the screen opens.
        waitFor { competitions.competitions != null }
        // Both competitions of the season are listed before any modality is picked, in this order.
        assertEquals(listOf("Liga Regional Preferente", "Copa Federación"), competitions.competitions!!.map { it.name() })
        // A modality leaves its only competition, which goes on through its only phase and group.
        val modalities = fragment.requireView().findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)
        val rows = modalities.findViewById<RecyclerView>(R.id.recyclerView)
        (rows.row(1) as CompetitionSelectorItemViewHolder).itemContainer.performClick()
        // Picking the second modality leaves one competition with one phase and one group, so
        // selectedGroup is set without further taps; group 211 is the one followed next.
        waitFor { fragment.selectedGroup != null }
        assertEquals(listOf("Copa Federación"), competitions.competitions!!.map { it.name() })
        assertEquals("211", fragment.selectedGroup!!.identifier)

        // The three dialogs come in this order, and answering each with the positive button
        // follows the group and also adds it as a shortcut.
        fragment.requireView().findViewById<View>(R.id.subscribeToCompetitionTextView).performClick()
        main.answer(R.string.sure_to_subscribe_to_competition)
        main.answer(R.string.add_to_shortcuts_too)
        main.answer(R.string.subscribed_to_competition_and_shortcut)
        // DatabaseRepository's reads are suspend calls, so runBlocking waits for each one before
        // its list is compared.
        val database = DatabaseRepository(main)
        assertEquals(listOf(211L), runBlocking { database.competitions() }.map { it.groupId })
        assertEquals(listOf(211L), runBlocking { database.shortcuts() }.map { it.groupId })

        // The competitions page lists it; its delete button unfollows it, the shortcut stays.
        waitFor { fragment.list(3)?.adapter?.itemCount == 1 }
        assertTrue(AppRun.texts(fragment.list(3)!!).containsAll(listOf("Copa Federación", "Eliminatorias · Grupo único")))
        (fragment.list(3)!!.row(0) as FavouriteEntityViewHolder).deleteView.performClick()
        // Confirming the delete removes group 211 from the followed competitions, while the
        // shortcut list still holds it.
        main.answer(R.string.unsubscribed_to_competition)
        assertEquals(emptyList<Long>(), runBlocking { database.competitions() }.map { it.groupId })
        assertEquals(listOf(211L), runBlocking { database.shortcuts() }.map { it.groupId })
    }

    @Test
    fun favouriteTeamsAreSearchedFollowedAndUnfollowed() {
        val (main, fragment) = favouritesFromTheButtonsBar()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        val pager = fragment.requireView().findViewById<ViewPager>(R.id.favouritesViewPager)
        waitFor { pager.currentItem == 0 }
        fragment.page(0).requireView().findViewById<View>(R.id.addNewEntityTextView).performClick()
        AppRun.idle()
        val search = fragment.requireView().findViewById<EditText>(R.id.searchEditText)
        fun results() = fragment.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter as SearchFavouritesAdapter?
        search.setText("pena")
        fragment.requireView().findViewById<View>(R.id.searchImageView).performClick()
        // results() reads the adapter afresh on each call; it is null until a search has filled
        // the list, which is what this wait checks.
        waitFor { results() != null }
        // Search results are held as entities of a general type, so each is cast to SearchTeam to
        // read its identifier.
        assertEquals(listOf("501"), results()!!.entities.map { (it as SearchTeam).identifier })
        // An empty answer is announced and the earlier results stay listed.
        search.setText("nadie")
        fragment.requireView().findViewById<View>(R.id.searchImageView).performClick()
        main.answer(R.string.no_teams_found)
        assertEquals(1, results()!!.itemCount)

        search.setText("sierra")
        fragment.requireView().findViewById<View>(R.id.searchImageView).performClick()
        // The wait ends only when the single result is team 502, which shows that this search
        // replaced the earlier result.
        waitFor { (results()!!.entities.singleOrNull() as? SearchTeam)?.identifier == "502" }
        // selection() is called on the adapter directly instead of tapping a row, and it starts
        // the two dialogs answered next.
        results()!!.selection(results()!!.entities.single())
        main.answer(R.string.sure_to_subscribe_to_team)
        main.answer(R.string.subscribed_to_team)
        val database = DatabaseRepository(main)
        // Team 502 must be the only followed team in the database once the success dialog is
        // answered.
        assertEquals(listOf(502L), runBlocking { database.teams() }.map { it.id })

        // The teams page lists it; its delete button unfollows it on the server and in the database.
        waitFor { fragment.list(0)?.adapter?.itemCount == 1 }
        (fragment.list(0)!!.row(0) as FavouriteEntityViewHolder).deleteView.performClick()
        main.answer(R.string.unsubscribed_to_team)
        assertEquals(emptyList<Long>(), runBlocking { database.teams() }.map { it.id })
        // page(0) is fetched again on each check because the pager renews its pages after the
        // database changes; the empty text shows once the new page has read the database.
        waitFor { fragment.page(0).view?.findViewById<View>(R.id.noEntitiesTextView)?.visibility == View.VISIBLE }
        // The server no longer has it either: a second unsubscription is refused.
        fragment.viewModel.unsubscribeToTeam(502L)
        // Only the arrival of some exception in unsubscribeToTeamLiveData is checked, not the
        // server's wording.
        waitFor { fragment.viewModel.unsubscribeToTeamLiveData.value?.exception != null }
        // Back closes a search opened again, and the page offers "add" again.
        fragment.page(0).requireView().findViewById<View>(R.id.addNewEntityTextView).performClick()
        AppRun.idle()
        // The search container switches between VISIBLE and INVISIBLE rather than GONE, and back
        // press hides it while the add link shows again.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.searchContainerView).visibility)
        main.onBackPressed()
        AppRun.idle()
        assertEquals(View.INVISIBLE, fragment.requireView().findViewById<View>(R.id.searchContainerView).visibility)
        assertEquals(View.VISIBLE, fragment.page(0).requireView().findViewById<View>(R.id.addNewEntityTextView).visibility)
    }

    @Test
    fun aClassificationNotificationOpensTheCompetitionWithItsTabsPreviewAndStadium() {
        val main = launchFromNotification("2")
        waitFor { AppRun.screen(main) is CompetitionsFragment && main.rows(R.id.classificationRecyclerView)?.adapter?.itemCount == 4 }
        val tabs = main.competition().requireView().findViewById<TabLayout>(R.id.competitionTabLayout)
        assertEquals(listOf("Resultados", "Clasificación", "Calendario", "Goleadores", "Porteros", "Tarjetas", "Sanciones", "Juego limpio"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Type 2 opens the pager on the classification tab rather than on the first one.
        assertEquals(CompetitionsFragment.CLASSIFICATION, main.competitionPager().currentItem)
        val first = main.rows(R.id.classificationRecyclerView).row(0)
        assertEquals(listOf("1. Atletico Veleta", "4"), AppRun.texts(first.itemView))

        // A row is shared as text when the storage permission is refused.
        first.itemView.findViewById<View>(R.id.shareView).performClick()
        // The share tap starts Dexter's permission activity; the test builds it from that started
        // intent and gives it a denial for WRITE_EXTERNAL_STORAGE, after which the app shares
        // plain text with ACTION_SEND.
        val permission = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        permission.onRequestPermissionsResult(42, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The text names the team, its place, the competition, phase and group joined together and
        // the match day, then the store link and the app name from resources.
        assertEquals("Atletico Veleta va en el puesto 1 del grupo Liga Regional Preferente · Fase regular · Grupo 1 en la jornada 2. " +
            "https://play.google.com/store/apps/details?id=com.velvenex.isquadmontanismo (${main.getString(R.string.app_name)})",
            share.getStringExtra(Intent.EXTRA_TEXT))

        // The results of the day: the pending match opens with its preview.
        main.competitionTab(CompetitionsFragment.RESULTS)
        waitFor { main.rows(R.id.resultsRecyclerView)?.adapter?.itemCount == 2 }
        // The notification's page was shown once: later results deliveries keep the user on Results.
        repeat(20) { AppRun.idle() }
        assertEquals(CompetitionsFragment.RESULTS, main.competitionPager().currentItem)
        val results = main.rows(R.id.resultsRecyclerView)
        // The match day's name gives its number; its finished match was played yesterday (the stand-in dates them from today).
        assertTrue(AppRun.texts(main.competition().requireView()).contains("Jornada 2"))
        // The expected date is computed on the test's own clock as one day back in the default
        // locale and formatted dd/MM/yyyy, so the check follows the day the test runs.
        val yesterday = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time)
        assertEquals(listOf("$yesterday 11:00", "Ud Sierra", "Finalizado", "1 - 3", "Atletico Veleta"), AppRun.texts(results.row(0).itemView))
        val card = results.row(1) as MatchViewHolder
        // Unfolding the second card asks for its preview; the stadium name appears once that
        // answer arrives, and the holder is looked up again each time rather than kept.
        card.unfoldedContainerView1.performClick()
        waitFor { (results.row(1) as MatchViewHolder).stadiumTextView.text.isNotEmpty() }
        assertEquals("Estadio Sierra Nevada", (results.row(1) as MatchViewHolder).stadiumTextView.text.toString())

        // Its stadium, known with no link of its own: "see in maps" opens its coordinates in Google Maps.
        RestRepository.getInstance().stadiums["302"] = Stadium("302", "Estadio", null, "800", null, null, null,
            null, null, null, 37.25, -3.5, null)
        (results.row(1) as MatchViewHolder).stadiumInfoView.performClick()
        // The capacity 800 shows that the screen used the Stadium just put into RestRepository's
        // stadiums under 302, which has coordinates and no link of its own.
        waitFor { AppRun.screen(main) is StadiumFragment && main.findViewById<TextView>(R.id.capacityTextView)?.text?.toString() == "800" }
        main.findViewById<TextView>(R.id.seeInMapsTextView).performClick()
        val located = shadowOf(main).nextStartedActivity
        // With no link, the maps button builds a geo URI from the coordinates, repeats them in the
        // query with the URL-encoded stadium name, and aims the intent at the Maps app package.
        assertEquals("geo:37.25,-3.5?q=37.25,-3.5(Estadio%20Sierra%20Nevada)", located.data.toString())
        assertEquals("com.google.android.apps.maps", located.`package`)
        main.onBackPressed()
        waitFor { AppRun.screen(main) is CompetitionsFragment }

        // The sanctions and fair play tabs fill from their own requests.
        main.competitionTab(CompetitionsFragment.SANCTIONS)
        // statsRecyclerView serves several stats pages, so the sanctions list is looked up inside
        // its own page through competitionPage; the waits expect one sanction and two fair-play
        // rows.
        waitFor { main.competitionPage(CompetitionsFragment.SANCTIONS).view?.findViewById<RecyclerView>(R.id.statsRecyclerView)?.adapter?.itemCount == 1 }
        main.competitionTab(CompetitionsFragment.FAIR_PLAY)
        waitFor { main.competitionPage(CompetitionsFragment.FAIR_PLAY).view?.findViewById<RecyclerView>(R.id.fairPlayRecyclerView)?.adapter?.itemCount == 2 }
    }

    @Test
    fun aTeamTappedInTheClassificationShowsItsInfoAndMatches() {
        val main = teamFromTheClassification()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Info", "Plantilla", "Partidos", "Estadísticas", "Avanzadas"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("958111111", main.findViewById<TextView>(R.id.phoneTextView).text.toString())
        assertEquals("Campo Municipal La Vega", main.findViewById<TextView>(R.id.stadiumTextView).text.toString())
        // Tab 2 is Partidos; its list fills with the team's two matches.
        tabs.getTabAt(2)!!.select()
        waitFor { main.findViewById<RecyclerView>(R.id.teamMatchesRecyclerView)?.adapter?.itemCount == 2 }

        // The finished match's card unfolds with its preview, and its record opens from there.
        val matches = main.findViewById<RecyclerView>(R.id.teamMatchesRecyclerView)
        // A lambda, so each call searches the two holders again for the card with the 2 - 1 score
        // instead of keeping one holder across layouts.
        val finished = { (0 until 2).map { matches.row(it) as MatchViewHolder }.first { "2 - 1" in AppRun.texts(it.itemView) } }
        finished().unfoldedContainerView1.performClick()
        waitFor { finished().stadiumTextView.text.isNotEmpty() }
        finished().recordView.performClick()
        waitFor { AppRun.screen(main) is MatchRecordFragment }
    }

    @Test
    fun aTeamsStadiumShowsItsDetailsAndOpensItsLinkInMaps() {
        val main = teamFromTheClassification()
        // The bottom stadium row opens StadiumFragment; capacity, address and name are waited for
        // together, since they arrive with the stadium's details.
        main.findViewById<View>(R.id.stadiumBottomContainerView).performClick()
        waitFor { (AppRun.screen(main) as? StadiumFragment)?.view?.let { AppRun.texts(it) }
            ?.containsAll(listOf("1500", "Calle Del Deporte 1, Granada, Granada", "Campo Municipal La Vega")) == true }
        main.findViewById<TextView>(R.id.seeInMapsTextView).performClick()
        val linked = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, linked.action)
        // With a link of its own, the stadium opens it with ACTION_VIEW and not with a geo URI.
        assertEquals(Uri.parse("https://maps.example/301"), linked.data)
    }

    @Test
    fun aScorerTappedInTheCompetitionShowsThePlayer() {
        val main = launchFromNotification("2")
        waitFor { AppRun.screen(main) is CompetitionsFragment && main.rows(R.id.classificationRecyclerView)?.adapter?.itemCount == 4 }
        main.competitionTab(CompetitionsFragment.SCORERS)
        // Elvis binds tighter than >, so a missing list counts as zero rows and the wait goes on
        // until the scorers list has at least one row.
        waitFor { main.findViewById<RecyclerView>(R.id.statsRecyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val scorer = main.findViewById<RecyclerView>(R.id.statsRecyclerView).row(0)
        // The first scorer row reads a count, then the rank and name, then the team.
        assertEquals(listOf("2", "1. Martin, Pablo", "Cd Peña Alta"), AppRun.texts(scorer.itemView))
        scorer.itemView.findViewById<View>(R.id.morePlayerInfoView).performClick()
        waitFor { AppRun.screen(main) is PlayerFragment }
        repeat(20) { AppRun.idle() }
        // The player screen's name with the season, the teams header and the team are waited for,
        // because the player's data arrives after the screen opens.
        waitFor { AppRun.texts(main.window.decorView).containsAll(listOf("Martin, Pablo · 22-23", "Equipos", "Cd Peña Alta")) }
    }

    @Test
    fun aRecordNotificationOpensTheMatchRecordAndFromItTheOfficialOne() {
        // Type 0 with match_id and match_day opens MatchRecordFragment straight away for match
        // 8001.
        val main = launchFromNotification("0", "match_id" to "8001", "match_day" to "1")
        waitFor { AppRun.screen(main) is MatchRecordFragment }
        repeat(20) { AppRun.idle() }
        // The match's teams and score, and its incidents with the running score.
        assertTrue(AppRun.texts(AppRun.screen(main)!!.requireView()).containsAll(listOf("Cd Peña Alta", "2 - 1", "Ud Sierra", "1 · 0", "1 · 1", "2 · 1")))
        // Tabs opened again keep one sticky header each; the evolution runs on over both 45-minute parts.
        val record = AppRun.screen(main)!!.requireView()
        // The lineUps tab is tapped twice before the record tab, and itemDecorationCount counts
        // the decorations, so a reopened tab must not have added a second one.
        record.findViewById<View>(R.id.lineUpsTextView).performClick()
        record.findViewById<View>(R.id.lineUpsTextView).performClick()
        record.findViewById<View>(R.id.recordTextView).performClick()
        assertEquals(1, record.findViewById<RecyclerView>(R.id.lineUpsRecyclerView).itemDecorationCount)
        assertEquals(1, record.findViewById<RecyclerView>(R.id.eventsRecyclerView).itemDecorationCount)
        record.findViewById<View>(R.id.evolutionTextView).performClick()
        val local = record.findViewById<LineChart>(R.id.lineChart).data.dataSets[0]
        // The first data set must have one entry per minute, with x running from 1 to 90 and
        // nothing left out between the two parts.
        assertEquals((1..90).map { it.toFloat() }, (0 until local.entryCount).map { local.getEntryForIndex(it).x })
        main.findViewById<View>(R.id.recordFloatingButton).performClick()
        waitFor { AppRun.screen(main) is OfficialMatchRecordFragment }
        val web = AppRun.screen(main)!!.requireView() as WebView
        // Only the end of the loaded URL is checked, so the server's base address does not matter;
        // it must carry the match id and group id from the notification.
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("api/officialRecord?match=8001&group=111"))
    }
}
