/*
 * Shows a hybrid map and a list of Prueba events filtered by the device's position, a time window
 * and a distance radius. The map-ready callback asks for fine location permission and a one-shot
 * location fix. Once myLocation is set, wannaSeeRetrieved rebuilds the markers, the camera and the
 * list, and every later change of the time buttons, the distance slider or the sort toggle calls
 * it again. The event list is read once from RestRepository in onViewCreated, and the three marker
 * maps are cleared together on each rebuild. Row actions go to the attached activity through
 * WannaSeeFragmentInteractionListener, and screen-level changes go out as local broadcasts.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.ramotion.fluidslider.FluidSlider
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.PermissionUtils
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity

import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

/**
 * Must be attached to a context that implements WannaSeeFragmentInteractionListener. That same
 * object is used as the Activity, as the broadcast Context and, for the help tour, as
 * MainActivity.
 */
class WannaSeeFragment : BaseFragment(), OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback, HelpFragmentInterface {

    companion object {
        /**
         * Takes no arguments; all state is rebuilt from the repository and location services after
         * the view is created.
         */
        fun newInstance() = WannaSeeFragment()
    }

    private lateinit var viewModel: WannaSeeViewModel
    private var googleMap: GoogleMap? = null
    /**
     * Markers whose first tap has already been handled since the last rebuild; a missing entry
     * counts as false.
     */
    private val images: HashMap<Marker, Boolean> = HashMap()
    /**
     * Maps each shown event to its marker, so matchPicked can open that marker's info window when
     * a list row is picked.
     */
    private val markers: HashMap<Prueba, Marker> = HashMap()
    /**
     * Reverse of markers, handed to WannaSeeMarkersAdapter so it can find the event behind a
     * marker.
     */
    private val markersAdapters: HashMap<Marker, Prueba> = HashMap()
    private var distanceAdapter: WannaSeeAdapter? = null
    private var listener: WannaSeeFragmentInteractionListener? = null
    private var mPermissionDenied = false
    /**
     * onRequestPermissionsResult ignores results that carry any other code.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1
    private var mLocationRequest: LocationRequest? = null
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Set by the first location result. While it is null, wannaSeeRetrieved does nothing and
     * onResume asks for a fix again.
     */
    private var myLocation: Location? = null
    /**
     * Events from the repository's initial data. It stays null if that data was absent, which
     * leaves every filter result empty.
     */
    private var pruebas: List<Prueba>? = null
    /**
     * Sort mode: PARAM_CATE sorts the list by name and PARAM_DIS by distance. It starts as
     * PARAM_CATE.
     */
    private var PARAM_DIS = 1
    private var PARAM_CATE = 0
    private var typeFilter = PARAM_CATE
    /**
     * Time window indexes used by selectedTime and wannaSeeRetrieved: 0 to 4 stand for 1, 7, 15,
     * 30 and 60 days. The default is 15 days.
     */
    private var PARAM_1_DIA = 0
    private var PARAM_7_DIAS = 1
    private var PARAM_15_DIAS = 2
    private var PARAM_30_DIAS = 3
    private var PARAM_60_DIAS = 4
    private var typeHoras: Int = PARAM_15_DIAS

    /**
     * Slider scale: the radius in km is (min + total * position) * 50. With these values, slider
     * position 0 to 1 gives 0 to 1500 km, and position 0.5 gives 750 km.
     */
    private var min = 0
    private val max = 30
    private val total = max - min

