/*
 * Shows the list of trails, filtered by name, difficulty and type and sorted by user distance,
 * length, difficulty or circular/linear. Data comes through three view model LiveData streams:
 * trails, weather forecast and photos. Each observer toggles the loading overlay and passes the
 * payload on. The trail payload fills the spinners and calls filtrasSenderos, which rebuilds
 * listSenderosFiltro, sorts it with ordenarSenderos and pushes it into AdapterSendero. Location
 * updates start in setUpViews on each resume and stop in onPause. Row actions store the trail's id
 * and matricula in fields that the video, KML, PDF and photo handlers read afterwards.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionManager
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Dificultad
import com.velvenex.isquadmontanismo.entities.Orden
import com.velvenex.isquadmontanismo.entities.PhotosResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sendero
import com.velvenex.isquadmontanismo.entities.SenderosResponse
import com.velvenex.isquadmontanismo.entities.Tipo
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.PermissionUtils
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.tooolsdatosaemet.entities.PrediccionMunicipio
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import kotlin.comparisons.compareBy
import kotlin.comparisons.nullsLast

/**
 * The hosting activity must implement SenderosFragmentInteractionListener, or onAttach throws. The
 * help overlay is driven through HelpFragmentInterface, and location permission results are routed
 * through the permissions callback.
 */
