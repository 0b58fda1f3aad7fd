package com.velvenex.isquadmontanismo.start

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.provider.CalendarContract
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.ramotion.fluidslider.FluidSlider
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.pruebas.PruebasAdapter
import com.velvenex.isquadmontanismo.modules.pruebas.PruebasFragment
import com.velvenex.isquadmontanismo.modules.wannasee.WannaSeeAdapter
import com.velvenex.isquadmontanismo.modules.wannasee.WannaSeeFragment
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The events: the list from home, the events near me, and what a card's buttons start. */
@RunWith(RobolectricTestRunner::class)
class OutdoorJobsTest {

    /** The stand-in's events, with [change] made to them, as the app holds them after its start. */
    private fun events(change: (List<Prueba>) -> List<Prueba>) {
        val repository = RestRepository.getInstance()
        repository.initialDataResponse = repository.initialDataResponse!!.let { it.copy(pruebas = change(it.pruebas!!)) }
    }

    /** The events list, opened with the home screen's first icon; its cards. */
    private fun cards(main: MainActivity): List<View> {
        main.findViewById<View>(R.id.icon1).performClick()
        AppRun.until { AppRun.screen(main) is PruebasFragment }
        repeat(5) { AppRun.idle() }
        val list = main.findViewById<RecyclerView>(R.id.recyclerPruebas)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun started(main: MainActivity): Intent? = shadowOf(main).nextStartedActivity

    /** The date [days] from today, as [pattern] writes it: the stand-in dates its events from the day it runs. */
    private fun inDays(days: Int, pattern: String = "dd/MM/yyyy") = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }
        .let { SimpleDateFormat(pattern, Locale.getDefault()).format(it.time) }

    /** The dialog shown last: its texts, then its positive button pressed when it has one. */
    private fun answerDialog(): List<String> {
        AppRun.idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val texts = AppRun.texts(dialog.window!!.decorView)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.takeIf { it.visibility == View.VISIBLE }?.performClick()
        AppRun.idle()
        return texts
    }

