// Not compiled yet: it needs MainActivity in the build (WannaSeeFragment and the card actions name it). Move it to src/test/java then.
package com.velvenex.isquadmontanismo.modules.wannasee

import android.Manifest
import android.location.Location
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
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
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.rest.RestApiCallback
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.stubserver.StubServer
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Events near me (J12) over the stand-in server's events, seen from Granada. Play services is not
 * on this host, so the map's delegates are fakes that keep nothing, and the location fix is handed
 * to the screen's own location callback. The stand-in's events are dated from today, as the
 * filter counts days from now: the Sierra Nevada crossing (about 33 km away) in 3 days, the Cazorla
 * race (about 107 km away) in 10, and the march without coordinates in 2.
 */
@RunWith(RobolectricTestRunner::class)
class WannaSeeFragmentTest {

    class Host : AppCompatActivity(), WannaSeeFragment.WannaSeeFragmentInteractionListener {
        override fun inscripcionPrueba(prueba: Prueba) {}
        override fun locationPrueba(prueba: Prueba) {}
        override fun addCalendarPrueba(prueba: Prueba) {}
        override fun sharePrueba(pruebaVH: PruebaViewHolder, prueba: Prueba) {}
    }

    private val repository get() = RestRepository.getInstance()
    private var initialData: InitialDataResponse? = null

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

    @Before
    fun setUp() {
        StubServer.start()
        var loaded: InitialDataResponse? = null
        repository.initialData(object : RestApiCallback<InitialDataResponse?> {
            override fun onSuccess(response: InitialDataResponse?) { loaded = response }
            override fun onFailure(throwable: Throwable) = throw throwable
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        initialData = loaded!!
        val days = mapOf("1" to 3, "2" to 10, "3" to 2)
        repository.initialDataResponse = loaded!!.copy(pruebas = loaded!!.pruebas!!.map { it.copy(fechaIni = inDays(days.getValue(it.id!!)), fechaFin = null) })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        BitmapDescriptorFactory.zza(fake(zze::class.java) as zze)
        CameraUpdateFactory.zza(fake(ICameraUpdateFactoryDelegate::class.java) as ICameraUpdateFactoryDelegate)
    }

    @After
    fun restore() {
        repository.initialDataResponse = initialData
    }

    private fun inDays(days: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, days)
        return SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }

    @Test
    fun theListKeepsTheEventsWithinTheChosenDistanceAndPeriodByNameOrByDistance() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragment = WannaSeeFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        val slider = view.findViewById<FluidSlider>(R.id.fluidSlider)
        val list = view.findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView)
        fun shown() = (list.adapter as WannaSeeAdapter).pruebas.map { it.id }

        // 150 km, 7 days: the map is ready and the first fix comes from Granada.
        slider.position = 0.1f
        view.findViewById<View>(R.id.btn7Dias).performClick()
        fragment.onMapReady(GoogleMap(fake(IGoogleMapDelegate::class.java) as IGoogleMapDelegate))
        val callback = WannaSeeFragment::class.java.getDeclaredField("mLocationCallback").apply { isAccessible = true }.get(fragment) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("test").apply { latitude = 37.1773; longitude = -3.5986 })))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("1"), shown())

        // 15 days takes in the race too; by category they come by name, by distance nearest first.
        view.findViewById<View>(R.id.btn15Dias).performClick()
        assertEquals(listOf("2", "1"), shown())
        view.findViewById<View>(R.id.sortImageView).performClick()
        assertEquals(listOf("1", "2"), shown())

        // 75 km leaves the race out again.
        slider.position = 0.05f
        view.findViewById<View>(R.id.btn15Dias).performClick()
        assertEquals(listOf("1"), shown())
    }
}
