/*
 * Shows hiking trails on an osmdroid map, together with the user's position and an MPAndroidChart
 * elevation profile that is linked to the map. onViewCreated loads the osmdroid configuration,
 * observes the view model's elevation results and calls setUpViews, which sets up the chart, the
 * trail carousel, the buttons and the first tile layer. On each resume, setUpLocation starts
 * location updates. Location fixes call loadMaps until isCenterMap is set; loadMaps then fills the
 * carousel through loadRutas, and cargarSendero/loadRuta download the chosen trail's KML, draw it
 * and feed cargarAltimetria. listPoints and listEntry share indices, so each later fix
 * (pintarRecorrido) and each chart tap (onValueSelected) can map between the chart and the map.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Sendero
import com.velvenex.isquadmontanismo.helpers.AccessNetworkHelper
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.GlideApp
import com.velvenex.isquadmontanismo.helpers.MapaCapa
import com.velvenex.isquadmontanismo.helpers.PermissionUtils
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import es.dmoral.toasty.Toasty
import kotlinx.android.synthetic.main.fragment_rutas.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.bonuspack.kml.KmlDocument
import org.osmdroid.bonuspack.kml.KmlFeature
import org.osmdroid.bonuspack.kml.KmlLineString
import org.osmdroid.bonuspack.kml.KmlMultiGeometry
import org.osmdroid.bonuspack.kml.KmlPlacemark
import org.osmdroid.bonuspack.kml.KmlPoint
import org.osmdroid.bonuspack.kml.KmlPolygon
import org.osmdroid.bonuspack.kml.KmlTrack
import org.osmdroid.bonuspack.kml.Style
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.MapTileProviderBase
import org.osmdroid.tileprovider.MapTileProviderBasic
import org.osmdroid.tileprovider.modules.SqlTileWriter
import org.osmdroid.tileprovider.tilesource.ITileSource
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.tileprovider.tilesource.XYTileSource
import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint
import org.osmdroid.util.MapTileIndex
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.FolderOverlay
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Overlay
import org.osmdroid.views.overlay.Polygon
import org.osmdroid.views.overlay.Polyline
import org.osmdroid.views.overlay.TilesOverlay
import org.osmdroid.views.overlay.compass.CompassOverlay
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay

/**
 * Implementa la funcionalidad del mapa
 * @see RutasViewModel
 * @see AdapterSenderoMapa
 * */
