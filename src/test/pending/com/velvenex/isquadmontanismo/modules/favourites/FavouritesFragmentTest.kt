package com.velvenex.isquadmontanismo.modules.favourites

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemViewHolder
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Host standing in for MainActivity: the two listeners the favourites screens ask of it. */
class FavouritesHostActivity : AppCompatActivity(), FavouritesFragment.FavouritesFragmentInteractionListener,
    FavouriteEntityFragment.FavouriteEntityFragmentInteractionListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
    override fun ddbbEntityClicked(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?, imageview: ImageView?, textview: TextView?) {}
}

/** The favourites screen (J34) against the stand-in server and the favourites database. */
@RunWith(RobolectricTestRunner::class)
class FavouritesFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    private lateinit var host: ActivityController<FavouritesHostActivity>
    private lateinit var activity: FavouritesHostActivity
    private lateinit var fragment: FavouritesFragment
    private val database get() = DatabaseRepository(activity)

    /** Lets the main looper run until condition holds (the server answers on other threads). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun alertText(alert: AlertDialog = latestAlert()) = alert.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses a button of the latest alert once it shows the message given. */
    private fun answer(message: Int, button: Int = DialogInterface.BUTTON_POSITIVE) {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && alertText() == activity.getString(message) }
        latestAlert().getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun openFavourites() {
        var initialData: InitialDataResponse? = null
        RestRepository.getInstance().initialData(object : RestApiCallback<InitialDataResponse?> {
            override fun onSuccess(response: InitialDataResponse?) { initialData = response }
            override fun onFailure(throwable: Throwable) { throw throwable }
        })
        waitFor { initialData != null }
        // Following needs notifications and a push id (Application.pushId()).
        Application.getInstance().prefs.edit().putString("PUSH_ID", "P-favourites")
            .putBoolean("FavouritesFragmentHelpShowed", true).commit()

        host = Robolectric.buildActivity(FavouritesHostActivity::class.java).setup()
        activity = host.get()
        fragment = FavouritesFragment.newInstance(0)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen's broadcast receivers go with it (LocalBroadcastManager outlives a test). */
    @After
    fun closeFavourites() {
        host.pause().stop().destroy()
    }

    private fun searchTeams(text: String) {
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("addNewFavouriteEntity").putExtra("type", SubscribableEntity.Team))
        shadowOf(Looper.getMainLooper()).idle()
        fragment.requireView().findViewById<EditText>(R.id.searchEditText).setText(text)
        fragment.requireView().findViewById<View>(R.id.searchImageView).performClick()
    }

    private val searchResults get() = fragment.requireView().findViewById<RecyclerView>(R.id.searchRecyclerView).adapter as SearchFavouritesAdapter?

    @Test
    fun searchListsOnlyTheMatchingTeamsAndAnEmptyAnswerIsAnnounced() {
        searchTeams("pena")
        waitFor { searchResults != null }
        assertEquals(listOf("501"), searchResults!!.entities.map { (it as com.velvenex.isquadmontanismo.entities.SearchTeam).identifier })

        fragment.requireView().findViewById<EditText>(R.id.searchEditText).setText("nadie")
        fragment.requireView().findViewById<View>(R.id.searchImageView).performClick()
        answer(R.string.no_teams_found)
        // The earlier results stay listed.
        assertEquals(1, searchResults!!.itemCount)
    }

    @Test
    fun followingATeamSubscribesAndSavesItAndUnfollowingUndoesBoth() {
        searchTeams("sierra")
        waitFor { searchResults != null }
        searchResults!!.selection(searchResults!!.entities.single())
        answer(R.string.sure_to_subscribe_to_team)
        answer(R.string.subscribed_to_team)
        assertEquals(listOf(502L), runBlocking { database.teams() }.map { it.id })

        // The teams page lists it; its delete button unfollows it on the server and in the database.
        val teamsPage = FavouriteEntityFragment.newInstance(SubscribableEntity.Team.value)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, teamsPage).commitNow()
        val list = teamsPage.requireView().findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0) as FavouriteEntityViewHolder).deleteView.performClick()
        answer(R.string.unsubscribed_to_team)
        assertEquals(emptyList<FavouriteTeam>(), runBlocking { database.teams() })
        waitFor { teamsPage.requireView().findViewById<View>(R.id.noEntitiesTextView).visibility == View.VISIBLE }
        // The server no longer has it either: a second unsubscription is refused.
        fragment.viewModel.unsubscribeToTeam(502L)
        waitFor { fragment.viewModel.unsubscribeToTeamLiveData.value?.exception != null }
    }

    @Test
    fun aCompetitionPickedFromTheSeasonIsFollowedAndKeptAsShortcutAfterUnfollowing() {
        val competitions = fragment.requireView().findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)
        // The current season's competitions are offered as soon as the screen opens.
        waitFor { competitions.competitions != null }
        assertEquals(listOf("Liga Regional Preferente", "Copa Federación"), competitions.competitions!!.map { it.name() })

        // A modality leaves its only competition, which goes on through its only phase and group.
        val modalities = fragment.requireView().findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)
        val rows = modalities.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { rows.findViewHolderForAdapterPosition(1) != null }
        (rows.findViewHolderForAdapterPosition(1) as CompetitionSelectorItemViewHolder).itemContainer.performClick()
        waitFor { fragment.selectedGroup != null }
        assertEquals(listOf("Copa Federación"), competitions.competitions!!.map { it.name() })
        assertEquals("211", fragment.selectedGroup!!.identifier)

        fragment.requireView().findViewById<View>(R.id.subscribeToCompetitionTextView).performClick()
        answer(R.string.sure_to_subscribe_to_competition)
        answer(R.string.add_to_shortcuts_too)
        answer(R.string.subscribed_to_competition_and_shortcut)
        assertEquals(listOf(211L), runBlocking { database.competitions() }.map { it.groupId })
        assertEquals(listOf(211L), runBlocking { database.shortcuts() }.map { it.groupId })

        // Unfollowing removes the followed competition; the shortcut is kept.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("unsubscribeToEntity")
            .putExtra("type", SubscribableEntity.Competition).putExtra("entityId", 211L))
        answer(R.string.unsubscribed_to_competition)
        assertEquals(emptyList<FavouriteCompetition>(), runBlocking { database.competitions() })
        assertEquals(listOf(211L), runBlocking { database.shortcuts() }.map { it.groupId })
    }
}
