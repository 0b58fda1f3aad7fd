/*
 * Runs the launch screen. It chains four view-model requests (iSpot direct ads, news, iSpot client
 * data, initial data), and each observer starts the next request whether its own step succeeded or
 * failed. Alongside, onResume starts a 4000 ms timer. The exit band animations begin only once
 * both the timer has fired and the initial data has arrived, and whichever finishes last triggers
 * them. The end of the reversed band runs the season check in DatabaseRepository, which leads to
 * MainActivity, and first launches also wipe the cache directory once and apply the Colorful theme
 * once.
 */
package com.velvenex.isquadmontanismo.modules.splash

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Country
import com.velvenex.isquadmontanismo.entities.DocumentType
import com.velvenex.isquadmontanismo.entities.FederacionProvincial
import com.velvenex.isquadmontanismo.entities.FederacionTerritorial
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAdsResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Province
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Sex
import com.velvenex.isquadmontanismo.helpers.AffiliationDataHelper
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.DoAsync
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.InitialDataHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseActivity
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.tooolsdatosaemet.helpers.rest.AemetRestRepository
import io.multimoon.colorful.Colorful
import io.multimoon.colorful.CustomThemeColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    /**
     * Set only when the initial-data request succeeds; together with videoFinished it decides when
     * the exit may begin.
     */
    private var requestsFinished = false
    /**
     * Set when the 4000 ms timer posted in onResume fires; no video playback sets it.
     */
    private var videoFinished = false
    /**
     * Guards startExitAnimations so the listener and the trip to MainActivity are set up once,
     * even if onResume and the initial-data observer both reach it.
     */
    private var exitStarted = false
    /**
     * Fallback iSpot client id, used whenever no federation JSON is stored under
     * constanteFederacion; it is overwritten from the stored federation before the direct-ads and
     * client-data requests.
     */
    var iSpotClientId = "61"

    /**
     * Created lazily on first use, which is the observe calls below in onCreate.
     */
    private val viewModel: SplashViewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_splash)

        // Observers are registered before any request is fired, so the first emission of each
        // chained step is seen; they follow this activity's lifecycle.
        viewModel.getClientDataLiveData().observe(this, clientDataObserver)
        viewModel.getDirectAdsLiveData().observe(this, directAdsObserver)
        viewModel.getInitialDataLiveData().observe(this, initialDataObserver)
        viewModel.getNewsLiveData().observe(this, newsObserver)

        try {
            // If the package lookup fails, the version label is left empty rather than crashing
            // the screen.
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            findViewById<TextView>(R.id.appVersionTextview).text =
                String.format(getString(R.string.app_name_with_version), pInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            findViewById<TextView>(R.id.appVersionTextview).text = ""
        }

        // Delete the whole cache directory once
        if (!getPrefs(this).getBoolean("clearData", false)) {
            Log.e("Cache Dir:", getCacheDir().toString())
            val result = getCacheDir().deleteRecursively()
            Log.e("Cache:", result.toString())
            val prefsEditor = getPrefs(this).edit()
            // The flag is stored after the delete whatever deleteRecursively returned, so the wipe
            // runs on the first launch without this preference and is skipped afterwards.
            prefsEditor.putBoolean("clearData", true)
            prefsEditor.apply()
        }

        // Posted on the main looper, so the first request is sent 1500 ms after onCreate, on the
        // main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            val gson = Gson()
            val prefs = getPrefs(this)
            val constanteFederacion = prefs.getString("constanteFederacion", null)

            if (constanteFederacion != null) {
                // The stored value is a Gson-serialized Federation; its idClienteIspot replaces
                // the default, e.g. a stored id of 12 sends "12" to the direct-ads request.
                val federation = gson.fromJson(constanteFederacion, Federation::class.java)
                iSpotClientId = federation.idClienteIspot.toString()
            } else {
                iSpotClientId = "61"
            }

            // First link of the request chain; directAdsObserver continues it.
            viewModel.iSpotDirectAds(iSpotClientId)

            AemetRestRepository.getInstance(this@SplashActivity)
        }, 1500)


        // Change colorfull colors
        if (!getPrefs(this).getBoolean("colourfullInit", false)) {
            // Written before applying, so the recreated activity, which runs onCreate again, skips
            // this block instead of looping.
            getPrefs(this).edit().putBoolean("colourfullInit", true).apply()
            val myCustomPrimaryColor = CustomThemeColor(
                this,
                R.style.my_custom_light_primary_color,
                R.style.my_custom_light_primary_dark_color,
                R.color.almostGray,
                R.color.almostGray
            )
            val myCustomAccentColor = CustomThemeColor(
                this,
                R.style.my_custom_light_accent_color,
                R.style.my_custom_light_accent_color,
                R.color.lightColorPrimary,
                R.color.lightColorPrimary
            )
            // apply saves the theme and then calls the callback, and recreate() restarts the
            // activity so the colours take effect; the new instance runs onCreate again and
            // reposts the delayed request.
            Colorful().edit()
                .setPrimaryColor(myCustomPrimaryColor)
                .setAccentColor(myCustomAccentColor)
                .setDarkTheme(false)
                .setTranslucent(true)
                .setCustomThemeOverride(0).apply(this) { recreate() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Three cases: data already in, so exit now; timer not yet fired, so post it (again if
        // resumed before it fired); timer fired but data still pending, so keep the loading
        // animation playing.
        if (requestsFinished) {
            startExitAnimations()
        } else if (!videoFinished) {
            Handler().postDelayed({
                videoFinished = true
                // mIsRunning is checked before starting the exit; if it is not set, the next
                // onResume takes the first branch once requestsFinished is true.
                if (requestsFinished && mIsRunning) {
                    startExitAnimations()
                } else if (!requestsFinished && mIsRunning) {
                    findViewById<LottieAnimationView>(R.id.splashLoadingView).playAnimation()
                }
            }, 4000)
        } else {
            findViewById<LottieAnimationView>(R.id.splashLoadingView).playAnimation()
        }
    }

    private fun startExitAnimations() {
        if (exitStarted) return
        exitStarted = true
        // The loading indicator is stopped and hidden so only the band animations remain on
        // screen.
        findViewById<LottieAnimationView>(R.id.splashLoadingView).pauseAnimation()
        findViewById<LottieAnimationView>(R.id.splashLoadingView).setVisibility(View.GONE)
        // Both bands play at five times normal speed; the second runs backwards, and its end is
        // what moves the app on.
        findViewById<LottieAnimationView>(R.id.lottieBandAnimationView).setSpeed(5f)
        findViewById<LottieAnimationView>(R.id.lottieBandAnimationView).playAnimation()
        findViewById<LottieAnimationView>(R.id.reverseLottieBandAnimationView).setSpeed(5f)
        findViewById<LottieAnimationView>(R.id.reverseLottieBandAnimationView).reverseAnimationSpeed()
        findViewById<LottieAnimationView>(R.id.reverseLottieBandAnimationView)
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Only the end of the reversed band continues the flow; the start, cancel and
                // repeat callbacks do nothing.
                override fun onAnimationEnd(animation: Animator) {
                    shouldDeleteIfSeason()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        findViewById<LottieAnimationView>(R.id.reverseLottieBandAnimationView).playAnimation()

    }

    /**
     * Both outcomes go on to the news request, so failing to load ads never blocks the splash;
     * other statuses do nothing.
     */
    private val directAdsObserver =
        Observer<Resource<ISpotDirectAdsResponse>> { iSpotDirectAdsResponseResource ->
            when (iSpotDirectAdsResponseResource.status) {
                Resource.Status.SUCCESS -> viewModel.news()
                Resource.Status.ERROR -> viewModel.news()
                else -> {}
            }
        }

    private val newsObserver =
        Observer<Resource<List<New>>> { newsListResource ->
            val gson = Gson()
            val prefs = getPrefs(this)
            val constanteFederacion = prefs.getString("constanteFederacion", null)

            if (constanteFederacion != null) {
                val federation = gson.fromJson(constanteFederacion, Federation::class.java)
                iSpotClientId = federation.idClienteIspot.toString()
            } else {
                iSpotClientId = "61"
            }

            when (newsListResource.status) {
                Resource.Status.SUCCESS -> viewModel.iSpotClientData(iSpotClientId)
                Resource.Status.ERROR -> viewModel.iSpotClientData(iSpotClientId)
                else -> {}
            }
        }

    /**
     * Either outcome moves on to the initial-data request, the last link in the chain.
     */
    private val clientDataObserver =
        Observer<Resource<ISpotClientDataResponse>> { iSpotClientDataResponseResource ->
            when (iSpotClientDataResponseResource.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.initialData()
                }
                Resource.Status.ERROR -> viewModel.initialData()
                else -> {}
            }
        }

    /**
     * Success stores and distributes the data and marks the requests finished; error either falls
     * back to a cached copy when offline or passes the exception to ErrorManagementHelper.
     */
    private val initialDataObserver =
        Observer<Resource<InitialDataResponse>> { initialDataResponseResource ->
            when (initialDataResponseResource.status) {
                Resource.Status.SUCCESS -> {
                    val prefs = getPrefs(this)
                    val prefsEditor = prefs.edit()
                    // Serialized before initAffiliationSpinners runs, so the cached JSON holds the
                    // lists without the inserted prompt rows.
                    prefsEditor.putString("initialData", Gson().toJson(initialDataResponseResource.data))
                    prefsEditor.apply()

                    // data is asserted non-null here; a SUCCESS carrying null data throws at this
                    // point.
                    AffiliationDataHelper.setInitialData(initialDataResponseResource.data!!)
                    InitialDataHelper.setInitialData(initialDataResponseResource.data)

                    initAffiliationSpinners()

                    // If the 4000 ms timer has already fired, this starts the exit; otherwise the
                    // timer callback will.
                    requestsFinished = true
                    if (videoFinished && mIsRunning) {
                        startExitAnimations()
                    }
                }
                Resource.Status.ERROR -> {
                    var hayConexion = false
                    val connMgr =
                        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connMgr.activeNetworkInfo
                    // activeNetworkInfo is null when no network is active; either that or a
                    // network that is not connected counts as offline.
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting) {
                        hayConexion = true
                    }

                    // Offline with cached initial data: continue with the stored copy
                    if (getPrefs(this).contains("initialData") && (networkInfo == null || !hayConexion)) {
                        // Example: no network plus a copy cached by an earlier success shows the
                        // offline dialog, while a connected device or one with no cached copy gets
                        // the error handler. The cached copy goes to RestRepository and the app
                        // jumps straight to MainActivity, skipping the exit animations and season
                        // check.
                        DialogHelper.getInstance().showOKAlert(this, R.string.modo_offline, R.string.initial_data_offline) {
                            val initialDataResponse: InitialDataResponse = Gson().fromJson(
                                getPrefs(this@SplashActivity).getString("initialData", ""),
                                InitialDataResponse::class.java
                            )
                            RestRepository.getInstance().setInitialDataResponse(initialDataResponse)
                            toMain()
                        }
                    } else {
                        // Retry repeats only the initial-data request, not the earlier links of
                        // the chain; the cancel action is empty.
                        ErrorManagementHelper.getInstance().manageError(
                            this,
                            initialDataResponseResource.exception,
                            auxText = ErrorHelper.initialDataError(null),
                            retry = { viewModel.initialData() },
                            cancelText = null,
                            cancel = { })
                    }
                }
                else -> {}
            }
        }

    private fun shouldDeleteIfSeason() {
        // Runs on the main dispatcher, so the dialog and startActivity happen on the UI thread;
        // how deleteIfSeason handles threading is up to DatabaseRepository.
        GlobalScope.launch(Dispatchers.Main) {
            val repository = DatabaseRepository(this@SplashActivity)
            // When the repository reports a deletion, the Glide image caches are cleared too and
            // the user is told before moving on; otherwise the app goes straight to MainActivity.
            if (repository.deleteIfSeason()) {
                Glide.get(Application.getInstance()).clearMemory()
                // Glide requires clearMemory on the main thread and clearDiskCache off it, hence
                // the direct call above and the DoAsync here.
                DoAsync({
                    Glide.get(Application.getInstance()).clearDiskCache()
                }).execute()
                DialogHelper.getInstance()
                    .showOKAlert(this@SplashActivity,
                        R.string.favs_cleared_title,
                        R.string.favs_cleared_description,
                        R.drawable.ic_warning_circle) { toMain() }
            } else {
                toMain()
            }
        }
    }

    internal fun toMain() {
        val resultIntent = Intent(this, MainActivity::class.java)
        // A notification that opened the app hands its extras on to MainActivity.manageNotification.
        intent.extras?.let { resultIntent.putExtras(it) }
        startActivity(resultIntent)
        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }

    /**
     * Inserts a prompt row with empty ids at index 0 of each initial-data list, so spinners built
     * from these lists open on the prompt rather than a real entry. The lists held by
     * InitialDataHelper are changed in place.
     */
    private fun initAffiliationSpinners() {
        //Add placeholder to paises
        InitialDataHelper.getInitialData().countries.add(
            0,
            Country("", getString(R.string.select_country), "")
        )

        //Add placeholder to FederacionesTerritoriales
        InitialDataHelper.getInitialData().federacionesTerritoriales.add(
            0, FederacionTerritorial(
                "",
                getString(R.string.select_federacion_territorial),
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )


        //Add placeholder to FederacionesProvinciales
        InitialDataHelper.getInitialData().federacionesProvinciales.add(
            0, FederacionProvincial(
                "",
                getString(R.string.select_federacion_provincial),
                "",
                "",
                "",
                "",
                "",
                ""
            )
        )

        //Add placeholder to DocumentTypes
        InitialDataHelper.getInitialData().documentTypes.add(
            0,
            DocumentType("", getString(R.string.select_type_of_document))
        )

        //Add placeholder to Sex
        InitialDataHelper.getInitialData().sex.add(0, Sex("", getString(R.string.select_sex)))

        //Add placeholder to Provincias
        InitialDataHelper.getInitialData().provinces.add(
            0,
            Province("", "", getString(R.string.select_provincia))
        )
    }

}