    @Test
    fun eventsFromTheHomeIconShowTheirCards() {
        val main = AppRun.launch()
        val first = cards(main).first()
        // The start theme is the dark one: text the code leaves alone is light on the ground it paints.
        assertTrue(Color.luminance(first.findViewById<TextView>(R.id.txtNombre).currentTextColor) > 0.5f)
        assertEquals(listOf("Travesia sierra nevada", "Capileira", inDays(3), "Carrera por montaña cazorla", "Cazorla", inDays(20),
            "Marcha solidaria por la montaña", "Andalucia", inDays(12), "Semana de escalada en los cahorros", "Monachil", inDays(-2)),
            AppRun.texts(AppRun.screen(main)!!.requireView()))
        // Cards bound again to other events keep none of the first ones' details: the march has no address, the Cazorla race no end date.
        val list = main.findViewById<RecyclerView>(R.id.recyclerPruebas)
        (list.adapter as PruebasAdapter).apply { pruebas = pruebas.reversed(); notifyDataSetChanged() }
        repeat(5) { AppRun.idle() }
        val card = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<TextView>(R.id.txtNombre).text.toString() == name } }
        assertEquals("", card("Marcha solidaria por la montaña").findViewById<TextView>(R.id.txtDireccion).text.toString())
        assertEquals("", card("Carrera por montaña cazorla").findViewById<TextView>(R.id.txtFechaFin).text.toString())
    }

    @Test
    fun anEventCardAddsItToTheCalendarOnceConfirmed() {
        val main = AppRun.launch()
        events { it.take(2) + it[2].copy(fechaIni = "2020-06-14") + it.drop(3) }
        val cards = cards(main)
        fun millis(date: String) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date)!!.time

        cards[0].findViewById<View>(R.id.calendarInfoView).performClick()
        assertEquals("¿Quieres añadir esta prueba a tu calendario?", answerDialog()[1])
        val intent = started(main)!!
        assertEquals(Intent.ACTION_EDIT, intent.action)
        assertEquals("vnd.android.cursor.item/event", intent.type)
        assertEquals("TRAVESIA SIERRA NEVADA", intent.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("PLAZA MAYOR 1", intent.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertEquals("Travesía por las cumbres de Sierra Nevada.", intent.getStringExtra(CalendarContract.Events.DESCRIPTION))
        assertEquals(millis(inDays(3, "yyyy-MM-dd")), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(millis(inDays(4, "yyyy-MM-dd")), intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))

        // Without an end date the event ends when it starts.
        cards[1].findViewById<View>(R.id.calendarInfoView).performClick()
        answerDialog()
        assertEquals(millis(inDays(20, "yyyy-MM-dd")), started(main)!!.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))

        // A past event is only told about.
        cards[2].findViewById<View>(R.id.calendarInfoView).performClick()
        assertEquals("Fecha pasada", answerDialog()[0])
        assertNull(started(main))
    }

    @Test
    fun anEventCardSharesItsScreenshotWithShadow() {
        val main = AppRun.launch()
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        cards(main)[0].findViewById<View>(R.id.shareView).performClick()
        repeat(5) { AppRun.idle() }
        val intent = started(main)!!
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("image/png", intent.type)
        assertEquals("https://inscripciones.fam.example/travesia", intent.getStringExtra(Intent.EXTRA_TEXT))
        // The card's picture went to the media store under the event's name; the stream is that image.
        val stored = shadowOf(main.contentResolver).insertStatements.single()
        assertEquals("TRAVESIA SIERRA NEVADA", stored.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        assertTrue(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().startsWith(stored.uri.toString() + "/"))
    }

    @Test
    fun anEventCardSharesItsTextWhenStorageIsDeniedWithShadow() {
        val main = AppRun.launch()
        cards(main)[1].findViewById<View>(R.id.shareView).performClick()
        AppRun.idle()
        // Dexter asks through its own screen; the user says no.
        val ask = started(main)!!
        @Suppress("UNCHECKED_CAST")
        val dexter = Robolectric.buildActivity(Class.forName(ask.component!!.className) as Class<Activity>, ask).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        repeat(3) { AppRun.idle() }
        // Without storage the event goes as text: name, town and start date.
        val intent = started(main)!!
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/html", intent.type)
        assertEquals("CARRERA POR MONTAÑA CAZORLA en CAZORLA, el ${inDays(20)}.", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun anEventCardOpensItsPlaceInMapsAndItsSignUpPage() {
        val main = AppRun.launch()
        val cards = cards(main)
        cards[0].findViewById<View>(R.id.stadiumInfoView).performClick()
        val map = started(main)!!
        assertEquals("geo:36.9594,-3.3586", map.dataString)
        assertEquals("com.google.android.apps.maps", map.`package`)
        cards[0].findViewById<View>(R.id.recordView).performClick()
        assertEquals("https://inscripciones.fam.example/travesia", started(main)!!.dataString)

        // Without coordinates or a sign-up page nothing opens.
        cards[2].findViewById<View>(R.id.stadiumInfoView).performClick()
        cards[1].findViewById<View>(R.id.recordView).performClick()
        assertNull(started(main))
    }

    /** A stand-in for a Play services interface: numbers and identities from the proxy itself, nothing kept. */
    private fun fake(type: Class<*>): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when {
            method.declaringClass == Any::class.java -> when (method.name) {
                "equals" -> proxy === args!![0]
                "hashCode" -> System.identityHashCode(proxy)
                else -> type.simpleName
            }
            method.returnType == java.lang.Boolean.TYPE -> args?.firstOrNull() === proxy
            method.returnType == Integer.TYPE -> System.identityHashCode(proxy)
            method.returnType == java.lang.Float.TYPE -> 0f
            method.returnType.isInterface -> fake(method.returnType)
            else -> null
        }
    }

    /**
     * Events near me from the drawer, seen from Granada, with the stand-in's events as it dates them
     * from today: the climbing week in Monachil (about 7 km away) running now, the Sierra Nevada
     * crossing (about 33 km away) in 3 days, the Cazorla race (about 107 km away) in 20, the march
     * without coordinates in 12. Play services is not here: the map's delegates are fakes and the
     * fix goes to the screen's callback.
     */
    @Test
    fun eventsNearMeKeepThoseWithinTheDistanceAndPeriodOnStandIn() {
        val main = AppRun.launch()
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        BitmapDescriptorFactory.zza(fake(zze::class.java) as zze)
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)

        val rows = main.findViewById<RecyclerView>(R.id.leftRecyclerView)
        val row = (0 until rows.adapter!!.itemCount).firstNotNullOf { i ->
            rows.scrollToPosition(i); AppRun.idle()
            rows.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { AppRun.texts(it) == listOf("Pruebas cercanas") }
        }
        row.findViewById<View>(R.id.leftMenuItemContentView).performClick()
        AppRun.until { AppRun.screen(main) is WannaSeeFragment }
        AppRun.idle()
        ShadowDialog.getLatestDialog()?.dismiss()
        val fragment = AppRun.screen(main) as WannaSeeFragment
        val view = fragment.requireView()
        val slider = view.findViewById<FluidSlider>(R.id.fluidSlider)
        val list = view.findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView)
        fun shown() = (list.adapter as WannaSeeAdapter).pruebas.map { it.id }
        // The slider's ends read as the filter counts: position 0 is 0 km, 1 is 1500 km.
        assertEquals(listOf("0 km", "1500 km"), listOf(slider.startText, slider.endText))

        // 150 km, 7 days: the map is ready and the first fix comes from Granada.
        slider.position = 0.1f
        view.findViewById<View>(R.id.btn7Dias).performClick()
        fragment.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) as IGoogleMapDelegate))
        val callback = WannaSeeFragment::class.java.getDeclaredField("mLocationCallback").apply { isAccessible = true }.get(fragment) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("test").apply { latitude = 37.1773; longitude = -3.5986 })))
        repeat(5) { AppRun.idle() }
        assertEquals(listOf("4", "1"), shown())

        // 30 days takes in the race too; by category they come by name, by distance nearest first.
        view.findViewById<View>(R.id.btn30Dias).performClick()
        assertEquals(listOf("2", "4", "1"), shown())
        view.findViewById<View>(R.id.sortImageView).performClick()
        assertEquals(listOf("4", "1", "2"), shown())

        // 75 km leaves the race out again.
        slider.position = 0.05f
        view.findViewById<View>(R.id.btn30Dias).performClick()
        assertEquals(listOf("4", "1"), shown())
    }
}