class SenderosFragment : BaseFragment(), ActivityCompat.OnRequestPermissionsResultCallback,
    HelpFragmentInterface {

    /**
     * Holds the host activity between onAttach and onDetach. Each observer and handler checks it
     * for null or type before use, so callbacks arriving after detach do nothing.
     */
    private var listener: SenderosFragmentInteractionListener? = null
    /**
     * Handles the photo request started from a row's photo action. On success the photos go to
     * MainActivity's gallery together with matSendero, which is set by that same row action.
     */
    private val photosObserver = Observer<Resource<PhotosResponse?>> { resp ->
        val context = listener
        if (context is Activity) {
            when (resp.status) {
                Resource.Status.LOADING -> showLottieLoading(
                    context,
                    requireView().findViewById(R.id.senderosConstraintLayout)
                )
                Resource.Status.SUCCESS -> {
                    showLottieLoading(
                        context,
                        requireView().findViewById(R.id.senderosConstraintLayout),
                        false
                    )
                    photosRetrieved(resp.data!!)
                }
                Resource.Status.ERROR -> {
                    showLottieLoading(
                        context,
                        requireView().findViewById(R.id.senderosConstraintLayout),
                        false
                    )
                    // The retry block asks again for the photos of the last idSendero, so a retry
                    // always targets the trail whose photo button was pressed most recently.
                    ErrorManagementHelper.getInstance().manageError(context,
                        resp.exception,
                        null, ErrorHelper.photosError(null),
                        0, 0, {
                            idSendero?.let { viewModel.fotosSendero(it) }
                        }, null) {

                    }
                }
            }
        }
    }
    /**
     * Receives the forecast requested when a row is tapped and writes it into the row at
     * posicionSelected. Errors are silently ignored and the loading overlay is not hidden here.
     */
    private val prediccionObserver = Observer<Resource<PrediccionMunicipio?>> { resp ->
        val context = listener
        if (context is Activity) {
            when (resp.status) {
                Resource.Status.LOADING -> showLottieLoading(
                    context,
                    requireView().findViewById(R.id.senderosConstraintLayout)
                )
                Resource.Status.SUCCESS -> {
                    // posicionSelected was stored by the row-click callback just before the
                    // request. A null payload is replaced with an empty PrediccionMunicipio so the
                    // row still gets a value and redraws.
                    adapterSendero?.setPrediccionToPosition(
                        posicionSelected,
                        resp.data ?: PrediccionMunicipio()
                    )
                    adapterSendero?.notifyItemChanged(posicionSelected)
                }
                Resource.Status.ERROR -> {}

            }
        }
    }
    /**
     * Handles the main trail request. Success runs senderosRetrieved, which builds spinners and
     * the filtered list; error offers a retry through ErrorManagementHelper.
     */
    private val senderosObserver = Observer<Resource<SenderosResponse?>> { resp ->
        val context = listener
        if (context is Activity) {
            when (resp.status) {
                Resource.Status.LOADING -> showLottieLoading(
                    context,
                    requireView().findViewById(R.id.senderosConstraintLayout)
                )
                Resource.Status.SUCCESS -> {
                    showLottieLoading(
                        context,
                        requireView().findViewById(R.id.senderosConstraintLayout),
                        false
                    )
                    senderosRetrieved(resp.data!!)
                }
                Resource.Status.ERROR -> {
                    showLottieLoading(
                        context,
                        requireView().findViewById(R.id.senderosConstraintLayout),
                        false
                    )
                    // Retry re-issues the full trail request. The trailing block broadcasts
                    // "backToRoot" on the local broadcast manager so the host can leave this
                    // screen.
                    ErrorManagementHelper.getInstance().manageError(context,
                        resp.exception,
                        null, ErrorHelper.senderosError(null),
                        0, 0, {
                            viewModel.senderos()
                        }, null) {
                        val broadCastCloseMap: Intent = Intent("backToRoot")
                        LocalBroadcastManager.getInstance(context)
                            .sendBroadcast(broadCastCloseMap)
                    }
                }
            }
        }
    }
    /**
     * Created lazily on the first filtrasSenderos call and reused afterwards, with new lists
     * pushed in through its setters.
     */
    private var adapterSendero: AdapterSendero? = null
    private var adapterSpinnerOrden: AdapterSpinnerOrden? = null
    private var adapterSpinnerDificultad: AdapterSpinnerDificultad? = null
    private var adapterSpinnerOrden2: AdapterSpinnerOrden? = null
    private var adapterSpinnerTipo: AdapterSpinnerTipo? = null
    /**
     * Written by every row action before the matching handler runs, and read by the photo retry.
     * It therefore always refers to the last row the user acted on.
     */
    var idSendero: String? = null
    /**
     * Name filter text, kept null rather than empty so that the isNullOrEmpty checks in
     * filtrasSenderos treat a cleared field as no filter.
     */
    private var filterNombre: String? = null
    /**
     * Each of the four ordering flags enables one sort step in ordenarSenderos. listenerOrden
     * clears all of them before setting one.
     */
    private var isOrdenDistancia = false
    private var isOrdenDistanciaPerson = false
    private var isOrdenDificultad = false
    private var isOrdenCircular = false
    var fusedLocationClient: FusedLocationProviderClient? = null
    private var mPermissionDenied = false
    private val LOCATION_PERMISSION_REQUEST_CODE = 1
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var videoUrl: String? = null
    private var pdfUrl: String? = null
    private var pdfAdapter: PDFPagerAdapter? = null
    private var matSendero: String? = null
    private var kmlUrl: String? = null
    /**
     * Spinner positions for the difficulty and type filters. Zero means no filter; any other value
     * n selects element n - 1 of listDificultad or listTipos.
     */
    private var indexDificultad = 0
    private var indexTipo = 0

    /**
     * Created anew in each setUpViews call and removed from the location client in onPause.
     */
    private var locationUpdates: LocationCallback? = null

    val reqSetting = LocationRequest.create().apply {
        interval = 1500
        fastestInterval = 1500
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY //very accurate position
        smallestDisplacement =
            1.0f //min displacement to receive another position (in meters)
    }
    /**
     * Created on first access and scoped to this fragment, so the LiveData and its last value
     * survive until the fragment is destroyed.
     */
    internal val viewModel: SenderosViewModel by lazy {
        ViewModelProvider(this).get(SenderosViewModel::class.java)
    }

    /**
     * Adapter position of the last tapped row, used to place the forecast that arrives later in
     * prediccionObserver.
     */
    private var posicionSelected = 0
    /**
     * Reset to true on each resume. The first location fix afterwards clears it and forces sorting
     * by user distance once.
     */
    private var isFirsFiltro = true
    /**
     * Full trail list from the server, sorted by matricula on arrival. Filters never modify it,
     * only the derived listSenderosFiltro.
     */
    private var listSenderos: MutableList<Sendero> = arrayListOf()
    /**
     * The filtered and sorted view of listSenderos. This same list object is handed to the adapter
     * and to RestRepository when opening the map.
     */
    private val listSenderosFiltro = mutableListOf<Sendero>()
    private var listDificultad: List<Dificultad> = listOf()
    private var listTipos: List<Tipo> = listOf()
    private var filtroVisible = false
    private val listOrden = mutableListOf<Orden>()
    private val PERMISSION_ID = 42
    /**
     * Rejects any host that does not implement SenderosFragmentInteractionListener, so later casts
     * of listener to that interface can rely on it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is SenderosFragmentInteractionListener) {
            throw RuntimeException(context.toString() + " must implement RutasFragmentInteractionListener")
        }
        listener = context
    }

    /**
     * Tells the host which section is shown through the local broadcast
     * "broadCastFragmentIndexChange", carrying FragmentType.Senderos.
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Senderos)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * Asks the host to show the help button; the host is expected to call helpPressed when it is
     * tapped.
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
        listener = null
    }

    /**
     * Only drops the reference here; unregistering from the location client happens earlier, in
     * onPause.
     */
    override fun onStop() {
        super.onStop()
        locationUpdates = null
    }

    /**
     * Unregisters the callback before dropping it, so no fixes reach this fragment while it is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        locationUpdates?.let { fusedLocationClient?.removeLocationUpdates(it) }
        locationUpdates= null
    }

    /**
     * Resetting isFirsFiltro before setUpViews means the first fix of every visit re-sorts by user
     * distance. setUpViews also re-requests the trails each time.
     */
    override fun onResume() {
        super.onResume()

        isFirsFiltro = true
        setUpViews()

        ViewCompat.setNestedScrollingEnabled(
            requireView().findViewById(R.id.senderosNestedScrollView),
            false
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * re-added with the next view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.senderosLiveData.observe(viewLifecycleOwner, senderosObserver)
        viewModel.prediccionLiveData.observe(viewLifecycleOwner, prediccionObserver)
        viewModel.photoLiveData.observe(viewLifecycleOwner, photosObserver)

        // Replaces the thread policy with one that permits everything, so StrictMode reports no
        // disk or network access on the main thread.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_senderos, container, false)
    }

    /**
     * Rebuilds the ordering options, starts location updates if permission is already granted,
     * requests the trails and wires the list, filter panel toggles and name search. It is called
     * on every resume.
     */
    private fun setUpViews() {
        (listener as? Context)?.let { context ->
            listOrden.clear()
            // Orden ids 1 to 4 follow the same order as positions 0 to 3 handled in listenerOrden:
            // user distance, length, difficulty, circular.
            listOrden.add(Orden(1, getString(R.string.orden_distancia)))
            listOrden.add(Orden(2, getString(R.string.orden_longitud)))
            listOrden.add(Orden(3, getString(R.string.orden_dificultad)))
            listOrden.add(Orden(4, getString(R.string.orden_circular)))

            // Returns false and starts the permission request or rationale dialog when either
            // location permission is missing. Updates then wait for a later resume once permission
            // exists.
            val hasLocationPermission = checkPermission(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

            //me da el objeto que me devuelve localizacion gps
            locationUpdates = object : LocationCallback() {
                // A fix is ignored unless it moves latitude or longitude, which avoids
                // re-filtering on identical positions.
                override fun onLocationResult(lr: LocationResult) {
                    // Updates are applied when latitude or longitude changes.
                    if (latitude != lr.lastLocation.latitude || longitude != lr.lastLocation.longitude) {
                        latitude = lr.lastLocation.latitude
                        longitude = lr.lastLocation.longitude
                        // Only the first changed fix after a resume forces user-distance ordering.
                        // Later fixes just update the coordinates that filtrasSenderos uses next
                        // time.
                        if (isFirsFiltro) {
                            isFirsFiltro = false
                            isOrdenDistanciaPerson = true
                            filtrasSenderos()
                        }

                    }
                }
            }
            if (hasLocationPermission) {
                fusedLocationClient?.requestLocationUpdates(reqSetting, locationUpdates, null)
            }
            // The overlay is shown here and hidden by senderosObserver on success or error.
            showLottieLoading(context, requireView().findViewById(R.id.senderosConstraintLayout))
            viewModel.senderos()


            val manager = LinearLayoutManager(context)
            manager.orientation = RecyclerView.VERTICAL

            requireView().findViewById<RecyclerView>(R.id.senderosRecyclerView).layoutManager =
                manager
            requireView().findViewById<RecyclerView>(R.id.senderosRecyclerView).setHasFixedSize(true)

            // Change animations are switched off so notifyItemChanged for a forecast redraws the
            // row without a flash. The cast assumes the default animator.
            val itemAnimator = requireView().findViewById<RecyclerView>(R.id.senderosRecyclerView).itemAnimator // You need to know the type of your RecyclerView item animator.
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Both the filter icon and the close icon flip the same two panels and the same
            // filtroVisible flag, so they always stay in step.
            requireView().findViewById<ImageView>(R.id.filtroImageView).setOnClickListener {
                TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.senderosConstraintLayout))

                //Visibility
                requireView().findViewById<ConstraintLayout>(R.id.conFiltroConstraintLayout).visibility =
                    if (filtroVisible) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                requireView().findViewById<ConstraintLayout>(R.id.sinFiltroConstraintLayout).visibility =
                    if (filtroVisible) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                filtroVisible = !filtroVisible

            }

            requireView().findViewById<ImageView>(R.id.closeFiltrosImageView)
                .setOnClickListener {
                    TransitionManager.beginDelayedTransition(requireView().findViewById(R.id.senderosConstraintLayout))

                    //Visibility
                    requireView().findViewById<ConstraintLayout>(R.id.conFiltroConstraintLayout).visibility =
                        if (filtroVisible) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    requireView().findViewById<ConstraintLayout>(R.id.sinFiltroConstraintLayout).visibility =
                        if (filtroVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    filtroVisible = !filtroVisible
                }
            requireView().findViewById<EditText>(R.id.nombreEditText)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        p0: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                        // Every keystroke refilters immediately. An emptied field becomes null, so
                        // the name condition is dropped.
                        filterNombre = if (p0.isNullOrEmpty()) {
                            null
                        } else {
                            p0.toString()
                        }
                        filtrasSenderos()
                    }

                    override fun afterTextChanged(p0: Editable?) {

                    }
                })
        }
    }

    /**
     * Maps spinner positions 0 to 3 to the four ordering flags. Re-selecting the current order
     * changes no flag but still refilters. Both order spinners share this method.
     */
    private fun listenerOrden(position: Int) {
        val context = listener
        if (context is Context) {
            when (position) {
                0 -> {
                    //Distancia de usuario
                    if (!isOrdenDistanciaPerson) {

                        clearOrden()
                        isOrdenDistanciaPerson = !isOrdenDistanciaPerson

                    }
                }
                1 -> {
                    if (!isOrdenDistancia) {
                        clearOrden()
                        isOrdenDistancia = !isOrdenDistancia
                    }
                }
                2 -> {
                    if (!isOrdenDificultad) {
                        clearOrden()
                        isOrdenDificultad = !isOrdenDificultad
                    }
                }
                3 -> {
                    if (!isOrdenCircular) {
                        clearOrden()
                        isOrdenCircular = !isOrdenCircular
                    }
                }
            }

            // Refilters even when no flag changed, for example position 2 picked while
            // isOrdenDificultad is already true.
            filtrasSenderos()
        }
    }


    /**
     * Recomputes distances, applies the active filters to listSenderos, sorts the result and shows
     * it, creating the adapter on the first call.
     */
    private fun filtrasSenderos() {

        (listener as? Context)?.let { context ->
            listSenderos.forEach { sendero ->
                sendero.actualizarDistancia(latitude, longitude)
            }


            // The chain below picks one case for each mix of active filters. Name matching is
            // case-insensitive on matriculaMasLocalidad. Example: indexDificultad 2, indexTipo 0
            // and filterNombre "ab" keep trails whose idDificultad equals listDificultad[1] and
            // whose text contains "ab".
            listSenderosFiltro.clear()

            /*
            Funcion  para filtrar los senderos, busqueda por texto mediente nombre de la ruta, filtro por
            dificultad, por recorrido y por ambas cosas a la vez
             */
            val listFiltrado = if (indexDificultad != 0 && indexTipo != 0 && !filterNombre.isNullOrEmpty()
            ) {
                listSenderos.filter {
                    it.matriculaMasLocalidad().contains(filterNombre!!, true) &&
                            it.idDificultad ==listDificultad[indexDificultad - 1].idDificultad &&
                            it.idTipo == listTipos[indexTipo - 1].idTipo
                }
            } else if (indexDificultad!=0 && !filterNombre.isNullOrEmpty()
            ) {
                listSenderos.filter {
                    it.matriculaMasLocalidad().contains(filterNombre!!, true) &&
                            it.idDificultad ==listDificultad[indexDificultad - 1].idDificultad
                }
            } else if (indexTipo!=0 && !filterNombre.isNullOrEmpty()
            ) {
                listSenderos.filter {
                    it.matriculaMasLocalidad().contains(filterNombre!!, true) &&
                            it.idTipo == listTipos[indexTipo - 1].idTipo
                }
            }else if (indexDificultad != 0 && indexTipo!=0)  {
                listSenderos.filter {
                    it.idDificultad == listDificultad[indexDificultad - 1].idDificultad &&
                            it.idTipo == listTipos[indexTipo - 1].idTipo
                }
            }else if (indexTipo!=0)  {
                listSenderos.filter { it.idTipo == listTipos[indexTipo - 1].idTipo }
            } else if (indexDificultad!=0)  {
                listSenderos.filter { it.idDificultad ==listDificultad[indexDificultad - 1].idDificultad }
            } else if (!filterNombre.isNullOrEmpty()) {
                listSenderos.filter {
                    it.matriculaMasLocalidad().contains(filterNombre!!, true)
                }
            } else {
                // With no filter active the full list is used directly; addAll copies its elements
                // into listSenderosFiltro.
                listSenderos
            }

            listSenderosFiltro.addAll(listFiltrado)


            // Sorting runs after each filter pass, so the chosen order holds through every
            // refilter.
            ordenarSenderos()

            // Lists are handed over again on each pass because types and difficulties may have
            // changed after a new trail response.
            if (adapterSendero != null) {
                adapterSendero?.setListTipos(listTipos)
                adapterSendero?.setListDificultad(listDificultad)
                adapterSendero?.setList(listSenderosFiltro)
            } else {
                adapterSendero = AdapterSendero(
                    context,
                    listSenderosFiltro,
                    listTipos,
                    listDificultad,
                    { item: Sendero, position: Int ->
                        posicionSelected = position
                        // The forecast uses the trail's municipality and its coordinates.
                        // Coordinates that do not parse as numbers are passed as null.
                        viewModel.getPrediccionSendero(
                            context, item.municipio,
                            item.latitud?.toDoubleOrNull(), item.longitud?.toDoubleOrNull()
                        )
                    },
                    { item: Sendero ->
                        RestRepository.getInstance().setListSenderos(listSenderosFiltro)
                        // The map screen reads the filtered list and the chosen trail from the
                        // RestRepository singleton, so both are stored before cargarMapaSendero.
                        RestRepository.getInstance().setSenderoSelected(item)
                        listener?.cargarMapaSendero()
                    }, {
                        // The photo, video, KML and PDF callbacks all record id and matricula
                        // first, because their handlers and dialogs read these fields.
                        idSendero = it.idSendero
                        matSendero = it.matricula
                        idSendero?.let {
                            viewModel.fotosSendero(it)
                        }
                    }, {
                        idSendero = it.idSendero
                        matSendero = it.matricula
                        videoUrl = it.urlVideo
                        videoRetrieved()
                    }, {
                        idSendero = it.idSendero
                        matSendero = it.matricula
                        kmlUrl = it.url
                        kmlRetrieved()
                    }, {
                        idSendero = it.idSendero
                        matSendero = it.matricula
                        pdfUrl = it.urlPdf
                        pdfRetrieved()
                    }
                )
            }
            // Reassigned on each pass, which also attaches the adapter the first time after it is
            // created.
            view?.findViewById<RecyclerView>(R.id.senderosRecyclerView)?.adapter =
                adapterSendero


        }
    }

    /**
     * Sorts by matricula first, then applies each enabled order in turn. Each sort is stable, so
     * items with equal keys keep the previous order. The last enabled step becomes the primary key
     * and the earlier ones act as tie-breakers.
     */
    private fun ordenarSenderos() {
        /*
         * Ordenar por nombre de la ruta
         */
        if (listSenderosFiltro.size > 1) {
            listSenderosFiltro.sortBy { it.matricula }
        }

        //Longitud
        if (isOrdenDistancia) {
            // Length is parsed from text. Values that are not numbers become null and go last.
            listSenderosFiltro.sortWith(compareBy(nullsLast<Double>()) { it.distancia?.toDoubleOrNull() })
        }
        //Distancia de usuario
        if (isOrdenDistanciaPerson) {
            listSenderosFiltro.sortWith(compareBy(nullsLast<String>()) { it.latitud })
            // Commas become dots before parsing, so "3,5" sorts as 3.5. Unparsable distances go
            // last, and ties keep the latitude order from the step before.
            listSenderosFiltro.sortWith(compareBy(nullsLast<Double>()) { it.distanciaInicio.replace(",",".").toDoubleOrNull() })
        }
        //Dificultad
        if (isOrdenDificultad) {
            if (listSenderosFiltro.size > 1) {
                listSenderosFiltro.sortBy { it.idDificultad }
            }
        }
        //Circular o Lineal
        if (isOrdenCircular) {
            if (listSenderosFiltro.size > 1) {
                // false sorts before true, so every trail whose recorrido is not exactly "Lineal"
                // comes first.
                listSenderosFiltro.sortBy { it.recorrido == "Lineal" }
            }
        }


    }

    /**
     * Called before setting a new order so that, after listenerOrden, just the chosen flag is set.
     */
    fun clearOrden() {
        isOrdenDistanciaPerson = false
        isOrdenDistancia = false
        isOrdenCircular = false
        isOrdenDificultad = false
    }

    /**
     * Stores the trail response, fills the type, difficulty and both ordering spinners, then runs
     * the first filter pass. On the first visit it offers the help tour.
     */
    private fun senderosRetrieved(senderos: SenderosResponse) {
        val context = listener
        if (context is Context) {

            // Replaces the list with the response's own list, which is then sorted in place.
            listSenderos = senderos.senderos
            if (listSenderos.size > 1) {
                listSenderos.sortBy { it.matricula }
            }

            listTipos = senderos.tipos
            if (adapterSpinnerTipo != null) {
                adapterSpinnerTipo?.setList(listTipos.toMutableList())

            } else {
                adapterSpinnerTipo = AdapterSpinnerTipo(listTipos.toMutableList())


            }
            // Each spinner gets a fresh selection listener on every response, replacing the
            // previous one.
            requireView().findViewById<Spinner>(R.id.tipoSenderoSpinner)?.adapter =
                adapterSpinnerTipo
            requireView().findViewById<Spinner>(R.id.tipoSenderoSpinner)
                .onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(p0: AdapterView<*>?) {}

                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Stores the raw spinner position. filtrasSenderos treats 0 as no type filter
                    // and subtracts one otherwise.
                    indexTipo = position
                    filtrasSenderos()
                }
            }

            listDificultad = senderos.dificultades
            if (adapterSpinnerDificultad != null) {
                adapterSpinnerDificultad?.setList(listDificultad.toMutableList())

            } else {
                adapterSpinnerDificultad = AdapterSpinnerDificultad(listDificultad.toMutableList())


            }
            requireView().findViewById<Spinner>(R.id.dificultadSpinner)?.adapter =
                adapterSpinnerDificultad
            requireView().findViewById<Spinner>(R.id.dificultadSpinner).onItemSelectedListener =
                object :
                    AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {}

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        // Same offset rule as indexTipo: position 0 disables the difficulty
                        // filter.
                        indexDificultad = position
                        filtrasSenderos()
                    }
                }


            // Two ordering spinners share listOrden and listenerOrden. The boolean passed to
            // AdapterSpinnerOrden is the only difference in how they are built.
            if (adapterSpinnerOrden != null) {
                adapterSpinnerOrden?.setList(listOrden.toMutableList())

            } else {
                adapterSpinnerOrden = AdapterSpinnerOrden(listOrden.toMutableList(), false)


            }
            requireView().findViewById<Spinner>(R.id.ordenarSpinner)?.adapter =
                adapterSpinnerOrden
            requireView().findViewById<Spinner>(R.id.ordenarSpinner)?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {}

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        listenerOrden(position)
                    }
                }
            if (adapterSpinnerOrden2 != null) {
                adapterSpinnerOrden2?.setList(listOrden.toMutableList())

            } else {
                adapterSpinnerOrden2 = AdapterSpinnerOrden(listOrden.toMutableList(), true)
            }
            requireView().findViewById<Spinner>(R.id.ordenarSpinner2)?.adapter =
                adapterSpinnerOrden2
            requireView().findViewById<Spinner>(R.id.ordenarSpinner2)?.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>) {}

                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        l: Long
                    ) {
                        listenerOrden(position)
                    }
                }

            // Runs after the lists are stored, so the filter indices can be resolved against the
            // new types and difficulties.
            filtrasSenderos()
            val pref = context.getPrefs()

            // The welcome dialog keeps appearing on later responses until the tour's
            // onSequenceFinish stores "SenderoFragmentHelpShowed" as true.
            if (!pref.getBoolean("SenderoFragmentHelpShowed", false)) {
                DialogHelper.getInstance()
                    .showOKAlert(listener as Activity, R.string.senderos_welcome_title,
                        R.string.senderos_welcome_description) {
                        helpPressed()
                    }
            }


        }
    }

    /**
     * Passes the photos and the stored matricula to MainActivity's gallery; the cast requires the
     * host to be MainActivity.
     */
    private fun photosRetrieved(photos: PhotosResponse) {
        val context = listener
        if (context is Context) {
            (context as MainActivity).loadScrollGalleryPhoto(photos.photos, matSendero)

        }
    }

    /**
     * An empty URL shows the no-video dialog, while a null URL shows nothing, since let skips it
     * and the else branch is never reached.
     */
    private fun videoRetrieved() {
        val context = listener
        if (context is Context) {
            if (videoUrl != "") {
                videoUrl?.let { (context as MainActivity).loadVideoSendero(it, matSendero) }

            } else {
                DialogHelper.getInstance().showOKAlert(context as Activity, matSendero,
                    R.string.no_video, R.drawable.ic_travel_black, R.string.aceptar)
            }

        }
    }

    /**
     * A non-null URL asks for confirmation before opening it with ACTION_VIEW. A null URL shows
     * the no-KML dialog instead.
     */
    private fun kmlRetrieved() {
        val context = listener
        if (context is Context && kmlUrl != null) {
            DialogHelper.getInstance()
                .showTwoButtonsAlert(context as Activity, matSendero,
                    getString(R.string.descargar_kml, matSendero),
                    R.drawable.ic_kml_black, R.string.aceptar, {
                        // Re-checked because the dialog callback runs later and kmlUrl may have
                        // been replaced by another row action meanwhile.
                        if (kmlUrl != null) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(kmlUrl)
                            startActivity(intent)
                        }

                    }, R.string.no, {
                    })

        } else if (context is Context) {
            DialogHelper.getInstance()
                .showOKAlert(context as Activity, matSendero, R.string.no_kml,
                    R.drawable.ic_kml_black, R.string.aceptar)
        }
    }

    /**
     * A non-null URL opens the PDF in MainActivity with the trail's matricula. A null URL shows
     * the no-PDF dialog.
     */
    private fun pdfRetrieved() {
        val context = listener
        if (context is Context) {
            if (pdfUrl != null) {
                pdfUrl?.let { (context as MainActivity).loadPdfSendero(it, matSendero) }

            } else {
                DialogHelper.getInstance()
                    .showOKAlert(context as Activity, matSendero, R.string.no_pdf,
                        R.drawable.ic_pdf_black, R.string.aceptar, )
            }

        }
    }

     /**
      * Both request codes are treated alike. A result without fine location shows a toast and
      * broadcasts "backToRoot" so the host leaves this screen.
      */
     override fun onRequestPermissionsResult(
         requestCode: Int,
         permissions: Array<out String>,
         grantResults: IntArray
     ) {
         when (requestCode) {
             LOCATION_PERMISSION_REQUEST_CODE, PERMISSION_ID -> {
                 val permissionGranted = PermissionUtils.isPermissionGranted(
                     permissions,
                     grantResults, Manifest.permission.ACCESS_FINE_LOCATION
                 )
                 if (!permissionGranted) {
                     val context = listener
                     if (context is Activity) {
                         Toast.makeText(context, R.string.permission_required_toast,
                             Toast.LENGTH_LONG).show()
                         mPermissionDenied = false
                         val intent = Intent("backToRoot")
                         LocalBroadcastManager.getInstance(context).sendBroadcast(intent)

                     }
                 }

             }
             else -> {
                 // Ignore all other requests.
             }
         }
     }

    /**
     * Returns true only when every listed permission is granted. Otherwise it requests them,
     * behind a rationale dialog if any permission needs one, and returns false at once without
     * waiting for the answer.
     */
    private fun checkPermission(vararg perm:String):Boolean {
        val permissions = perm
        val context =  listener as Activity
        val havePermissions = permissions.toList().all {
            ContextCompat.checkSelfPermission(context,it) == PackageManager.PERMISSION_GRANTED
        }
        //if permissions are not granted
        if(!havePermissions) {
            // The rationale dialog appears when the system reports that a rationale should be
            // shown; Cancel just closes it without requesting.
            if(permissions.toList().any {
                    ActivityCompat.shouldShowRequestPermissionRationale(context,it)
                }) {
                val dialog = AlertDialog.Builder(getContext())
                    .setTitle(resources.getString(R.string.titu_localizacion))
                    .setMessage(resources.getString(R.string.desc_localizacion))
                    .setPositiveButton(resources.getString(R.string.ok)) { dialog, id ->
                        ActivityCompat.requestPermissions(context, permissions, PERMISSION_ID)
                    }
                    .setNegativeButton(resources.getString(R.string.no)) { dialog, id ->
                        dialog.dismiss()
                    }
                dialog.create().show()
            }
            else {
                ActivityCompat.requestPermissions(context, permissions, PERMISSION_ID)
            }
            return false
        }
        return true
    }


    /**
     * Implemented by the host activity; cargarMapaSendero opens the map after a trail has been
     * stored in RestRepository.
     */
    interface SenderosFragmentInteractionListener  {
        fun cargarMapaSendero()
    }

    //funcion que activa el tutorial
    override fun helpPressed() {

        // The tour needs MainActivity as context; any other host skips it.
        val context =  listener as? MainActivity

        if (context != null) {
            val color1 = ContextCompat.getColor(context, R.color.federationColorLighter)
            val color2 = ContextCompat.getColor(context, R.color.almostBlack)
            val color3 = ContextCompat.getColor(context, android.R.color.black)
            val tapTargetSequence = TapTargetSequence(context)
            tapTargetSequence.targets(
                TapTarget.forView(
                    requireView().findViewById(R.id.filtroImageView),
                    context.getString(R.string.senderos_help1_title),
                    context.getString(R.string.senderos_help1_description)
                )
                    .dimColorInt(color2) //dim the background color to bring the target view into focus
                    .outerCircleColorInt(color1) //sets the color for the outer circle
                    .textColorInt(color3) //specify the color of target title text
                    .descriptionTextColorInt(color2),

                )
            // continueOnCancel lets the sequence go on after a cancel. Only onSequenceFinish marks
            // the help as seen, which stops the welcome dialog in senderosRetrieved.
            tapTargetSequence.listener(object : TapTargetSequence.Listener {
                //This listener will tell us when interesting(tm) events happen in regards
                //to the sequence
                override fun onSequenceFinish() {
                    val pref = context.getPrefs()
                    pref.edit().putBoolean("SenderoFragmentHelpShowed", true).apply()
                }

                override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {

                }

                override fun onSequenceCanceled(lastTarget: TapTarget?) { }

            }).continueOnCancel(true).start();

        }

    }


    /**
     * pdfAdapter is closed here if it was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        pdfAdapter?.close()
    }


    override fun themeManagement() {
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all state comes from the view model and user
         * actions.
         */
        fun newInstance(): SenderosFragment {
            return SenderosFragment()
        }
    }
}
