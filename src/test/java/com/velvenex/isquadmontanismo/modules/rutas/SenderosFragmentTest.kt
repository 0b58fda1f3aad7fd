/*
 * Opens the trail catalogue from home through MainActivity and checks which trail codes its list
 * shows, and in what order, as the filters and the sort order change. openCatalogue runs before
 * each test and keeps the SenderosFragment found in the fragment container. shown() binds every
 * adapter position into a new holder, so rows outside the visible area count too. select() changes
 * a spinner, then runs the main looper so the list can follow.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.location.Location
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.start.AppRun
import com.velvenex.isquadmontanismo.start.TrailJobsTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trail catalogue's filters and orders, opened from home, on the trails the stand-in server gives. */
@RunWith(RobolectricTestRunner::class)
class SenderosFragmentTest {

    private lateinit var fragment: SenderosFragment

    /** The trails the list shows, in its order, as its rows read. */
    private fun shown(): List<String> {
        val recycler = fragment.requireView().findViewById<RecyclerView>(R.id.senderosRecyclerView)
        val adapter = recycler.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(recycler, 0)
            // The adapter's own holder type is not known here, so it is cast to the base type;
            // bindViewHolder then runs the adapter's onBindViewHolder on a holder made for this
            // position alone.
            @Suppress("UNCHECKED_CAST")
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.matriculaTextView).text.toString()
        }
    }

    /** A choice in a spinner, reported through its own layout pass as on a device. */
    private fun select(spinner: Int, position: Int) {
        fragment.requireView().findViewById<Spinner>(spinner).setSelection(position, false)
        // Five 20 ms runs of the main looper let the selection callback and the list refresh
        // finish before shown() is read.
        repeat(5) { AppRun.idle(20) }
    }

    @Before
    fun openCatalogue() {
        TrailJobsTest.allowLocationAndSkipHelp()
        val main = AppRun.launch()
        TrailJobsTest.catalogue(main)
        fragment = AppRun.screen(main) as SenderosFragment
    }

    @Test
    fun catalogueIsFilteredByCodeOrTownDifficultyAndType() {
        fragment.requireView().findViewById<ImageView>(R.id.filtroImageView).performClick()
        fragment.requireView().findViewById<EditText>(R.id.nombreEditText).setText("granada")
        assertEquals(listOf("PR-A 52", "PR-A 1", "SL-A 7"), shown())

        // Each spinner narrows the text filter's result further: difficulty position 3 drops one
        // trail, then type position 2 keeps only the SL one.
        select(R.id.dificultadSpinner, 3) // Alta
        assertEquals(listOf("PR-A 1", "SL-A 7"), shown())

        select(R.id.tipoSenderoSpinner, 2) // SL
        assertEquals(listOf("SL-A 7"), shown())

        // With the text cleared and difficulty back at position 0, only the type filter is left,
        // so both SL trails show, including one the text had excluded.
        fragment.requireView().findViewById<EditText>(R.id.nombreEditText).setText("")
        select(R.id.dificultadSpinner, 0)
        assertEquals(listOf("SL-A 7", "SL-A 20"), shown())
    }

    @Test
    fun catalogueIsOrderedByDistanceFromTheUserLengthDifficultyAndCircular() {
        // A fix in Cazorla, as the location service hands it to the screen
        val fix = Location("fused").apply { latitude = 37.9120; longitude = -3.0010 }
        // locationUpdates is private, so reflection reads the callback and hands it a
        // LocationResult built from one Location; no location provider is needed, and the list
        // sorts by distance from that point.
        val updates = SenderosFragment::class.java.getDeclaredField("locationUpdates").apply { isAccessible = true }
        (updates.get(fragment) as LocationCallback).onLocationResult(LocationResult.create(listOf(fix)))
        repeat(5) { AppRun.idle(20) }
        val byDistance = listOf("SL-A 20", "SL-A 7", "PR-A 1", "PR-A 52")
        assertEquals(byDistance, shown())

        // Positions 1 to 3 of the order spinner each give a different order of the same four
        // trails; position 0 brings back the distance order, so the last location is kept while
        // other orders are shown.
        select(R.id.ordenarSpinner, 1)
        assertEquals(listOf("SL-A 7", "SL-A 20", "PR-A 52", "PR-A 1"), shown())

        select(R.id.ordenarSpinner, 2)
        assertEquals(listOf("SL-A 20", "PR-A 52", "PR-A 1", "SL-A 7"), shown())

        select(R.id.ordenarSpinner, 3)
        assertEquals(listOf("PR-A 52", "SL-A 20", "PR-A 1", "SL-A 7"), shown())

        select(R.id.ordenarSpinner, 0)
        assertEquals(byDistance, shown())
    }
}
