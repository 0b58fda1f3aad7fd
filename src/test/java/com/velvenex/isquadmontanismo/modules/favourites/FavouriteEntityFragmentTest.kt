/*
 * Shows a FavouriteEntityFragment for teams inside a small host activity, with one team inserted
 * through DatabaseRepository before the page is added. The test checks the listed row, the
 * "unsubscribeToEntity" broadcast sent by the row's delete button, and the empty state after the
 * row is deleted and "databaseItemsChanged" is broadcast. The list fills asynchronously, so
 * waitFor runs the main looper until each expected state appears. The order of steps matters: the
 * insert comes before the page loads, and the receiver is registered before the click.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Host standing in for MainActivity, with the listener the favourite pages ask of it. */
class FavouritePageHostActivity : AppCompatActivity(), FavouriteEntityFragment.FavouriteEntityFragmentInteractionListener {
    /**
     * The theme is set before super.onCreate so that AppCompat views inflate with the app's theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }
    /**
     * Does nothing, so tapping a row has no effect in these tests.
     */
    override fun ddbbEntityClicked(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?, imageview: ImageView?, textview: TextView?) {}
}

/** A favourites page: what is followed, from the database, and its unfollow request. */
@RunWith(RobolectricTestRunner::class)
class FavouriteEntityFragmentTest {

    /**
     * Polls the condition for up to ten seconds, then asserts it. A state that never comes fails
     * here instead of hanging.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idle runs every main-looper task due now. The sleep lets the background work, such
            // as the database read, post its result.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun theTeamsPageListsTheFollowedTeamsAndAsksToUnfollowThem() {
        // setup takes the activity through create, start and resume, so the fragment is added to a
        // running host.
        val host = Robolectric.buildActivity(FavouritePageHostActivity::class.java).setup()
        val activity = host.get()
        val database = DatabaseRepository(activity)
        // The stored name is upper case and contains an HTML entity. The row is expected to read
        // "Cd Peña Alta", so the page decodes the entity and capitalises each word.
        database.insert(FavouriteTeam(SearchTeam("501", "CD PE&Ntilde;A ALTA", null, listOf("Liga"))))
        val page = FavouriteEntityFragment.newInstance(SubscribableEntity.Team.value)
        // commitNow adds the fragment at once, so requireView already returns its view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.favouriteEntitiesRecyclerView)
        // Row 0 exists only after the database answer has reached the adapter and the list has
        // laid it out.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0) as FavouriteEntityViewHolder
        assertEquals("Cd Peña Alta", row.titleTextView.text.toString())

        // Its delete button asks the favourites screen to unfollow team 501.
        val requests = mutableListOf<Intent>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) { requests.add(intent) }
        }
        // Registered before the click: LocalBroadcastManager delivers only to receivers registered
        // when the broadcast is sent.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, IntentFilter("unsubscribeToEntity"))
        row.deleteView.performClick()
        waitFor { requests.isNotEmpty() }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver)
        assertEquals(SubscribableEntity.Team, requests.single().getSerializableExtra("type"))
        // The stored id is the string "501", but the request carries it as a Long.
        assertEquals(501L, requests.single().extras!!.get("entityId"))

        // Once the row is gone the page says there is nothing followed.
        database.deleteTeam(501L)
        // The page reloads on this broadcast. Deleting the team from the database alone is not
        // what the wait below relies on.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
        waitFor { page.requireView().findViewById<View>(R.id.noEntitiesTextView).visibility == View.VISIBLE }
        assertEquals(0, list.adapter!!.itemCount)
        // Takes the activity through pause, stop and destroy so the host ends before the next
        // test.
        host.pause().stop().destroy()
    }
}