class RutasFragment : BaseFragment(), ActivityCompat.OnRequestPermissionsResultCallback,
        MapView.OnFirstLayoutListener , OnChartValueSelectedListener, HelpFragmentInterface {

    /**
     * Set to true when the user declines the rationale dialog in checkPermission, and reset to
     * false when the location permission result comes back refused.
     */
    private var mPermissionDenied = false
    /**
     * Trails shown in the carousel. loadRutas replaces it with the repository's list, and the
     * scroll listener indexes it by adapter position, so it must stay the same list the adapter
     * holds.
     */
    var listSenderos: List<Sendero> = ArrayList()

    /**
     * Created once by loadRutas; later calls only pass it a new list through setList. Null until
     * the map has first been centred.
     */
    var adapterSenderoMapa: AdapterSenderoMapa? = null

    /**
     * Tile layer now in use. The layer buttons skip reloading when it already matches, and
     * cambiarTipoMapa stores each new choice here. IGN raster is the starting layer.
     */
    private var mapaSeleccionado = MapaCapa.ignRaster
    /**
     * Chart data set at index 1: the part of the profile already walked, rebuilt by
     * pintarRecorrido.
     */
    var setRecorrido:LineDataSet? = null
    /**
     * Chart data set at index 0: the whole profile of the current route, built or refilled by
     * cargarAltimetria.
     */
    var setRecorridoOrigen:LineDataSet? = null
    /**
     * Map marker for the point picked on the chart. It is created on the first selection and
     * reused afterwards.
     */
    var recorridoMarker:Marker? = null
    /**
     * Mirrors whether the elevation chart is shown. The chart and carousel buttons keep at most
     * one of the two panels open, clearing the other flag when they open theirs.
     */
    private var altimetriaVisible = true
    /**
     * Mirrors whether the trail carousel is shown. It starts false, while the chart starts shown.
     */
    private var rutasVisible = false

    /**
     * Set when loadRuta starts, and cleared once a parsed route has been drawn.
     */
    internal var isCargandoRuta = false
    /**
     * Carousel index of the trail whose route is drawn. cargarSendero compares against it so that
     * the same trail is not downloaded twice. It may be -1 when the repository's selected trail is
     * not in its list.
     */
    var positionSelected = 0

    /**
     * Latest fix from the fused provider. The position button and cargarAltimetria reuse it to
     * centre the map and redraw the walked part.
     */
    var lastLocation: LocationResult? = null

    /**
     * Points of the current profile, in order. Index i here matches index i in listEntry.
     */
    private var listPoints = mutableListOf<GeoPoint>()
    /**
     * Chart entries built from listPoints, one per point at the same index. onValueSelected finds
     * a tapped entry here and reads the point at that index.
     */
    private var listEntry = mutableListOf<Entry>()

    private var listener: RutasFragmentInteractionListener? = null
    /**
     * Callback registered in setUpLocation. onPause unregisters it and sets it to null, so each
     * resume builds a new one.
     */
    private var locationUpdates: LocationCallback? = null
    var fusedLocationClient : FusedLocationProviderClient? = null
    /**
     * Created on first use and scoped to this fragment. It supplies trail updates, errors and
     * elevation lookups.
     */
    private val viewModel: RutasViewModel by lazy { ViewModelProvider(this).get(RutasViewModel::class.java) }

    /**
     * Bounding box held back while the map has no size yet. onFirstLayout applies it.
     */
    var mInitialBoundingBox: BoundingBox? = null
    /**
     * Folder overlay built from the last parsed KML. loadRuta removes it before a new route, and
     * cargarSendero treats null as "no route loaded yet".
     */
    var kmlOverlay : FolderOverlay? = null

    private var onScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Orange polylines of the current route, one per part of its multi-geometry. loadRuta removes
     * them all from the map and clears the list before drawing the next route.
     */
    val listPolyline = mutableListOf<Polyline>()

    var mLocationOverlay: MyLocationNewOverlay? = null
    var mCompassOverlay: CompassOverlay? = null

    /**
     * Asks for high-accuracy fixes every 1.5 s, delivered only after at least 1 m of movement.
     */
    val reqSetting: LocationRequest = LocationRequest.create().apply {
        interval = 1500
        fastestInterval = 1500
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        smallestDisplacement = 1f
    }

    /**
     * False until the delayed block in loadMaps has centred the map. While it is false, every
     * location fix calls loadMaps again.
     */
    var isCenterMap : Boolean = false

    /**
     * Only one IGN overlay is on the map at a time, because loadMapa removes all three before
     * adding the chosen one.
     */
    var overlayIgnRaster: TilesOverlay? = null
    var overlayIgnBase: TilesOverlay? = null
    var overlayIgnTopografico: TilesOverlay? = null
    var overlayOpenStreetMap: TilesOverlay? = null
    var mRotationGestureOverlay: RotationGestureOverlay? = null
    private val WRITE_PERMISSION_REQUEST_CODE = 3
    private val LOCATION_PERMISSION_REQUEST_CODE = 1
    /**
     * Request code that checkPermission sends and onRequestPermissionsResult checks.
     */
    private val PERMISSION_ID: Int = 42

    /**
     * Builds the fused location client and its callback. Updates are requested only when both
     * location permissions are already granted. Otherwise checkPermission has started a request,
     * and updates begin on a later call, such as from the next onResume.
     */
    private fun setUpLocation() {

        // Does nothing while the fragment is not attached to a host.
        val act = (listener as? Activity) ?: return

        val granted = checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(act)

        locationUpdates = object : LocationCallback() {

            override fun onLocationResult(lr: LocationResult) {
                // Ignores fixes that arrive while the fragment is being removed.
                if (isRemoving) return
                lastLocation = lr

                // The first fixes set up the map around the user. Once loadMaps has centred it,
                // only the walked part of the profile is refreshed.
                if (!isCenterMap) {
                    loadMaps(lr.lastLocation.latitude, lr.lastLocation.longitude)
                }

                // Arguments go longitude first, latitude second, matching pintarRecorrido's
                // parameters.
                pintarRecorrido(lr.lastLocation.longitude,lr.lastLocation.latitude)
            }
        }
        if (granted) fusedLocationClient?.requestLocationUpdates(reqSetting,locationUpdates, null)
    }

    /**
     * Wires up every view. The loading dialog it opens is closed later by loadMaps' delayed block
     * or by loadRuta. It must run after the layout is inflated, because it uses the synthetic view
     * references.
     */
    private fun setUpViews() {

        val act = listener as? Activity ?: return

        DialogHelper.getInstance().showLoadingAlert(act, R.string.loading, show = true)

        // Chart styling is applied before any data arrives, so the "loading profile" text shows
        // from the start.
        renderData()

        rutasRecyclerView.layoutManager = LinearLayoutManager(act).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        rutasRecyclerView.setHasFixedSize(true)
        (rutasRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Pads each side by 10% of the screen width. With items at 80% width (see loadRutas), one
        // card fills the middle exactly. For example, on a 1080 px screen: 108 + 864 + 108 = 1080.
        val padding = (ConstantsHelper.getWidhtScreen(act) * 0.2 / 2).toInt()
        rutasRecyclerView.setPadding(padding,0,padding,0)
        rutasRecyclerView.clipToPadding = false
        // Snaps scrolling so that a single card settles in the centre.
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(rutasRecyclerView)

        onScrollListener = object : RecyclerView.OnScrollListener() {

            // Runs when scrolling stops; the last visible item is taken as the selection.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Reacts only once scrolling has come to rest and an adapter exists. cargarSendero
                // then decides whether the settled trail needs loading.
                if (adapterSenderoMapa != null && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val positionIndex = manager.findLastVisibleItemPosition()
                    val sendero = listSenderos[positionIndex]
                    cargarSendero(positionIndex, sendero)
                }
            }
        }
        rutasRecyclerView.addOnScrollListener(onScrollListener!!)

        // Starts on the trail picked elsewhere. The index is taken from the same repository list
        // that loadRutas later shows, so the positions match. A trail that is not found gives -1,
        // and loadRutas then draws nothing.
        RestRepository.getInstance().senderoSelected?.let { selected ->
            positionSelected = RestRepository.getInstance().listSenderos.indexOfFirst {
                it.idSendero == selected.idSendero
            }
        }

        // Centres the map once on the latest fix, without following it. Does nothing before the
        // first fix.
        positionCardView.setOnClickListener {

            val pos = lastLocation ?: return@setOnClickListener

            mapView.apply {

                val point = GeoPoint(pos.lastLocation.latitude, pos.lastLocation.longitude )

                controller.animateTo(point)
            }

            positionCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.followEnable))

            Toasty.info(act, getString(R.string.mapa_centrar_posicion), 2000).show()

            // Highlights the button for 1.5 s. The ?. call is there because the view may be gone
            // when the delay ends.
            GlobalScope.launch(Dispatchers.Main) {
                delay(1500)
                positionCardView?.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))
            }
        }

        // Toggles follow mode on the location overlay. Does nothing until loadMaps has created
        // that overlay.
        seguirCardView.setOnClickListener {

            mLocationOverlay?.let {
                if (it.isFollowLocationEnabled) {
                    Toasty.info(act, getString(R.string.mapa_desactivar_seguimiento), 2000).show()
                    it.disableFollowLocation()
                    seguirCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))
                } else {
                    Toasty.info(act, getString(R.string.mapa_activar_seguimiento), 2000).show()
                    it.enableFollowLocation()
                    seguirCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.followEnable))
                }
            }
        }

        // Opens or closes the layer picker panel, and tints the button to match.
        capasCardView.setOnClickListener {
            if (selectedCapasCardView.visibility == View.VISIBLE) {
                //ocultar capas
                selectedCapasCardView.visibility = View.GONE
                capasCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))
            } else {
                //mostrar capas
                selectedCapasCardView.visibility = View.VISIBLE
                capasCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.followEnable))
            }
        }

        // Showing the carousel hides the chart, so the two panels never cover the map together.
        // The flag flips after either branch.
        rutasCardView.setOnClickListener {
            TransitionManager.beginDelayedTransition(mapaConstraintLayout as ViewGroup)
            if (rutasVisible) {
                //ocultar rutas
                rutasRecyclerView.visibility = View.GONE
                rutasCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))

            } else {
                //mostrar rutas
                rutasRecyclerView.visibility = View.VISIBLE
                rutasCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.followEnable))

                altimetriaLineChar.visibility = View.GONE
                altimetriaCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))

                altimetriaVisible = false
            }
            rutasVisible = !rutasVisible
        }

        // Mirror of the carousel toggle. Showing the chart replays its 2.5 s animation and hides
        // the carousel.
        altimetriaCardView.setOnClickListener {

            TransitionManager.beginDelayedTransition(mapaConstraintLayout as ViewGroup)
            if (altimetriaVisible) {

                altimetriaLineChar.visibility = View.GONE
                altimetriaCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))

            } else {

                altimetriaLineChar.visibility = View.VISIBLE
                altimetriaCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.followEnable))

                altimetriaLineChar.animateX(2500)

                //ocultar rutas
                rutasRecyclerView.visibility = View.GONE
                rutasCardView.setCardBackgroundColor(ContextCompat.getColor(act, R.color.md_white_1000))

                rutasVisible = false
            }

            altimetriaVisible = !altimetriaVisible

        }

        // Each layer button swaps the tile overlay (loadMapa) and then updates the picker's look
        // (cambiarTipoMapa). Choosing the layer already in use does nothing.
        baseIGNTextView.setOnClickListener {
            if (mapaSeleccionado != MapaCapa.ignBase) {
                loadMapa(MapaCapa.ignBase)
                cambiarTipoMapa(MapaCapa.ignBase)
            }
        }

        sateliteIGNTextView.setOnClickListener {
            if (mapaSeleccionado != MapaCapa.ignTopografico) {
                loadMapa(MapaCapa.ignTopografico)
                cambiarTipoMapa(MapaCapa.ignTopografico)

            }


        }

        rasterIGNtextView.setOnClickListener {

            if (mapaSeleccionado != MapaCapa.ignRaster) {

                loadMapa(MapaCapa.ignRaster)
                cambiarTipoMapa(MapaCapa.ignRaster)

            }
        }

        openStreetMapsTextView.setOnClickListener {

            if (mapaSeleccionado != MapaCapa.openStreetMap) {

                loadMapa(MapaCapa.openStreetMap)
                cambiarTipoMapa(MapaCapa.openStreetMap)
            }
        }

        // Applies the starting layer, IGN raster.
        loadMapa(mapaSeleccionado)
        cambiarTipoMapa(mapaSeleccionado)
    }

    /**
     * Reloads only when another trail is chosen, or when the same trail has a URL but no route
     * overlay yet. For example, on first load positionSelected is 0 and kmlOverlay is null, so
     * trail 0 loads. Settling on trail 0 again afterwards does nothing. Trails without a URL are
     * only scrolled to.
     */
    private fun cargarSendero(pos: Int, sendero: Sendero) {
        GlobalScope.launch(Dispatchers.Main) {
            if (positionSelected != pos || (sendero.url != null && kmlOverlay == null)) {
                positionSelected = pos
                rutasRecyclerView?.smoothScrollToPosition(positionSelected)
                sendero.url?.let { rutaUrl ->
                    loadRuta(rutaUrl)
                }
            }
        }
    }

    /**
     * Fits the route's box on screen. A map with zero height cannot compute a zoom, so the box
     * waits for the first layout. Otherwise it zooms with animation, and 1.5 s later steps out 0.8
     * levels to leave a margin, for example from 14.3 to 13.5.
     */
    private fun setInitialViewOn(bb: BoundingBox) {

        if (mapView.getScreenRect(null).height() == 0) {
            mInitialBoundingBox = bb
            mapView.addOnFirstLayoutListener(this)
        } else {
            mapView.zoomToBoundingBox(bb,true)
            GlobalScope.launch(Dispatchers.Main) {
                delay(1500)
                // The view may be gone when the delay ends.
                if (mapView != null) {
                    mapView.controller.zoomTo(mapView.zoomLevelDouble - 0.8)
                }
            }
        }
    }

    /**
     * Applies the box held back by setInitialViewOn. This path skips the 0.8-level zoom-out.
     */
    override fun onFirstLayout(v: View?, left: Int, top: Int, right: Int, bottom: Int) {
        mInitialBoundingBox?.let {bb ->
            mapView.zoomToBoundingBox(bb,true)
        }
    }

    /**
     * Downloads a trail's KML, draws each part as an orange polyline, builds its elevation
     * profile, fits the map to it and then offers the help tour. Only one route is shown at a
     * time. A failed parse leaves the map with no route, because the old overlays are already
     * gone.
     */
    fun loadRuta(url:String) {

        isCargandoRuta = true

        DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, show = true)

        GlobalScope.launch(Dispatchers.Main) {

        val kmlDocument = KmlDocument()
        // Downloads and parses the KML on a background thread; the rest of the load runs on the
        // main thread.
        val parse = withContext(Dispatchers.IO) { kmlDocument.parseKMLUrl(url) }

        // The host or the view may be gone once the download ends.
        if (listener == null || mapView == null) {
            (listener as? Activity)?.let { DialogHelper.getInstance().showLoadingAlert(it, R.string.loading, show = false) }
            return@launch
        }

        // Previous route overlays are removed after parsing, so only one route is drawn at a
        // time.
        kmlOverlay?.let {
            mapView.overlays.remove(it)
        }

        listPolyline.forEach { sombra ->
            mapView.overlays.remove(sombra)
        }

        listPolyline.clear()

        // A false result from parseKMLUrl means the download or parse failed.
        if (parse) {

            var defaultStyle: Style? = null

            // Style for the KML overlay: the marker drawable for points, a red outline 50 px wide
            // and a green fill. Line strings are then recoloured deep orange. Without a context,
            // both the styler and defaultStyle stay null.
            val styler: KmlFeature.Styler? = context?.let { c ->

                c.resources?.let { r ->

                    val resIdMarker = R.drawable.marker
                    val bm = (ResourcesCompat.getDrawable(resources,resIdMarker,null) as BitmapDrawable).bitmap

                    defaultStyle = Style(bm, r.getColor(R.color.md_red_700), 50.0f, r.getColor(R.color.md_green_700))

                    object : KmlFeature.Styler {

                        override fun onFeature(overlay: Overlay?, kmlFeature: KmlFeature?) {
                        }

                        override fun onPoint(marker: Marker?, kmlPlacemark: KmlPlacemark?, kmlPoint: KmlPoint?) {
                            kmlPoint?.applyDefaultStyling(marker, defaultStyle, kmlPlacemark, kmlDocument, mapView)
                        }

                        override fun onLineString(polyline: Polyline?, kmlPlacemark: KmlPlacemark?, kmlLineString: KmlLineString?) {
                            kmlLineString?.applyDefaultStyling(polyline, defaultStyle, kmlPlacemark, kmlDocument, mapView)
                            polyline?.outlinePaint?.color = r.getColor(R.color.md_deep_orange_600)
                        }

                        override fun onPolygon(polygon: Polygon?, kmlPlacemark: KmlPlacemark?, kmlPolygon: KmlPolygon?) {
                            kmlPolygon?.applyDefaultStyling(polygon, defaultStyle, kmlPlacemark, kmlDocument, mapView)
                        }

                        override fun onTrack(polyline: Polyline?, kmlPlacemark: KmlPlacemark?, kmlTrack: KmlTrack?) {
                            kmlTrack?.applyDefaultStyling(polyline, defaultStyle, kmlPlacemark, kmlDocument, mapView)
                        }
                    }
                }
            }

            // Builds the osmdroid overlay tree for the whole document, using the styler above.
            kmlOverlay = kmlDocument.mKmlRoot.buildOverlay(mapView, defaultStyle, styler, kmlDocument) as FolderOverlay

            if (listener is Activity) {

                // Expects the root's first item to be a placemark whose geometry is a
                // multi-geometry. Each part of that geometry becomes one polyline drawn on the
                // map.
                kmlDocument.mKmlRoot?.mItems?.get(0)?.let {

                    val listPlacema = ((it as KmlPlacemark).mGeometry as KmlMultiGeometry).mItems

                    listPlacema.forEach { pl ->

                        val mSombraPolyline = Polyline(mapView)

                        pl.mCoordinates.forEach { pos ->

                            mSombraPolyline.addPoint(pos)
                        }

                        // Round joins and caps smooth the corners of the track. Setting infoWindow
                        // to null keeps taps from opening a bubble.
                        mSombraPolyline.outlinePaint.strokeJoin = Paint.Join.ROUND
                        mSombraPolyline.outlinePaint.strokeCap = Paint.Cap.ROUND
                        mSombraPolyline.infoWindow = null

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) mSombraPolyline.outlinePaint.color = resources.getColor(R.color.md_deep_orange_600, null) else mSombraPolyline.outlinePaint.color = resources.getColor(R.color.md_deep_orange_600)

                        listPolyline.add(mSombraPolyline)

                        val puntos = pl.mCoordinates

                        // Each part replaces the profile, so the chart ends up showing the last
                        // part's points.
                        cargarAltimetria(puntos)

                        mapView.overlays.add(mSombraPolyline)
                    }

                    // The elevation service's heights along the same line replace the profile
                    // when they arrive (localizacionLiveData).
                    listPolyline.lastOrNull()?.let { viewModel.altimetria(it) }
                }
            }

            // Box of the whole document, used to fit every part on screen.
            val boundingBox = kmlDocument.mKmlRoot.boundingBox

            DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, show = false)

            boundingBox?.let {
                setInitialViewOn(it)
            }

            isCargandoRuta = false

            // Offers the help tour once a route is on screen, unless it has been seen before.
            comprobarHelp()

        } else {
            // Parse failed: only the loading dialog is closed.
            DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, show = false)
        }
        }
    }

    /**
     * Sets up the base tiles and the location, compass and rotation overlays around the given fix.
     * After 1.5 s it centres the map there, loads the trail list and, when online, subscribes to
     * the view model. Fixes that arrive before isCenterMap is set run it again, each time adding
     * another set of overlays.
     */
    private fun loadMaps(latitude: Double, longitude: Double) {

        // With the server setting, OSM's tiles come from that server, at the same paths.
        val mapnikTiles = TileSourceFactory.MAPNIK.let { osm ->
            if (System.getProperty(ConstantsHelper.SERVER_SETTING) == null) osm
            else XYTileSource(osm.name(), osm.minimumZoomLevel, osm.maximumZoomLevel, osm.tileSizePixels, ".png",
                arrayOf(ConstantsHelper.serverUrl(osm.baseUrl)), osm.copyrightNotice, osm.tileSourcePolicy)
        }

        // MAPNIK is the base layer. loadMapa's IGN overlays, when present, are drawn over it.
        mapView.setTileSource(mapnikTiles)

        // Draws the user's position. Follow mode is switched by the follow button.
        mLocationOverlay = MyLocationNewOverlay(GpsMyLocationProvider(context), mapView)

        mLocationOverlay!!.enableMyLocation()

        context?.let { ctx ->

            ctx.resources?.let { r ->

                val humanImg = (ResourcesCompat.getDrawable(r,R.drawable.adventurer_map,null) as BitmapDrawable).bitmap
                // The person icon is scaled to 50 × 50 px, without filtering.
                val dest = 50

                mLocationOverlay!!.setPersonIcon(Bitmap.createScaledBitmap(humanImg,dest,dest, false))

            }
        }

        mapView.overlays.add(mLocationOverlay)

        mCompassOverlay = CompassOverlay(context, InternalCompassOrientationProvider(context),mapView)
        mCompassOverlay!!.enableCompass()
        mapView.overlays.add(mCompassOverlay)

        // Lets two fingers rotate the map.
        mRotationGestureOverlay = RotationGestureOverlay(mapView)
        mRotationGestureOverlay!!.isEnabled = true
        mapView.overlays.add(mRotationGestureOverlay)

        // Scales tiles to the screen density, so map text keeps a readable size.
        mapView.isTilesScaledToDpi = true

        mapView.setMultiTouchControls(true)

        // The 1.5 s delay gives the map time before it is centred and filled. This is also where
        // the dialog opened by setUpViews is closed.
        GlobalScope.launch(Dispatchers.Main) {

            delay(1500)

            // The host or the view may be gone by now.
            if (listener == null || mapView == null) {
                (listener as? Activity)?.let { DialogHelper.getInstance().showLoadingAlert(it, R.string.loading, show = false) }
                return@launch
            }

            DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, show = false)

            mapView.controller.setCenter(
                GeoPoint(
                    latitude,
                    longitude
                )
            )
            // Zoom 8 shows a wide area around the user before a route is fitted.
            mapView.controller.zoomTo(8.0)
            // From here on, location fixes stop calling loadMaps.
            isCenterMap = true

            // Trail distances are measured from this same fix.
            loadRutas(latitude, longitude)

            GlobalScope.launch(Dispatchers.Main) {
                // The live subscriptions are set up only when a network is available; otherwise
                // the user is told that updates will not arrive.
                if (AccessNetworkHelper.isNetworkAvailable(context!!)) {

                    // Errors from the view model are shown as toasts through handleError.
                    viewModel.onError().observe(this@RutasFragment, androidx.lifecycle.Observer {
                            error ->
                            error.getContentIfNotHandled()?.let {
                                handleError(it)
                            }
                    })

                    // When the view model reports an updated trail, its route is downloaded again.
                    viewModel.onSenderoActualizado().observe(this@RutasFragment, androidx.lifecycle.Observer {
                            event ->
                            event.getContentIfNotHandled()?.let {
                                    sendero ->
                                    loadRuta(sendero.url.toString())
                            }
                    })

                    // State updates are matched to a carousel trail by id. Only that card is
                    // refreshed, and ids not in the list are ignored.
                    viewModel.getSenderoEstado().observe(this@RutasFragment, androidx.lifecycle.Observer {
                        response ->

                        (response.error)?.let {
                            it.getContentIfNotHandled()?.let {
                                handleError(it)
                            }
                        }

                        (response.event)?.let {
                            it.getContentIfNotHandled()?.let {
                                senderoEstado ->
                                adapterSenderoMapa?.let {
                                    val index = listSenderos.indexOfFirst { it -> it.idSendero == senderoEstado.id }
                                    if (index != -1) {
                                        listSenderos[index].nombreEstado = senderoEstado.estado
                                        adapterSenderoMapa?.notifyItemChanged(index)
                                    }
                                }
                            }
                        }

                    })
                } else {
                    Toasty.info(context!!, getString(R.string.mapa_recibir_actualizaiones_no_conexion), 2000).show()
                }
            }
        }

        setHasOptionsMenu(true)
    }

    /**
     * Loads the repository's trails into the carousel. Each trail's distance is measured from the
     * given fix. Nothing happens without a context.
     */
    fun loadRutas(latitude: Double, longitude: Double) {

        context?.let { ctx ->

            listSenderos = RestRepository.getInstance().listSenderos

            listSenderos.forEach {
                it.actualizarDistancia(latitude, longitude)
            }

            // Reuses the adapter when it exists, so its click handler and scroll state are kept.
            if (adapterSenderoMapa != null) {

                adapterSenderoMapa?.setList(listSenderos)

            } else {

                // Cards are 80% of the screen width, which matches the 10% side padding set in
                // setUpViews. A click selects the trail, centres its card and loads its route when
                // it has a URL.
                adapterSenderoMapa = AdapterSenderoMapa(
                    ctx,
                    listSenderos,
                    (ConstantsHelper.getWidhtScreen(ctx) * 0.8).toInt(),
                    itemClick = { sendero, pos ->

                        positionSelected = pos
                        rutasRecyclerView.smoothScrollToPosition(positionSelected)

                        sendero.url?.let { ruta ->
                            loadRuta(ruta)
                        }
                    })
            }

            // After setting the adapter, the trail picked in the catalogue is drawn through
            // cargarSendero.
            rutasRecyclerView.adapter = adapterSenderoMapa
            // The trail chosen in the catalogue is the one drawn first.
            listSenderos.getOrNull(positionSelected)?.let { cargarSendero(positionSelected, it) }
        }
    }

    /**
     * Removes every IGN overlay, then adds the chosen one. openStreetMap adds no overlay, so
     * choosing it leaves only the MAPNIK base.
     */
    fun loadMapa(mapa : MapaCapa) {

        // Deletes every tile in osmdroid's SQL tile cache before the layer changes.
        val tileWriter = SqlTileWriter()
        tileWriter.purgeCache()

        overlayIgnTopografico?.let {
            mapView.overlays.remove(it)
        }

        overlayIgnRaster?.let {
            mapView.overlays.remove(it)
        }

        overlayIgnBase?.let {
            mapView.overlays.remove(it)
        }

        when(mapa) {

            // The IGN layers are WMTS services. Each tile URL is the base URL plus the
            // GoogleMapsCompatible matrix set, the zoom, then row = y and column = x. For example,
            // zoom 12, x 2005, y 1540 gives "&TileMatrix=12&TileRow=1540&TileCol=2005". Zoom
            // ranges from 0 to 20, with 256 px tiles.
            MapaCapa.ignTopografico -> {

                (listener as Context).let { ctx ->

                    val tileSource: ITileSource = object : OnlineTileSourceBase(
                        "IGN Topografico", 0, 20, 256, ".png",
                        arrayOf(ConstantsHelper.serverUrl("http://www.ign.es/wmts/pnoa-ma?Layer=OI.OrthoimageCoverage&Style=default&Service=WMTS&Request=GetTile&Version=1.0.0&Format=image/png"))
                    ) {
                        override fun getTileURLString(pMapTileIndex: Long): String =
                            baseUrl + "&TileMatrixSet=GoogleMapsCompatible&TileMatrix=" + MapTileIndex.getZoom(pMapTileIndex) +
                                "&TileRow=" + MapTileIndex.getY(pMapTileIndex) + "&TileCol=" + MapTileIndex.getX(pMapTileIndex)
                    }
                    val tempTileProvider: MapTileProviderBase = MapTileProviderBasic(ctx, tileSource)
                    overlayIgnTopografico = TilesOverlay(tempTileProvider, listener as Activity).apply {
                        // Transparent loading colours let the base tiles show through until the
                        // IGN tiles arrive.
                        loadingBackgroundColor = Color.TRANSPARENT
                        loadingLineColor = Color.TRANSPARENT
                    }

                    // Index 0 puts the layer under the location, compass, route and marker
                    // overlays, so it never hides them.
                    mapView.overlays.add(0, overlayIgnTopografico)

                }
            }

            MapaCapa.ignBase -> {

                (listener as Context).let { ctx ->
                    val ignBase: ITileSource = object : OnlineTileSourceBase(
                        "IGN Base", 0, 20, 256, ".png",
                        arrayOf(ConstantsHelper.serverUrl("https://www.ign.es/wmts/ign-base?request=GetTile&service=WMTS&layer=IGNBaseOrto&Version=1.0.0&Format=image/png"))
                    ) {
                        override fun getTileURLString(pMapTileIndex: Long): String =
                            baseUrl + "&TileMatrixSet=GoogleMapsCompatible&TileMatrix=" + MapTileIndex.getZoom(pMapTileIndex) +
                                "&TileRow=" + MapTileIndex.getY(pMapTileIndex) + "&TileCol=" + MapTileIndex.getX(pMapTileIndex)
                    }
                    val ignBaseProvider: MapTileProviderBase = MapTileProviderBasic(ctx, ignBase)
                    overlayIgnBase = TilesOverlay(ignBaseProvider, listener as Activity).apply {
                        loadingBackgroundColor = Color.TRANSPARENT
                        loadingLineColor = Color.TRANSPARENT
                    }

                    mapView.overlays.add(0, overlayIgnBase)
                }
            }

            MapaCapa.ignRaster -> {

                (listener as Context).let { ctx ->

                    val ignRasteProvider: ITileSource = object : OnlineTileSourceBase(
                        "IGN Raster", 0, 20, 256, ".png",
                        arrayOf(ConstantsHelper.serverUrl("https://www.ign.es/wmts/mapa-raster?request=GetTile&service=WMTS&layer=MTN&Version=1.0.0&Format=image/png"))
                    ) {
                        override fun getTileURLString(pMapTileIndex: Long): String =
                            baseUrl + "&TileMatrixSet=GoogleMapsCompatible&TileMatrix=" + MapTileIndex.getZoom(pMapTileIndex) +
                                "&TileRow=" + MapTileIndex.getY(pMapTileIndex) + "&TileCol=" + MapTileIndex.getX(pMapTileIndex)
                    }
                    val ignRasterProviderTileProvider: MapTileProviderBase = MapTileProviderBasic(ctx, ignRasteProvider)
                    overlayIgnRaster = TilesOverlay(ignRasterProviderTileProvider, listener as Activity).apply {
                        loadingBackgroundColor = Color.TRANSPARENT
                        loadingLineColor = Color.TRANSPARENT
                    }

                    mapView.overlays.add(0, overlayIgnRaster)

                }
            }

            // The MAPNIK base from loadMaps is the whole OpenStreetMap layer.
            MapaCapa.openStreetMap -> {}
        }
    }

    /**
     * Resets all four layer rows to the unselected look, then highlights the chosen one. It also
     * records the choice in mapaSeleccionado and closes the picker. It only changes the views;
     * loadMapa swaps the tiles.
     */
    fun cambiarTipoMapa(mapa: MapaCapa) {

        rasterIGNtextView.setTextSize(resources.getDimension(R.dimen.ts12))
        sateliteIGNTextView.setTextSize(resources.getDimension(R.dimen.ts12))
        baseIGNTextView.setTextSize(resources.getDimension(R.dimen.ts12))
        openStreetMapsTextView.setTextSize(resources.getDimension(R.dimen.ts12))

        TextViewCompat.setTextAppearance(rasterIGNtextView, R.style.defaultFont)
        TextViewCompat.setTextAppearance(sateliteIGNTextView, R.style.defaultFont)
        TextViewCompat.setTextAppearance(baseIGNTextView, R.style.defaultFont)
        TextViewCompat.setTextAppearance(openStreetMapsTextView, R.style.defaultFont)

        GlideApp.with(listener as Context)
                .load(R.drawable.ic_check_unselected)
                .into(rasterIGNImageView)

        GlideApp.with(listener as Context)
                .load(R.drawable.ic_check_unselected)
                .into(sateliteIGNImageView)

        GlideApp.with(listener as Context)
                .load(R.drawable.ic_check_unselected)
                .into(baseIGNImageView)

        GlideApp.with(listener as Context)
                .load(R.drawable.ic_check_unselected)
                .into(openStreetMapImageView)

        when(mapa) {

            MapaCapa.openStreetMap -> {

                openStreetMapsTextView.setTextSize(resources.getDimension(R.dimen.ts14))
                TextViewCompat.setTextAppearance(openStreetMapsTextView, R.style.titleFont)

                GlideApp.with(listener as Context)
                        .load(R.drawable.ic_check_selected)
                        .into(openStreetMapImageView)

                mapaSeleccionado = MapaCapa.openStreetMap

            }

            MapaCapa.ignBase -> {

                baseIGNTextView.setTextSize(resources.getDimension(R.dimen.ts14))

                TextViewCompat.setTextAppearance(baseIGNTextView, R.style.titleFont)

                GlideApp.with(listener as Context)
                    .load(R.drawable.ic_check_selected)
                    .into(baseIGNImageView)

                mapaSeleccionado = MapaCapa.ignBase

            }

            MapaCapa.ignTopografico -> {

                sateliteIGNTextView.setTextSize(resources.getDimension(R.dimen.ts14))
                TextViewCompat.setTextAppearance(sateliteIGNTextView, R.style.titleFont)

                GlideApp.with(listener as Context)
                    .load(R.drawable.ic_check_selected)
                    .into(sateliteIGNImageView)

                mapaSeleccionado = MapaCapa.ignTopografico

            }

            MapaCapa.ignRaster -> {

                rasterIGNtextView.setTextSize(resources.getDimension(R.dimen.ts14))
                TextViewCompat.setTextAppearance(rasterIGNtextView, R.style.titleFont)

                GlideApp.with(listener as Context)
                    .load(R.drawable.ic_check_selected)
                    .into(rasterIGNImageView)

                mapaSeleccionado = MapaCapa.ignRaster

            }
        }

        // Choosing a layer also closes the picker and un-tints its button.
        selectedCapasCardView.visibility = View.GONE
        capasCardView.setCardBackgroundColor(ContextCompat.getColor(listener as Context, R.color.md_white_1000))

    }

    /**
     * Returns true only if every permission is granted. Otherwise it starts a request and returns
     * false. setUpLocation requests updates only when it returns true.
     */
    private fun checkPermission(vararg perm: String): Boolean {

        // Requires an attached host Activity.
        val act = listener as Activity

        val havePermissions = perm.toList().all {
            ContextCompat.checkSelfPermission(act, it) ==
                PackageManager.PERMISSION_GRANTED
        }
        if (!havePermissions) {
            // When the system says an explanation is due, a dialog explains the request first. OK
            // then requests the permissions, and No only sets mPermissionDenied.
            if (perm.toList()
                            .any {
                                ActivityCompat.shouldShowRequestPermissionRationale(act, it)
                            }) {
                AlertDialog.Builder(context)
                        .setTitle(resources.getString(R.string.titu_localizacion))
                        .setMessage(resources.getString(R.string.desc_localizacion))
                        .setPositiveButton(resources.getString(R.string.ok)) { _, _ ->
                            ActivityCompat.requestPermissions(
                                    act,
                                    perm,
                                    PERMISSION_ID
                            )
                        }
                        .setNegativeButton(resources.getString(R.string.no)) { _, _ ->

                            mPermissionDenied = true
                        }.create().show()
            } else {
                ActivityCompat.requestPermissions(act, perm, PERMISSION_ID)
            }
            return false
        }
        return true
    }

    /**
     * Only the fine-location result of this fragment's request matters. When it is refused, a
     * toast explains why, and a local "backToRoot" broadcast is sent for the host to handle.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {

        if (   requestCode == PERMISSION_ID
            && !PermissionUtils.isPermissionGranted(permissions,grantResults,Manifest.permission.ACCESS_FINE_LOCATION)
            ){

            // Without a host Activity, nothing is shown or sent.
            val act = listener as? Activity ?: return

            Toast.makeText(act, R.string.permission_required_toast, Toast.LENGTH_LONG).show()
            mPermissionDenied = false

            val intent = Intent("backToRoot")
            LocalBroadcastManager.getInstance(act).sendBroadcast(intent)

        }
    }

    /**
     * Builds the elevation profile. x is the distance walked along the points in metres, and y is
     * the altitude. The points and entries are kept at matching indices. Ends by redrawing the
     * walked part for the latest fix.
     */
    fun cargarAltimetria(points: ArrayList<GeoPoint>) {
        listPoints.clear()
        listPoints.addAll(points)

        var entry = mutableListOf<Entry>()

        var maximoAltitud = 0

        var minimoAltitud = 0

        // An empty list gives an empty profile and leaves the axis as it was.
        if (points.size > 0) {

            entry = arrayListOf()

            // Starting lastPoint at the first point makes the first entry's x equal 0. For
            // example, points 120 m and then 80 m apart give x = 0, 120, 200.
            var lastPoint = points[0]

            minimoAltitud = lastPoint.altitude.toInt()
            maximoAltitud = lastPoint.altitude.toInt()

            var distancia = 0.0

            points.forEach {

                distancia += lastPoint.distanceToAsDouble(it)

                entry.add(Entry(distancia.toFloat(),it.altitude.toFloat()))

                if (minimoAltitud.toFloat() > it.altitude.toFloat()) {
                    minimoAltitud = it.altitude.toInt()
                }
                if (maximoAltitud.toFloat() < it.altitude.toFloat()) {
                    maximoAltitud = it.altitude.toInt()
                }

                lastPoint = it

            }

            // Clears any fixed maximum left by the previous route before the new range is checked.
            altimetriaLineChar.axisLeft.resetAxisMaximum()

            // Flat routes get at least 100 m of vertical span. For example, a route between 640 m
            // and 700 m gets an axis maximum of 740.
            if (maximoAltitud - minimoAltitud < 100) {
                altimetriaLineChar.axisLeft.axisMaximum = (minimoAltitud + 100).toFloat()
            }

        }

        listEntry.clear()
        listEntry.addAll(entry)

        // Reuses data set 0 when the chart already has data, so the chart keeps its styling.
        // Otherwise it creates and styles the set.
        if (altimetriaLineChar.data != null &&
                altimetriaLineChar.data.dataSetCount > 0) {

            setRecorridoOrigen = altimetriaLineChar.data.getDataSetByIndex(0) as LineDataSet
            setRecorridoOrigen?.values = entry
            altimetriaLineChar.data.notifyDataChanged()
            altimetriaLineChar.notifyDataSetChanged()
            altimetriaLineChar.invalidate()

        } else {

            setRecorridoOrigen = LineDataSet(entry, "Altimetria")

            setRecorridoOrigen?.mode = LineDataSet.Mode.CUBIC_BEZIER
            setRecorridoOrigen?.cubicIntensity = 0.2f
            setRecorridoOrigen?.setDrawFilled(true)
            setRecorridoOrigen?.setDrawCircles(false)
            setRecorridoOrigen?.lineWidth = 1.8f
            setRecorridoOrigen?.highLightColor = Color.rgb(244, 117, 117)
            setRecorridoOrigen?.color = Color.WHITE
            setRecorridoOrigen?.fillColor = Color.WHITE
            setRecorridoOrigen?.fillAlpha = 100
            setRecorridoOrigen?.setDrawHorizontalHighlightIndicator(false)
            setRecorridoOrigen?.setDrawHighlightIndicators(true)
            setRecorridoOrigen?.highLightColor = Color.RED
            setRecorridoOrigen?.highlightLineWidth = 1f
            setRecorridoOrigen?.isHighlightEnabled = true
            // Fills down to the left axis minimum, not to zero, so the filled area follows the
            // axis range.
            setRecorridoOrigen?.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                altimetriaLineChar.axisLeft.axisMinimum
            }

            // create a data object with the data sets
            val data = LineData(setRecorridoOrigen as ILineDataSet)
            data.setValueTextSize(9f)
            data.setDrawValues(false)

            altimetriaLineChar.data = data

            altimetriaLineChar.animateX(2500)
        }

        // The new profile needs the walked part recomputed against the latest fix.
        lastLocation?.let {
            pintarRecorrido(it.lastLocation.longitude,it.lastLocation.latitude)
        }

    }

    /**
     * Styles the chart once: no legend, grid, description or zoom gestures, white axes, and taps
     * passed to onValueSelected.
     */
    private fun renderData() {

        altimetriaLineChar.apply {
            setNoDataText(getString(R.string.cargando_altimetria))
            setNoDataTextColor(Color.WHITE)
            setDrawGridBackground(false)
            description.isEnabled = false
            setTouchEnabled(true)
            legend.isEnabled = false
            setDoubleTapToZoomEnabled(false)
            setPinchZoom(false)
            setOnChartValueSelectedListener(this@RutasFragment)
        }

        altimetriaLineChar.axisLeft.apply {
            setLabelCount(6, false)
            textColor = Color.WHITE
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            setDrawGridLines(false)
            axisLineColor = Color.WHITE
        }

        altimetriaLineChar.axisRight.apply {
            setLabelCount(6, false)
            textColor = Color.WHITE
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            setDrawGridLines(false)
            axisLineColor = Color.WHITE
        }

        altimetriaLineChar.xAxis.apply {
            textColor = Color.WHITE
            position = XAxis.XAxisPosition.BOTTOM
            axisLineColor = Color.WHITE
            // Shows metres as kilometres with one decimal in the default locale. For example, 2340
            // becomes "2.3 Km" (or "2,3 Km" where a comma is the decimal mark).
            valueFormatter = IAxisValueFormatter { value, axis ->

                val kilometros : Float = (value / 1000)

                String.format("%.1f Km", kilometros)

            }
        }

        altimetriaLineChar.invalidate()
    }

    /**
     * Finds the profile point nearest the fix, within 80 m, and draws the profile from the start
     * up to that point as a second, golden data set. For example, if two points are 30 m and 50 m
     * away, the one 30 m away is chosen. With no point that close, the chart goes back to the full
     * profile alone.
     */
    private fun pintarRecorrido(longitud:Double,latitud:Double) {

        val pointX = GeoPoint(latitud,longitud)

        var posicionAltimetria = -1
        var distance = 80.0
        var hayDato = false

        listPoints.forEachIndexed { index, geoPoint ->

            val newDistance = geoPoint.distanceToAsDouble(pointX)
            if (newDistance < 80) {
                if (distance > newDistance) {
                    posicionAltimetria = index
                    distance = newDistance
                }
                hayDato = true
            }
        }

        if (altimetriaLineChar != null) {
            if (hayDato) {

                // The walked part is every profile point up to and including the nearest one.
                val up = listPoints.filterIndexed { index, geoPoint ->
                    index <= posicionAltimetria
                }

                val altimetria = arrayListOf<Entry>()

                if (up.isNotEmpty()) {

                    // Distances are summed the same way as in cargarAltimetria, so the walked
                    // curve lies exactly on the full profile.
                    var recorrido = 0.0

                    var lastPoint = up[0]

                    up.forEach {

                        recorrido += lastPoint.distanceToAsDouble(it)
                        altimetria.add(Entry(recorrido.toFloat(),it.altitude.toFloat()))
                        lastPoint = it
                    }
                }

                // Updates data set 1 in place when it exists, then returns, so the set is not
                // built twice.
                if (altimetriaLineChar.data != null && altimetriaLineChar.data.dataSetCount > 1) {

                    setRecorrido = altimetriaLineChar.data.getDataSetByIndex(1) as LineDataSet
                    setRecorrido?.values = altimetria
                    altimetriaLineChar.data.notifyDataChanged()
                    altimetriaLineChar.notifyDataSetChanged()
                    altimetriaLineChar.invalidate()

                    return
                }
                setRecorrido = LineDataSet(altimetria, "Altimetria Recorrida")

                setRecorrido?.mode = LineDataSet.Mode.CUBIC_BEZIER
                setRecorrido?.cubicIntensity = 0.2f
                setRecorrido?.setDrawFilled(true)
                setRecorrido?.setDrawCircles(false)
                setRecorrido?.lineWidth = 1.8f
                setRecorrido?.highLightColor = Color.rgb(204,153,51)
                setRecorrido?.color = Color.rgb(204,153,51)
                setRecorrido?.fillColor = Color.rgb(204,153,51)
                setRecorrido?.fillAlpha = 100
                setRecorrido?.setDrawHorizontalHighlightIndicator(false)
                setRecorrido?.fillFormatter = IFillFormatter { dataSet, dataProvider ->
                    altimetriaLineChar.axisLeft.axisMinimum
                }

                // create a data object with the data sets
                val data = LineData(setRecorridoOrigen as ILineDataSet,setRecorrido as ILineDataSet)
                data.setValueTextSize(9f)
                data.setDrawValues(false)

                altimetriaLineChar.data = data

            } else {

                // Replaces the chart data with the full profile alone, which drops the walked
                // overlay.
                setRecorridoOrigen?.let {

                    // create a data object with the data sets
                    val data = LineData(it)
                    data.setValueTextSize(9f)
                    data.setDrawValues(false)

                    altimetriaLineChar.data = data
                }
            }
        }
    }

    /**
     * Shows where a tapped chart point lies on the map. The entry is found in listEntry by exact x
     * and y (the first match wins), and the point at the same index in listPoints is marked and
     * centred.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {

        if (recorridoMarker == null) {

            recorridoMarker = Marker(mapView)
            recorridoMarker?.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER)
            recorridoMarker?.infoWindow = null

            context?.let {
                it.resources?.let { r ->
                    recorridoMarker?.icon = ResourcesCompat.getDrawable(r,R.drawable.ic_point,null)
                }
            }
        }
        // Removing the marker before adding it again keeps only one copy on the map.
        if (mapView.overlays.contains(recorridoMarker)) {
            mapView.overlays.remove(recorridoMarker)
        }

        val marker = recorridoMarker!!
        var posicion : GeoPoint? = null

        if (e != null && !listPoints.isNullOrEmpty() && !listEntry.isNullOrEmpty()) {

            val index = listEntry.indexOfFirst {
                it.x == e.x && it.y == e.y
            }
            if (listPoints.isNotEmpty() && listPoints.size > index && index != -1) {
                posicion = listPoints[index]
            }
        }

        // A tap that matches no point leaves the marker off the map.
        if (posicion != null) {

            marker.position = posicion
            mapView.overlays.add(marker)

            mapView.controller.setCenter(posicion)
        }
    }

    /**
     * Clearing the chart selection removes the marker from the map.
     */
    override fun onNothingSelected() {

        Log.e("sin seleccion","....")

        mapView.overlays.remove(recorridoMarker)
    }

    /**
     * Starts the help tour unless the "RutaFragmentHelpShowed" preference is already set.
     */
    fun comprobarHelp() {

        (listener as? Context)?.let {
            if (!it.getPrefs().getBoolean("RutaFragmentHelpShowed", false)) {
                helpPressed()
            }
        }
    }

    /**
     * The host must implement RutasFragmentInteractionListener, or attaching throws. The host is
     * kept in listener and cast to Activity or Context throughout.
     */
    override fun onAttach(context: Context) {

        super.onAttach(context)

        if (context is RutasFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement RutasFragmentInteractionListener")
        }
    }

    /**
     * Announces through a local broadcast that this fragment is now the one shown.
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Asks the host, through a local broadcast with show = true, to show its help button.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show",true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Asks the host, through a local broadcast with show = true, to show its back button.
     */
    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show",true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        // Coroutines that outlive the fragment check this null to stop before touching the host.
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_rutas, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // osmdroid needs its configuration loaded before the map view is used.
        context?.let { c ->
            Configuration.getInstance().load(c, c.getPrefs())
        }

        // Allows all thread operations, including network access on the main thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)

        // Each point of the answer, at its height, makes the elevation profile.
        viewModel.localizacionLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { resp ->
            resp.data?.results?.let { results ->
                cargarAltimetria(ArrayList(results.map { GeoPoint(it.location.lat, it.location.lng, it.elevation.toDouble()) }))
            }
        })

        // Runs after the elevation observer is registered.
        setUpViews()
    }

    /**
     * Reloads the osmdroid configuration, then starts location updates again, because onPause
     * removed them.
     */
    override fun onResume() {

        super.onResume()

        context?.let {
            Configuration.getInstance().load(it, it.getPrefs())
        }
        setUpLocation()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()

        context?.let {
            Configuration.getInstance().load(it, it.getPrefs())
        }

        // Stops location updates while paused. The callback is dropped, so the next resume builds
        // a new one.
        locationUpdates?.let { fusedLocationClient?.removeLocationUpdates(it) }
        locationUpdates = null
        mapView.onPause()
    }

    override fun themeManagement() {

    }

    /**
     * Tells the user what went wrong with the map's requests or updates.
     */
    private fun handleError(error: String) {
        context?.let { Toasty.info(it, error, 2000).show() }
    }

    /**
     * Runs a five-step guided tour over the position, follow, layers, chart and routes buttons.
     * Finishing or cancelling saves "RutaFragmentHelpShowed", so comprobarHelp does not start it
     * again. The tour needs a MainActivity host.
     */
    override fun helpPressed() {

        val act = (listener as? MainActivity) ?: return

        val colorExtraLight = ContextCompat.getColor(act, R.color.federationColorLighter)
        val colorPrimaryDark = ContextCompat.getColor(act, R.color.almostBlack)
        val colorTitleDescription = ContextCompat.getColor(act, android.R.color.black)

        val mapaTapSequence = TapTargetSequence(act)

        val listTargets = mutableListOf<TapTarget>()

        listTargets.add(
            TapTarget.forView(
                posicionImageView,
                act.getString(R.string.rutas_help1_title),
                act.getString(R.string.rutas_help1_description)
            )
                .dimColorInt(colorPrimaryDark)
                .outerCircleColorInt(colorExtraLight)
                .textColorInt(colorTitleDescription)
                .descriptionTextColorInt(colorPrimaryDark)
        )

        listTargets.add(
            TapTarget.forView(
                seguimientoImageView,
                act.getString(R.string.rutas_help2_title),
                act.getString(R.string.rutas_help2_description)
            )
                .dimColorInt(colorPrimaryDark)
                .outerCircleColorInt(colorExtraLight)
                .textColorInt(colorTitleDescription)
                .descriptionTextColorInt(colorPrimaryDark)
        )

        listTargets.add(
            TapTarget.forView(
                capasImageView,
                act.getString(R.string.rutas_help3_title),
                act.getString(R.string.rutas_help3_description)
            )
                .dimColorInt(colorPrimaryDark)
                .outerCircleColorInt(colorExtraLight)
                .textColorInt(colorTitleDescription)
                .descriptionTextColorInt(colorPrimaryDark)
        )

        listTargets.add(
            TapTarget.forView(
                altimetriaImageView,
                act.getString(R.string.rutas_help4_title),
                act.getString(R.string.rutas_help4_description)
            )
                .dimColorInt(colorPrimaryDark)
                .outerCircleColorInt(colorExtraLight)
                .textColorInt(colorTitleDescription)
                .descriptionTextColorInt(colorPrimaryDark)
        )

        listTargets.add(
            TapTarget.forView(
                rutasImageView,
                act.getString(R.string.rutas_help5_title),
                act.getString(R.string.rutas_help5_description)
            )
                .dimColorInt(colorPrimaryDark)
                .outerCircleColorInt(colorExtraLight)
                .textColorInt(colorTitleDescription)
                .descriptionTextColorInt(colorPrimaryDark)
        )

        mapaTapSequence
                .targets(*listTargets.toTypedArray())
                .listener(object : TapTargetSequence.Listener {
                    override fun onSequenceFinish() {
                        act.getPrefs().edit().putBoolean("RutaFragmentHelpShowed", true).apply()
                    }

                    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {
                    }

                    override fun onSequenceCanceled(lastTarget: TapTarget?) {
                        act.getPrefs().edit().putBoolean("RutaFragmentHelpShowed", true).apply()
                    }
                })
                .continueOnCancel(true)
                .start()
    }

    /**
     * Has no members; onAttach only checks that the host implements it.
     */
    interface RutasFragmentInteractionListener

    companion object {

        /**
         * Builds the fragment with no arguments; the trail to show is read from RestRepository.
         */
        fun newInstance(): RutasFragment = RutasFragment()

    }
}
