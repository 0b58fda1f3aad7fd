/*
 * Loads the initial data first, as the app does at start, then a match record through
 * MatchRecordViewModel. It checks each incident's minute, type, side, player and running score.
 * The same record then feeds a MatchRecordAdapter, whose sticky-header methods are checked row by
 * row. idle runs the main looper until a condition holds, and answer uses it to wait on a
 * LiveData.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.MatchRecordIncidentType.Gol
import com.velvenex.isquadmontanismo.entities.MatchRecordIncidentType.Incidencia
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A match record's incidents as MatchRecordViewModel loads them and MatchRecordAdapter shows them. */
@RunWith(RobolectricTestRunner::class)
class MatchRecordTest {

    companion object {
        /**
         * Started once before any test of the class.
         */
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    /**
     * Unlike an asserting wait, this ends silently on timeout, leaving the caller's checks to
     * fail.
     */
    private fun idle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun <T> LiveData<Resource<T>>.answer(): Resource<T> {
        // A null value also ends the wait, because null differs from LOADING. The !! below then
        // throws.
        idle { value?.status != Resource.Status.LOADING }
        return value!!
    }

    @Test
    fun incidentsFollowTheEventsWithTheRunningScoreAndAStickyHeaderForEachPart() {
        // The event types (which count as goals) come with the initial data, as at the app's start.
        var initialData = false
        RestRepository.getInstance().initialData(object : RestApiCallback<InitialDataResponse?> {
            override fun onSuccess(response: InitialDataResponse?) { initialData = true }
            override fun onFailure(throwable: Throwable) = throw throwable
        })
        // The initial data must be stored before the record is requested, since it says which
        // incident types count as goals.
        idle { initialData }

        val viewModel = MatchRecordViewModel()
        viewModel.matchRecord("8001", "111", "501")
        val record = viewModel.matchRecordLiveData.answer().data!!

        assertEquals(listOf("12:00", "30:10", "51:00", "80:30"), record.incidents.map { it.minute })
        assertEquals(listOf(Gol, Incidencia, Gol, Gol), record.incidents.map { it.type })
        assertEquals(listOf(true, false, false, true), record.incidents.map { it.isLocal() })
        assertEquals(listOf("Martin, Pablo", "Sanz, Diego", "Sanz, Diego", "Martin, Pablo"), record.incidents.map { it.playerName })
        // Only goals carry a score. Goals at 12:00 local (1 · 0), 51:00 visitor (1 · 1) and 80:30
        // local (2 · 1); the Incidencia at 30:10 changes nothing.
        assertEquals(listOf("1 · 0", "1 · 1", "2 · 1"), record.incidents.filter { it.type == Gol }.map { it.partialResult })

        val context = RuntimeEnvironment.getApplication()
        // The adapter gets null for its third argument and a click handler that does nothing.
        val adapter = MatchRecordAdapter(context, record, null, RecyclerView(context)) {}
        assertEquals(4, adapter.itemCount)
        // Parts "1" (rows 0-1) and "2" (rows 2-3): a row is a header when it opens the list or the
        // next row starts another part, and the header is labelled with that next row's part. The
        // last row has no next row.
        assertEquals(listOf(true, true, false, false), (0..3).map { adapter.isHeader(it) })
        // Each row maps to the nearest header at or above it: row 0 to header 0, and rows 1 to 3
        // to header 1.
        assertEquals(listOf(0, 1, 1, 1), (0..3).map { adapter.getHeaderPositionForItem(it) })
        // One header view is inflated and rebound for each header position, as a sticky header
        // reuses its view.
        val header = LayoutInflater.from(context).inflate(adapter.getHeaderLayout(0), null)
        // Binding position 0 shows part "1" and position 1 shows part "2", the part of the row
        // after each header.
        assertEquals(listOf("1", "2"), listOf(0, 1).map { adapter.bindHeaderData(header, it); header.findViewById<TextView>(R.id.headerTextView).text.toString() })
    }
}
