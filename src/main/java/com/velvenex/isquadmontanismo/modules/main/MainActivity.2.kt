package com.velvenex.isquadmontanismo.modules.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.anjlab.android.iab.v3.BillingProcessor
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.objects.Update
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsFragment
import com.velvenex.isquadmontanismo.modules.competitions.stats.StatsFragment
import com.velvenex.isquadmontanismo.modules.cupones.CuponesFragment
import com.velvenex.isquadmontanismo.modules.favourites.FavouriteEntityFragment
import com.velvenex.isquadmontanismo.modules.favourites.FavouritesFragment
import com.velvenex.isquadmontanismo.modules.federations.FederationsFragment
import com.velvenex.isquadmontanismo.modules.home.HomeFragment
import com.velvenex.isquadmontanismo.modules.manageshortcuts.ManageShortcutsFragment
import com.velvenex.isquadmontanismo.modules.matchrecord.MatchRecordFragment
import com.velvenex.isquadmontanismo.modules.matchrecord.OfficialMatchRecordFragment
import com.velvenex.isquadmontanismo.modules.news.NewDetailsFragment
import com.velvenex.isquadmontanismo.modules.news.NewsFragment
import com.velvenex.isquadmontanismo.modules.notificationshistory.NotificationsHistoryFragment
import com.velvenex.isquadmontanismo.modules.otherapps.OtherAppsFragment
import com.velvenex.isquadmontanismo.modules.partesaccidentes.PartesFragment
import com.velvenex.isquadmontanismo.modules.player.PlayerFragment
import com.velvenex.isquadmontanismo.modules.pruebas.PruebasFragment
import com.velvenex.isquadmontanismo.modules.rutas.RutasFragment
import com.velvenex.isquadmontanismo.modules.rutas.SenderosFragment
import com.velvenex.isquadmontanismo.modules.settings.SettingsFragment
import com.velvenex.isquadmontanismo.modules.sponsors.SponsorsFragment
import com.velvenex.isquadmontanismo.modules.stadium.StadiumFragment
import com.velvenex.isquadmontanismo.modules.team.TeamAdvancedStatsFragment
import com.velvenex.isquadmontanismo.modules.team.TeamCrewFragment
import com.velvenex.isquadmontanismo.modules.team.TeamFragment
import com.velvenex.isquadmontanismo.modules.team.TeamInfoFragment
import com.velvenex.isquadmontanismo.modules.team.TeamMatchesFragment
import com.velvenex.isquadmontanismo.modules.team.TeamStatsFragment
import com.velvenex.isquadmontanismo.modules.twitter.TwitterFragment
import com.velvenex.isquadmontanismo.modules.wannasee.WannaSeeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Members used here but declared elsewhere in this class:
//   private val fragmentIndexBroadCastReceiver: BroadcastReceiver
//   private val changeHelpVisibilityBroadcastReceiver: BroadcastReceiver
//   private val changeBackVisibilityBroadcastReceiver: BroadcastReceiver
//   private val buttonsBarItemClickedReceiver: BroadcastReceiver
//   private val buttonsBarNoItemsClickedReceiver: BroadcastReceiver
//   private val seeShortcutReceiver: BroadcastReceiver
//   private val backToRootReceiver: BroadcastReceiver
//   private val jumpToSectionReceiver: BroadcastReceiver
//   private val showPhotoViewReceiver: BroadcastReceiver
//   private val showToolbarBlurObserver: BroadcastReceiver
//   private val notifyErrorObserver: BroadcastReceiver
//   private fun setListeners()
//   private fun refreshLeftMenu()
//   private fun onInitialDataResource(resource: Resource<InitialDataResponse>)
//   private fun onISpotClientDataResource(resource: Resource<ISpotClientDataResponse>)
//   private fun hideAds()
//   loadFragment
class MainActivity : MainBaseActivity(), CoroutineScope, HomeFragment.HomeFragmentInteractionListener,
    SettingsFragment.SettingsFragmentInteractionListener,
    SponsorsFragment.SponsorsFragmentInteractionListener,
    CuponesFragment.CuponesFragmentInteractionListener,
    TwitterFragment.TwitterFragmentInteractionListener,
    FavouritesFragment.FavouritesFragmentInteractionListener,
    FavouriteEntityFragment.FavouriteEntityFragmentInteractionListener,
    NotificationsHistoryFragment.NotificationsHistoryFragmentInteractionListener,
    CompetitionsFragment.CompetitionsFragmentInteractionListener,
    ResultsFragment.ResultsFragmentInteractionListener,
    ClassificationFragment.ClassificationFragmentInteractionListener,
    CalendarFragment.CalendarFragmentInteractionListener,
    StatsFragment.StatsFragmentInteractionListener,
    FairPlayFragment.FairPlayFragmentInteractionListener,
    NewsFragment.NewsFragmentInteractionListener,
    NewDetailsFragment.NewsDetailsFragmentInteractionListener,
    OtherAppsFragment.OtherAppsFragmentInteractionListener,
    StadiumFragment.StadiumFragmentInteractionListener,
    PlayerFragment.PlayerFragmentInteractionListener,
    MatchRecordFragment.MatchRecordFragmentInteractionListener,
    TeamFragment.TeamFragmentInteractionListener, TeamInfoFragment.TeamInfoFragmentInteractionListener, TeamCrewFragment.TeamCrewFragmentInteractionListener, TeamMatchesFragment.TeamMatchesFragmentInteractionListener, TeamStatsFragment.TeamStatsFragmentInteractionListener, ManageShortcutsFragment.ManageShortcutsFragmentInteractionListener, BillingProcessor.IBillingHandler,
    TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener,
    OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener,
    PruebasFragment.PreubasFragmentInteractionListener, SenderosFragment.SenderosFragmentInteractionListener,
    WannaSeeFragment.WannaSeeFragmentInteractionListener, RutasFragment.RutasFragmentInteractionListener,
    FederationsFragment.FederationsFragmentInteractionListener {

    private var bp: BillingProcessor? = null
    var iSpotClientData: ISpotClientDataResponse? = null
    lateinit var job: Job
    // These three maps hold navigations that are waiting to run. A non-null map means a load is
    // pending, and onResumeFragments consumes it and resets it to null.
    private var seeInterstitialCompetitionMap: HashMap<String, String>? = null
    private var seeInterstitialPlayerMap: HashMap<String, String>? = null
    private var seeInterstitialTeamMap: HashMap<String, String>? = null

    // This receiver is registered for the "refreshLeftMenu" action in onStart and rebuilds the
    // left menu on every broadcast.
    private val refreshLeftMenuObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshLeftMenu()
        }
    }

    // One PartesFragment is created with each activity, so the same instance is reused for the
    // activity's whole lifetime.
    private var parteFragment: PartesFragment = PartesFragment.newInstance()

    // Each observer is kept in a field, so every LiveData gets one fixed observer instance per
    // activity and the lambdas are not rebuilt on each call.
    private val initialDataObserver = Observer<Resource<InitialDataResponse>> { onInitialDataResource(it) }
    private val iSpotClientDataObserver = Observer<Resource<ISpotClientDataResponse>> { onISpotClientDataResource(it) }

    // setUpObservers runs before the two model observers are attached.
    private fun setUpModelObservers(){
        setUpObservers()
        viewModel.initialDataLiveData.observe(this, initialDataObserver)
        viewModel.clientDataLiveData.observe(this, iSpotClientDataObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // job is lateinit, so it is assigned first in onCreate; reading it before this line throws
        // UninitializedPropertyAccessException.
        job = Job()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_main)

        intialSetUp()
        initLeftData()
        // Home is always loaded first. When preferences are missing, Federations is loaded after
        // it, so Federations ends up as the visible screen.
        loadFragment(FragmentType.Home, true)
        setListeners()
        checkForUpdates()
        // The LiveData observers are bound to this activity's lifecycle, so they are removed when
        // it is destroyed and are not registered again until a new instance runs onCreate.
        setUpModelObservers()
        themeManagement()

        if(!checkPreferences()) {
             Log.e("MainBaseActivity", " checkpreferences: "+checkPreferences())
            // Cargar el fragmento de selección de federación si no están configuradas las preferencias
            loadFragment(FragmentType.Federations, false)
        } else {
             Log.e("MainBaseActivity", " checkPreferences: "+checkPreferences())
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // This activity is passed as the IBillingHandler, so billing callbacks arrive through this
        // class. initialize() must be called on the new instance before it is used.
        bp = BillingProcessor(this,"YOUR_GOOGLE_PLAY_LICENSE_KEY", this)
        bp!!.initialize()

        if (getPrefs(this).getBoolean("isPublic",false)) {
            hideAds()
        }
        hideAds()
    }

    // Every receiver registered here must also be unregistered in onStop. Receivers are therefore
    // active only between onStart and onStop, and LocalBroadcastManager does not hold broadcasts
    // sent while the activity is stopped.
    override fun onStart() {
        super.onStart()

        // The action strings must match the strings used by the senders exactly; an action that
        // differs is never received.
        val statusFilter = IntentFilter("broadCastFragmentIndexChange")
        LocalBroadcastManager.getInstance(this).registerReceiver(fragmentIndexBroadCastReceiver, statusFilter)

        val changeHelpVisibilityFilter = IntentFilter("changeHelpVisibility")
        LocalBroadcastManager.getInstance(this).registerReceiver(changeHelpVisibilityBroadcastReceiver, changeHelpVisibilityFilter)

        val changeBackVisibilityFilter = IntentFilter("changeBackVisibility")
        LocalBroadcastManager.getInstance(this).registerReceiver(changeBackVisibilityBroadcastReceiver, changeBackVisibilityFilter)

        val buttonsBarItemCLickedFilter = IntentFilter("buttonsBarItemClicked")
        LocalBroadcastManager.getInstance(this).registerReceiver(buttonsBarItemClickedReceiver, buttonsBarItemCLickedFilter)

        val buttonsBarNoItemsCLickedFilter = IntentFilter("buttonsBarNoItemsClicked")
        LocalBroadcastManager.getInstance(this).registerReceiver(buttonsBarNoItemsClickedReceiver, buttonsBarNoItemsCLickedFilter)

        val seeShortcutFilter = IntentFilter("seeShortcut")
        LocalBroadcastManager.getInstance(this).registerReceiver(seeShortcutReceiver, seeShortcutFilter)

        val backToRootFilter = IntentFilter("backToRoot")
        LocalBroadcastManager.getInstance(this).registerReceiver(backToRootReceiver, backToRootFilter)

        val jumpToSectionFilter = IntentFilter("jumpToSection")
        LocalBroadcastManager.getInstance(this).registerReceiver(jumpToSectionReceiver, jumpToSectionFilter)

        val showPhotoViewFilter = IntentFilter("showPhotoView")
        LocalBroadcastManager.getInstance(this).registerReceiver(showPhotoViewReceiver, showPhotoViewFilter)

        val refreshLeftMenuFilter = IntentFilter("refreshLeftMenu")
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshLeftMenuObserver, refreshLeftMenuFilter)

        val showToolbarBlurFilter = IntentFilter("showToolbarBlur")
        LocalBroadcastManager.getInstance(this).registerReceiver(showToolbarBlurObserver, showToolbarBlurFilter)

        val notifyErrorFilter = IntentFilter("notifyError")
        LocalBroadcastManager.getInstance(this).registerReceiver(notifyErrorObserver, notifyErrorFilter)


    }

    // This unregisters the same twelve receivers that onStart registers. When a receiver is added
    // or removed there, make the same change here.
    override fun onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(fragmentIndexBroadCastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeHelpVisibilityBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(changeBackVisibilityBroadcastReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(buttonsBarItemClickedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(buttonsBarNoItemsClickedReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(seeShortcutReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backToRootReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(jumpToSectionReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showPhotoViewReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshLeftMenuObserver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(showToolbarBlurObserver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifyErrorObserver)

        super.onStop()
    }

    // The update check is launched on Dispatchers.IO, so it does not block onCreate.
    private fun checkForUpdates() {
            GlobalScope.launch(Dispatchers.IO) {
                val appUpdaterUtils = AppUpdaterUtils(this@MainActivity)
                        .withListener(object : AppUpdaterUtils.UpdateListener {
                            override fun onSuccess(update: Update?, isUpdateAvailable: Boolean?) {
                            }

                            override fun onFailed(error: AppUpdaterError?) {
                            }
                        })
                appUpdaterUtils.start()
            }
    }

    // Pending loads start here, once the activity's fragments have resumed, so the fragment
    // transactions inside loadFragment run while the activity is active.
    override fun onResumeFragments() {
        super.onResumeFragments()

        // Each map is set back to null right after use, so a pending load runs once and does not
        // run again on later resumes. Only the competition load passes true for the last argument.
        seeInterstitialCompetitionMap?.let { loadFragment(FragmentType.Competition, false, null, false, false, it, null, null, null, null, null, null, true)
            seeInterstitialCompetitionMap = null }
        // The player and team triples carry null views because no shared-element source exists
        // when the load comes from a pending map.
        seeInterstitialPlayerMap?.let { loadFragment(FragmentType.Player, false, null, false, false, null, null, null, Triple(null, null, it))
            seeInterstitialPlayerMap = null }
        seeInterstitialTeamMap?.let { loadFragment(FragmentType.Team, false, null, false, false, null, null, null, null, null, Triple(null, null, it))
            seeInterstitialTeamMap = null }

    }

    // Arguments to loadFragment are positional: the competition map goes sixth and forceReload
    // goes last. Keep this order when loadFragment's parameters change.
    fun loadCompetition(map: HashMap<String, String>, forceReload: Boolean, shouldShowInterstitial: Boolean) {
        loadFragment(FragmentType.Competition, false, null, false, false, map, null, null, null, null, null, null, forceReload)
    }

    // The player triple is passed ninth, as (view, view, data map). forceReload defaults to false.
    private fun loadPlayer(player: Triple<View?, View?, HashMap<String, String>>, shouldShowInterstitial: Boolean, forceReload: Boolean = false) {
        loadFragment(FragmentType.Player, false, null, false, false, null, null, null, player, null, null, null, forceReload)
    }

    // The team triple is passed eleventh, two positions after the slot the player triple uses.
    private fun loadTeam(team: Triple<View?, View?, HashMap<String, String>>, forceReload: Boolean, shouldShowInterstitial: Boolean) {
        loadFragment(FragmentType.Team, false, null, false, false, null, null, null, null, null, team, null, forceReload)
    }



}
