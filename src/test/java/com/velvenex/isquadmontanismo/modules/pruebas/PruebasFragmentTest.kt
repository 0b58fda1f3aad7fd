/*
 * Checks PruebasFragment's events list, built from the initial data held by the RestRepository
 * singleton. Before each test the server is started and that data loaded. show adds the fragment
 * to a Host that records each card action as text. One test lays the list out and reads the first
 * card's fields and actions. The other clears the stored data to get the empty state, then puts it
 * back.
 */
package com.velvenex.isquadmontanismo.modules.pruebas

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The events list over the stand-in server's initial data, in a host that records the card actions. */
@RunWith(RobolectricTestRunner::class)
class PruebasFragmentTest {

    /**
     * Each listener call is recorded with the event's id, so the test can check both which action
     * ran and for which event.
     */
    class Host : AppCompatActivity(), PruebasFragment.PreubasFragmentInteractionListener {
        val actions = mutableListOf<String>()
        override fun locationPrueba(prueba: Prueba) { actions += "location ${prueba.id}" }
        override fun inscripcionPrueba(prueba: Prueba) { actions += "inscription ${prueba.id}" }
        override fun addCalendarPrueba(prueba: Prueba) { actions += "calendar ${prueba.id}" }
        override fun sharePrueba(viewHolder: PruebaViewHolder, prueba: Prueba) { actions += "share ${prueba.id}" }
    }

    /**
     * A getter, so each use reads the singleton at that moment.
     */
    private val repository get() = RestRepository.getInstance()

    @Before
    fun loadInitialData() {
        // Started before each test, before the initial data is requested from it.
        StubServer.start()
        var loaded = false
        repository.initialData(object : RestApiCallback<InitialDataResponse?> {
            override fun onSuccess(response: InitialDataResponse?) { loaded = true }
            override fun onFailure(throwable: Throwable) = throw throwable
        })
        val deadline = System.currentTimeMillis() + 10_000
        // There is no assertion on timeout. Missing data would show as an empty list in the tests.
        while (!loaded && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun show(): Pair<Host, View> {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = PruebasFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs whatever the fragment posted while being added, before its view is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return host to fragment.requireView()
    }

    @Test
    fun eachEventGetsACardWhoseActionsReachTheHost() {
        val (host, view) = show()
        val list = view.findViewById<RecyclerView>(R.id.recyclerPruebas)
        // Robolectric does no layout pass here. An exact 1080 width with unlimited height measures
        // every row, so view holders exist to be looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1080, list.measuredHeight)

        assertEquals(View.GONE, view.findViewById<View>(R.id.emptyStateContainerView).visibility)
        assertEquals(4, list.adapter!!.itemCount)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        fun text(id: Int) = card.findViewById<TextView>(id).text.toString()
        assertEquals("Travesia sierra nevada", text(R.id.txtNombre))
        assertEquals("Capileira", text(R.id.txtLugar))
        // The stand-in dates it from the day it runs: in 3 days, for 2 days.
        fun inDays(days: Int) = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time)
        assertEquals(inDays(3), text(R.id.txtFecha))
        // Starts in 3 days and lasts 2 days, so the last day is day 3 + 1 = 4.
        assertEquals("Fin: " + inDays(4), text(R.id.txtFechaFin))
        assertEquals("Precio: 15 €", text(R.id.txtPrecio))
        assertEquals("Ana Ruiz", text(R.id.txtPersonaContacto))
        assertEquals("travesia@fam.example", text(R.id.txtEmailContacto))

        // Clicked in this order: calendar, location, inscription, share. The recorded list must
        // follow the same order.
        for (id in listOf(R.id.calendarInfoView, R.id.stadiumInfoView, R.id.recordView, R.id.shareView)) {
            card.findViewById<View>(id).performClick()
        }
        assertEquals(listOf("calendar 1", "location 1", "inscription 1", "share 1"), host.actions)
    }

    @Test
    fun withoutEventsTheEmptyStateSaysSo() {
        // The shared response is cleared so the fragment finds no events. finally puts it back
        // even if an assertion fails, because the repository is a singleton.
        val initialData = repository.initialDataResponse
        repository.initialDataResponse = null
        try {
            val (_, view) = show()
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.emptyStateContainerView).visibility)
            assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerPruebas).visibility)
            assertEquals("No hay pruebas", view.findViewById<TextView>(R.id.emptyStateTitleView).text.toString())
        } finally {
            repository.initialDataResponse = initialData
        }
    }
}