    /**
     * Actions forwarded from list rows to the host activity; each callback receives the tapped
     * event.
     */
    interface WannaSeeFragmentInteractionListener {
        fun inscripcionPrueba(prueba: Prueba)
        fun locationPrueba(prueba: Prueba)
        fun addCalendarPrueba(prueba: Prueba)
        fun sharePrueba(pruebaVH: PruebaViewHolder, prueba: Prueba)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with a RuntimeException when the host does not implement the listener,
        // because every broadcast and row action below goes through it.
        if (context is WannaSeeFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OtherAppsFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        // The host context is the listener stored in onAttach, and the type extra tells receivers
        // which screen is shown.
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.WannaSee)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Recolors the empty-state views and the three filter labels: almostGray in dark theme,
     * almostBlack otherwise. It needs the view to exist, because requireView throws when there is
     * none.
     */
    override fun themeManagement() {
        (listener as? Context)?.apply {
            val almostGreyColor = ContextCompat.getColor(this, R.color.almostGray)
            val almostBlackColor = ContextCompat.getColor(this, R.color.almostBlack)

            if (ThemeHelper.isDark(this)) {
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, almostGreyColor)
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(almostGreyColor)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(almostGreyColor)
                requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(almostGreyColor)
                requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(almostGreyColor)
                //FILTROS
                requireView().findViewById<TextView>(R.id.txtSelDistancia).setTextColor(almostGreyColor)
                requireView().findViewById<TextView>(R.id.txtSelOrden).setTextColor(almostGreyColor)
                requireView().findViewById<TextView>(R.id.txtSelTiempo).setTextColor(almostGreyColor)
            } else {
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, almostBlackColor)
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(almostBlackColor)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(almostBlackColor)
                requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(almostBlackColor)
                requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(almostBlackColor)
                //FILTROS
                requireView().findViewById<TextView>(R.id.txtSelDistancia).setTextColor(almostBlackColor)
                requireView().findViewById<TextView>(R.id.txtSelOrden).setTextColor(almostBlackColor)
                requireView().findViewById<TextView>(R.id.txtSelTiempo).setTextColor(almostBlackColor)
            }
        }
    }

    /**
     * Asks receivers of changeHelpVisibility to show the help control; changeBackVisibility below
     * hides the back control the same way.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the host reference, so later calls that cast listener with as? skip their work.
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(WannaSeeViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_wanna_see, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.wannaSeeNestedScrollView), false)

        // Restores the MapView state from the same key that onSaveInstanceState writes; on a first
        // start the bundle is null.
        val mapViewBundle = savedInstanceState?.getBundle("MAPVIEW_BUNDLE_KEY")
        requireView().findViewById<MapView>(R.id.mapsView).onCreate(mapViewBundle)

        // onMapReady runs later, asynchronously, and location work starts there.
        requireView().findViewById<MapView>(R.id.mapsView).getMapAsync(this)

        //Coge las pruebas (es el inicio)
        val initialDataResponse = RestRepository.getInstance().initialDataResponse
        // Read once. If the repository has no initial data, pruebas stays null and no event ever
        // passes the filter.
        initialDataResponse?.pruebas?.let {
            pruebas = it
        }

        // The filter controls and the location client are set up only when the host is an
        // Activity.
        val activity = listener as? Activity
        if (activity != null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)

            // Toggles the sort mode and rebuilds without toasts. The icon set each time is the one
            // named after the opposite mode.
            requireView().findViewById<ImageView>(R.id.sortImageView).setOnClickListener {
                if (typeFilter == PARAM_CATE) {
                    typeFilter = PARAM_DIS
                    requireView().findViewById<ImageView>(R.id.sortImageView).setImageResource(R.drawable.sort_by_category)
                } else if (typeFilter == PARAM_DIS) {
                    typeFilter = PARAM_CATE
                    requireView().findViewById<ImageView>(R.id.sortImageView).setImageResource(R.drawable.sort_by_distance)
                }

                wannaSeeRetrieved()
            }

            // Highlights the default 15-day button before any tap.
            selectedTime(typeHoras)

            // Each time button stores its window index, moves the highlight and rebuilds with a
            // summary toast. Before the first location fix, that rebuild does nothing.
            requireView().findViewById<ImageView>(R.id.btnUnDia).setOnClickListener {
                typeHoras = PARAM_1_DIA
                selectedTime(typeHoras)
                wannaSeeRetrieved(true)
            }

            requireView().findViewById<ImageView>(R.id.btn7Dias).setOnClickListener {
                typeHoras = PARAM_7_DIAS
                selectedTime(typeHoras)
                wannaSeeRetrieved(true)
            }

            requireView().findViewById<ImageView>(R.id.btn15Dias).setOnClickListener {
                typeHoras = PARAM_15_DIAS
                selectedTime(typeHoras)
                wannaSeeRetrieved(true)
            }

            requireView().findViewById<ImageView>(R.id.btn30Dias).setOnClickListener {
                typeHoras = PARAM_30_DIAS
                selectedTime(typeHoras)
                wannaSeeRetrieved(true)
            }

            requireView().findViewById<ImageView>(R.id.btn60Dias).setOnClickListener {
                typeHoras = PARAM_60_DIAS
                selectedTime(typeHoras)
                wannaSeeRetrieved(true)
            }

            // While dragging, the bubble shows the radius rounded down to a 50 km step: position
            // 0.51 gives 30 * 0.51 = 15.3, truncated to 15, shown as 750.
            requireView().findViewById<FluidSlider>(R.id.fluidSlider).setPositionListener { pos ->
                val valueInRange = min + total * pos
                requireView().findViewById<FluidSlider>(R.id.fluidSlider).bubbleText = (valueInRange.toInt() * 50).toString()
            }


            requireView().findViewById<FluidSlider>(R.id.fluidSlider).setEndTrackingListener {
                // On release the radius is computed without the 50 km step: position 0.51 gives
                // 765, which is shown in the bubble and as 765 km in the label. The list is then
                // rebuilt with toasts.
                val valueInRange = min.toFloat() + total.toFloat() * requireView().findViewById<FluidSlider>(R.id.fluidSlider).position * 50
                requireView().findViewById<FluidSlider>(R.id.fluidSlider).bubbleText = valueInRange.toInt().toString()
                requireView().findViewById<TextView>(R.id.distanceTextView).text = "${valueInRange.toInt()} km"
                wannaSeeRetrieved(true)
            }

            // Initial radius: position 0.5 gives 0 + 30 * 50 * 0.5 = 750 km. The end labels read 0
            // km and 1500 km.
            requireView().findViewById<FluidSlider>(R.id.fluidSlider).position = 0.5f
            val valueInRange = min + total * 50 * 0.5f
            requireView().findViewById<FluidSlider>(R.id.fluidSlider).bubbleText = valueInRange.toInt().toString()
            requireView().findViewById<TextView>(R.id.distanceTextView).text = "${valueInRange.toInt()} km"
            requireView().findViewById<FluidSlider>(R.id.fluidSlider).startText = "${min * 50} km"
            requireView().findViewById<FluidSlider>(R.id.fluidSlider).endText = "${max * 50} km"
        }
    }

    /**
     * Resets all five buttons to the plain background, then marks the one matching param; a value
     * outside 0 to 4 leaves none marked. Does nothing once the fragment has no context.
     */
    fun selectedTime(param: Int) {
        context?.apply {
            requireView().findViewById<ImageView>(R.id.btnUnDia).background = getDrawable(R.drawable.wanna_see_button_background)
            requireView().findViewById<ImageView>(R.id.btn7Dias).background = getDrawable(R.drawable.wanna_see_button_background)
            requireView().findViewById<ImageView>(R.id.btn15Dias).background = getDrawable(R.drawable.wanna_see_button_background)
            requireView().findViewById<ImageView>(R.id.btn30Dias).background = getDrawable(R.drawable.wanna_see_button_background)
            requireView().findViewById<ImageView>(R.id.btn60Dias).background = getDrawable(R.drawable.wanna_see_button_background)

            if (param == PARAM_1_DIA) {
                requireView().findViewById<ImageView>(R.id.btnUnDia).background = getDrawable(R.drawable.wanna_see_button_selected)
            } else if (param == PARAM_7_DIAS) {
                requireView().findViewById<ImageView>(R.id.btn7Dias).background = getDrawable(R.drawable.wanna_see_button_selected)
            } else if (param == PARAM_15_DIAS) {
                requireView().findViewById<ImageView>(R.id.btn15Dias).background = getDrawable(R.drawable.wanna_see_button_selected)
            } else if (param == PARAM_30_DIAS) {
                requireView().findViewById<ImageView>(R.id.btn30Dias).background = getDrawable(R.drawable.wanna_see_button_selected)
            } else if (param == PARAM_60_DIAS) {
                requireView().findViewById<ImageView>(R.id.btn60Dias).background = getDrawable(R.drawable.wanna_see_button_selected)
            }
        }
    }

    /**
     * Stores the map, builds a high-accuracy request with a 30 s interval, and then either asks
     * for fine location permission or starts updates at once. mLocationRequest is built before the
     * permission check, so onRequestPermissionsResult and resumeLocationUpdates can reuse it.
     */
    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        googleMap?.mapType = GoogleMap.MAP_TYPE_HYBRID

        mLocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(30000)
            .setFastestInterval(30000)
        val activity = listener as? AppCompatActivity
        if (activity != null) {
            // Permission to access the location is missing.
            if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult below only acts on this request code.
                PermissionUtils.requestPermission(activity, LOCATION_PERMISSION_REQUEST_CODE, android.Manifest.permission.ACCESS_FINE_LOCATION, true)
                // Access to the location has been granted to the app.
            } else {
                // The loading alert stays up until mLocationCallback hides it on the first fix.
                DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, true)
                googleMap?.setMyLocationEnabled(true)
                mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
            }
        }

    }

    /**
     * One-shot location listener. It keeps the newest of the delivered locations, unregisters
     * itself so no further updates arrive, hides the loading alert and runs the first rebuild with
     * toasts. An empty or null result is ignored, and updates continue.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult?) {
            if (locationResult?.locations != null) {
                val locationList = locationResult.locations
                if (locationList.size > 0) {
                    val location = locationList.last()
                    myLocation = location
                    mFusedLocationClient?.removeLocationUpdates(this)
                    (listener as? AppCompatActivity)?.apply {
                        DialogHelper.getInstance().showLoadingAlert(this, R.string.loading, false)
                        wannaSeeRetrieved(true)
                    }
                }
            }
        }
    }


    /**
     * Granted: the same steps as the granted branch of onMapReady. Denied: a long toast, then a
     * backToRoot local broadcast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) return

        if (PermissionUtils.isPermissionGranted(permissions, grantResults, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (listener is Activity) {
                (listener as Activity).apply {
                    googleMap?.setMyLocationEnabled(true)
                    DialogHelper.getInstance().showLoadingAlert(this, R.string.loading, true)
                    mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
                }
            }
        } else {
            if (listener is Activity) {
                (listener as Activity).apply {
                    Toast.makeText(this, R.string.permission_required_toast, Toast.LENGTH_LONG).show()
                    mPermissionDenied = false

                    val intent = Intent("backToRoot")
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * Rebuilds the whole screen from pruebas: filters by time window and radius, redraws markers,
     * fits the camera, and fills either the list or the empty state. It does nothing until
     * myLocation is set, or while no Activity is attached. showToasts controls only the summary
     * toast.
     */
    private fun wannaSeeRetrieved(showToasts: Boolean = false) {
        (listener as? Activity)?.apply host@{
            if (myLocation != null) {
                val myPos = LatLng(myLocation!!.latitude, myLocation!!.longitude)

                // The window end is now plus 1, 7, 15, 30 or 60 days. period is the matching text
                // inserted into the toasts and the empty-state message.
                val calendar = Calendar.getInstance()
                var date: Date = calendar.time
                var period: String = "1 dia"
                if (typeHoras == PARAM_1_DIA) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                    date = calendar.time
                    period = "1 dia"
                } else if (typeHoras == PARAM_7_DIAS) {
                    calendar.add(Calendar.DAY_OF_YEAR, 7)
                    date = calendar.time
                    period = "7 dias"
                } else if (typeHoras == PARAM_15_DIAS) {
                    calendar.add(Calendar.DAY_OF_YEAR, 15)
                    date = calendar.time
                    period = "15 dias"
                } else if (typeHoras == PARAM_30_DIAS) {
                    calendar.add(Calendar.DAY_OF_YEAR, 30)
                    date = calendar.time
                    period = "30 dias"
                } else if (typeHoras == PARAM_60_DIAS) {
                    calendar.add(Calendar.DAY_OF_YEAR, 60)
                    date = calendar.time
                    period = "60 dias"
                }

                var pruebasAux: MutableList<Prueba> = arrayListOf()
                pruebas?.forEach {
                    // An event without coordinates can be neither measured nor marked, so it is
                    // left out rather than stopping the whole filter.
                    if (it.latitud == null || it.longitud == null) return@forEach
                    it.init()
                    try {
                        val dateInit = GregorianCalendar()
                        dateInit.time = date
                        // An event passes the time filter in three cases: it starts between now
                        // and the window end; it starts before the window end and finishes after
                        // it; or it finishes between now and the window end. Example with a 7-day
                        // window: an event that started yesterday and ends in 10 days passes by
                        // the second case.
                        var isInTheRightFilteredDate = false
                        if (it.fechaIniDate != null) {
                            val aux = GregorianCalendar()
                            aux.time = it.fechaIniDate!!
                            isInTheRightFilteredDate = aux.after(GregorianCalendar()) && aux.before(dateInit)
                            if (!isInTheRightFilteredDate && it.fechaFinDate != null) {
                                val aux2 = GregorianCalendar()
                                aux2.time = it.fechaFinDate!!
                                isInTheRightFilteredDate = aux.before(dateInit) && aux2.after(dateInit)
                            }
                        }

                        if (!isInTheRightFilteredDate && it.fechaFinDate != null) {
                            val aux = GregorianCalendar()
                            aux.time = it.fechaFinDate!!
                            isInTheRightFilteredDate = aux.after(GregorianCalendar()) && aux.before(dateInit)
                        }

                        val pos = Location("pos")
                        pos.latitude = myPos.latitude
                        pos.longitude = myPos.longitude
                        val distanceFromMatch = Location("aux")
                        distanceFromMatch.latitude = it.latitud!!.toDouble()
                        distanceFromMatch.longitude = it.longitud!!.toDouble()
                        // distanceTo returns metres, while the comparison and the stored distancia
                        // use km. For example, 12500 m becomes 12.5 km and is kept when the radius
                        // is 750.
                        val distance = pos.distanceTo(distanceFromMatch)
                        // The radius is recomputed from the slider here, without the 50 km step,
                        // and truncated to whole km before the comparison.
                        val valueInRange = min + total * requireView().findViewById<FluidSlider>(R.id.fluidSlider).position * 50

                        if (isInTheRightFilteredDate && distance / 1000 < valueInRange.toInt()) {
                            it.distancia = (distance / 1000).toDouble()
                            pruebasAux.add(it)
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // The four pieces of marker state are cleared together, so no marker from an
                // earlier run stays on the map or in the maps.
                images.clear()
                googleMap?.clear()
                markers.clear()
                markersAdapters.clear()

                // The bounds start with the user's position, so the camera keeps it in view
                // together with every matching event.
                val boundsBuilder = LatLngBounds.builder()
                boundsBuilder.include(myPos)

                googleMap?.apply {
                    // A marker is added for every match before the list is cut to 25 below, so the
                    // map can show more events than the list.
                    for (prueba in pruebasAux) {
                        prueba.init()
                        val posAdapter = LatLng(prueba.latitud!!.toDouble(), prueba.longitud!!.toDouble())
                        val marker = addMarker(MarkerOptions()
                            .icon(vectorToBitmap(R.drawable.adventurer))
                            .position(posAdapter)
                            .title(prueba.poblacion))

                        markers[prueba] = marker
                        markersAdapters[marker] = prueba
                        boundsBuilder.include(LatLng(prueba.latitud!!.toDouble(), prueba.longitud!!.toDouble()))
                    }
                    // The info window adapter gets the full pruebas list plus the marker-to-event
                    // map.
                    setInfoWindowAdapter(WannaSeeMarkersAdapter(this@host, pruebas, markersAdapters))

                    // The first tap on a marker records it in images and opens its info window
                    // again after one second; later taps skip that. The listener returns false
                    // either way, so the map's default click handling runs too.
                    setOnMarkerClickListener { marker ->
                        val added = if (images[marker] != null) images[marker]!! else false
                        if (added) {
                            false
                        } else {
                            images[marker] = true
                            Handler().postDelayed({ if (googleMap != null) marker.showInfoWindow() }, 1000)
                        }

                        false
                    }

                    // The radius as a float, used only in the toast and empty-state texts.
                    val valueInRange = min.toFloat() + total.toFloat() * requireView().findViewById<FluidSlider>(R.id.fluidSlider).position * 50

                    if (pruebasAux.size > 0) {
                        // Fits the user plus all matches with 150 px of padding, then shows the
                        // list instead of the empty state.
                        moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150))
                        requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView).visibility = View.VISIBLE
                        // The old adapter is detached before the new one is built.
                        requireView().findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView).adapter = null
                        if (typeFilter == PARAM_CATE) {
                            // With more than 25 matches in category mode, keeps the 25 earliest by
                            // start date, where a missing start date counts as now, then sorts
                            // those 25 by name.
                            if (pruebasAux.size > 25) {
                                if (showToasts) {
                                    Toast.makeText(this@host, String.format(getString(R.string.showing_only_25_category_matches), period, valueInRange.toInt().toString()), Toast.LENGTH_LONG).show()
                                }
                                pruebasAux.sortWith(Comparator { o1, o2 -> (o1.fechaIniDate ?: Date()).compareTo(o2.fechaIniDate ?: Date()) })
                                pruebasAux = pruebasAux.subList(0, 25)
                            } else {
                                if (showToasts) {
                                    Toast.makeText(this@host, String.format(getString(R.string.showing_filtered_matches), period, valueInRange.toInt().toString()), Toast.LENGTH_LONG).show()
                                }
                            }
                            pruebasAux.sortWith(Comparator { o1, o2 -> o1.nombre!!.compareTo(o2.nombre!!) })
                        } else if (typeFilter == PARAM_DIS) {

                            // Distance mode puts the nearest first, using the km value stored
                            // during filtering; at most 25 then remain.
                            pruebasAux.sortWith(Comparator { o1, o2 -> o1.distancia?.compareTo(o2.distancia ?: 0.0) ?: 1 })
                            if (pruebasAux.size > 25) {
                                if (showToasts) {
                                    Toast.makeText(this@host, String.format(getString(R.string.showing_only_25_distance_matches), period, valueInRange.toInt().toString()), Toast.LENGTH_LONG).show()
                                }
                                pruebasAux = pruebasAux.subList(0, 25)
                            } else {
                                if (showToasts) {
                                    Toast.makeText(this@host, String.format(getString(R.string.showing_filtered_matches), period, valueInRange.toInt().toString()), Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                        // Row callbacks forward to the host listener, except the row pick, which
                        // centers the map on that event.
                        distanceAdapter = WannaSeeAdapter(this@host, pruebasAux, { prueba: Prueba -> listener?.addCalendarPrueba(prueba) },
                            { prueba: Prueba -> listener?.locationPrueba(prueba) },
                            { prueba: Prueba -> listener?.inscripcionPrueba(prueba) },
                            { pruebaVH: PruebaViewHolder, prueba: Prueba -> listener?.sharePrueba(pruebaVH, prueba) },
                            { prueba: Prueba -> matchPicked(prueba) },
                            requireView().findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView))

                        requireView().findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView).adapter = distanceAdapter
                        requireView().findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView).layoutManager = LinearLayoutManager(this@host)
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
                        requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).visibility = View.GONE
                        requireView().findViewById<RecyclerView>(R.id.wannaSeeMatchesRecyclerView).visibility = View.GONE
                        // The empty state hides the retry card and names the period and the
                        // radius; the camera zooms to level 15 on the user.
                        requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_near_matches), period, valueInRange)
                        moveCamera(CameraUpdateFactory.newLatLngZoom(myPos, 15f))
                    }
                }

                // Until the help tour has been finished once, every rebuild with loaded events
                // shows the welcome alert, and its OK starts the tour. The flag is set only in
                // onSequenceFinish.
                if (pruebas != null && !getPrefs(this).getBoolean("wannaSeeFragmentHelpShowed", false)) {
                    DialogHelper.getInstance().showOKAlert(this, R.string.wanna_see_welcome_title, R.string.wanna_see_welcome_description) {
                        helpPressed()
                    }
                }
            }
        }
    }

    /**
     * Centers 0.0001 degrees of latitude south of the event at zoom 17, so the marker sits
     * slightly above the screen center. It then opens the event's info window if the event has a
     * marker.
     */
    private fun matchPicked(prueba: Prueba) {
        googleMap?.apply {
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(prueba.latitud!!.toDouble() - 0.0001, prueba.longitud!!.toDouble()), 17f))
            markers[prueba]?.showInfoWindow()
        }
    }

    /**
     * Renders a drawable resource into a 50x50 px ARGB bitmap for a marker icon. If the resource
     * cannot be loaded, the icon is a blank bitmap.
     */
    private fun vectorToBitmap(@DrawableRes id: Int): BitmapDescriptor {
        val bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)
        ResourcesCompat.getDrawable(resources, id, null)?.apply {
            val canvas = Canvas(bitmap)
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Reuses a bundle already stored under MAPVIEW_BUNDLE_KEY or stores a new one, so the
        // MapView state lands where onViewCreated reads it.
        var mapViewBundle: Bundle? = outState.getBundle("MAPVIEW_BUNDLE_KEY")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MAPVIEW_BUNDLE_KEY", mapViewBundle)
        }

        requireView().findViewById<MapView>(R.id.mapsView).onSaveInstanceState(mapViewBundle)
    }

    override fun onResume() {
        super.onResume()
        // MapView needs its lifecycle forwarded by hand. Each forward uses view?. so it is skipped
        // once the view is gone.
        view?.findViewById<MapView?>(R.id.mapsView)?.onResume()
        resumeLocationUpdates()
    }

    /**
     * Restarts the one-shot request when a pause stopped it before a fix. It needs onMapReady to
     * have built mLocationRequest and the permission to be granted.
     */
    private fun resumeLocationUpdates() {
        val ctx = context ?: return
        if (myLocation == null && mLocationRequest != null &&
            ContextCompat.checkSelfPermission(ctx, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper())
        }
    }

    override fun onStart() {
        super.onStart()
        view?.findViewById<MapView?>(R.id.mapsView)?.onStart()
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<MapView?>(R.id.mapsView)?.onStop()
    }

    override fun onPause() {
        view?.findViewById<MapView?>(R.id.mapsView)?.onPause()

        // Stops location updates while paused; onResume restarts them if no fix has arrived yet.
        if (mFusedLocationClient != null) {
            mFusedLocationClient?.apply {
                removeLocationUpdates(mLocationCallback)
            }
        }

        super.onPause()
    }

    override fun onDestroyView() {
        // The MapView is destroyed with the fragment's view, before the superclass tears the view
        // down.
        view?.findViewById<MapView?>(R.id.mapsView)?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        view?.findViewById<MapView?>(R.id.mapsView)?.onLowMemory()
    }

    /**
     * Runs a two-step tap-target tour over the 1-day button and the distance label, and only when
     * the host is MainActivity. Only finishing the tour marks it as shown; cancelling ends it
     * without saving, so the welcome alert keeps coming back.
     */
    override fun helpPressed() {
        (listener as? MainActivity)?.apply {
            val targetColor = ContextCompat.getColor(this, R.color.federationColorLighter)
            val almostBlackColor = ContextCompat.getColor(this, R.color.almostBlack)
            val blackColor = ContextCompat.getColor(this, android.R.color.black)

            TapTargetSequence(this).targets(
                TapTarget.forView(view?.findViewById(R.id.btnUnDia), getString(R.string.wanna_see_help_2_title), getString(R.string.wanna_see_help_2_description))
                    .dimColorInt(almostBlackColor)
                    .outerCircleColorInt(targetColor)
                    .tintTarget(false)
                    .textColorInt(blackColor)
                    .descriptionTextColorInt(almostBlackColor),
                TapTarget.forView(view?.findViewById(R.id.txtSelDistancia), getString(R.string.wanna_see_help_3_title), getString(R.string.wanna_see_help_3_description))
                    .dimColorInt(almostBlackColor)
                    .outerCircleColorInt(targetColor)
                    .tintTarget(false)
                    .textColorInt(blackColor)
                    .descriptionTextColorInt(almostBlackColor))
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceFinish() {
                        // wannaSeeRetrieved reads this flag to stop showing the welcome alert.
                        getPrefs(this@apply).edit().putBoolean("wannaSeeFragmentHelpShowed", true).apply()
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget?) {

                    }

                    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {

                    }
                })
                .continueOnCancel(false)
                .start()
        }
    }
}
