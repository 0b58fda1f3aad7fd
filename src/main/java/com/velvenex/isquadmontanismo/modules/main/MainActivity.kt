/*
 * Runs the app's single screen host: it swaps section fragments in fragmentContainer through
 * loadFragment, keeps the collapsing toolbar in step with the shown section, and turns each
 * fragment callback into a navigation, an intent or a dialog. Fragments talk to it through the
 * listener interfaces it implements and through local broadcasts, whose receivers are registered
 * in onStart and removed in onStop. Launch and notification extras go to the view model's
 * initial-data load, and on success they are routed by manageNotification. It also drives
 * ad-removal billing, read-aloud of news items, and full-screen photo, video and PDF overlays.
 * fragmentType, shared with the base activity, is the state most methods read and loadFragment
 * changes.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.airbnb.lottie.LottieAnimationView
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.bumptech.glide.Glide
import com.flaviofaria.kenburnsview.KenBurnsView
import com.github.chrisbanes.photoview.PhotoView
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.twitter.sdk.android.core.TwitterCore
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarType
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.entities.Classification
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import com.velvenex.isquadmontanismo.entities.InitialDataResponse
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Photo
import com.velvenex.isquadmontanismo.entities.Player
import com.velvenex.isquadmontanismo.entities.PlayerSanction
import com.velvenex.isquadmontanismo.entities.PlayerTeam
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamMember
import com.velvenex.isquadmontanismo.entities.Video
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.RFEFApp
import com.velvenex.isquadmontanismo.helpers.ShareHelper
import com.velvenex.isquadmontanismo.helpers.ShareType
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.affiliations.AffiliationsFragment
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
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
import com.velvenex.isquadmontanismo.modules.pruebas.PruebaViewHolder
import com.velvenex.isquadmontanismo.modules.pruebas.PruebasFragment
import com.velvenex.isquadmontanismo.modules.rutas.RutasFragment
import com.velvenex.isquadmontanismo.modules.rutas.SenderosFragment
import com.velvenex.isquadmontanismo.modules.settings.SettingsFragment
import com.velvenex.isquadmontanismo.modules.sponsors.SponsorsFragment
import com.velvenex.isquadmontanismo.modules.stadium.StadiumDetailsTransition
import com.velvenex.isquadmontanismo.modules.stadium.StadiumFragment
import com.velvenex.isquadmontanismo.modules.team.TeamAdvancedStatsFragment
import com.velvenex.isquadmontanismo.modules.team.TeamCrewFragment
import com.velvenex.isquadmontanismo.modules.team.TeamFragment
import com.velvenex.isquadmontanismo.modules.team.TeamInfoFragment
import com.velvenex.isquadmontanismo.modules.team.TeamMatchesFragment
import com.velvenex.isquadmontanismo.modules.team.TeamStatsFragment
import com.velvenex.isquadmontanismo.modules.twitter.TwitterFragment
import com.velvenex.isquadmontanismo.modules.wannasee.WannaSeeFragment
import com.velvenex.isquadmontanismo.modules.web.ISpotWebFragment
import com.velvenex.isquadmontanismo.modules.web.LicenciaWebFragment
import com.velvenex.isquadmontanismo.modules.youtube.YoutubeActivity
import com.velvenex.tooolsphotogallery.views.VelvenexPdfView
import com.velvenex.tooolsphotogallery.views.VelvenexPhotoGallery
import com.velvenex.tooolsphotogallery.views.VelvenexVideoView
import java.util.Date
import java.util.HashMap
import java.util.Locale
import jp.wasabeef.blurry.Blurry
import kotlin.Pair
import kotlin.Triple
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hosts the app's fragments and reacts to broadcasts they send for navigation, toolbar state,
 * photo viewing and error reports. Each listener interface lets one fragment type call back into
 * this activity.
 *
 * Hosts every section fragment in fragmentContainer and implements each fragment's interaction
 * listener, so the fragments call back into this activity.
 *
 * The single host activity that receives callbacks from every fragment listed here and from the
 * billing processor.
 *
 * This activity implements the callback interface of every hosted fragment. Fragments report taps
 * here, and the activity decides which screen or intent follows.
 *
 * Hosts every fragment and implements all of their interaction listeners, so each fragment's picks
 * and actions are routed through this activity. It also handles billing and Twitter activity
 * results.
 */
class MainActivity : MainBaseActivity(),
    CoroutineScope,
    BillingProcessor.IBillingHandler,
    HomeFragment.HomeFragmentInteractionListener,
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
    TeamFragment.TeamFragmentInteractionListener,
    TeamInfoFragment.TeamInfoFragmentInteractionListener,
    TeamCrewFragment.TeamCrewFragmentInteractionListener,
    TeamMatchesFragment.TeamMatchesFragmentInteractionListener,
    TeamStatsFragment.TeamStatsFragmentInteractionListener,
    ManageShortcutsFragment.ManageShortcutsFragmentInteractionListener,
    TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener,
    OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener,
    PruebasFragment.PreubasFragmentInteractionListener,
    SenderosFragment.SenderosFragmentInteractionListener,
    WannaSeeFragment.WannaSeeFragmentInteractionListener,
    RutasFragment.RutasFragmentInteractionListener,
    FederationsFragment.FederationsFragmentInteractionListener {

    // Stays null when there is no billing processor; onActivityResult then passes results straight
    // to super.
    // May be null, so every use below checks it first.
    private var bp: BillingProcessor? = null
    // Read by iSpotClientDataObserver on SUCCESS to reset the news repository; while it is null
    // that reset is skipped and only the Home load happens.
    var iSpotClientData: ISpotClientDataResponse? = null
    // Created in onCreate and cancelled in onDestroy; it is the parent of coroutineContext, so
    // launching through this scope before onCreate would hit an uninitialised lateinit and throw.
    lateinit var job: Job
    // Set to Home by toolbarBarManagement on its first call, before it is ever read, and then to
    // the last type the toolbar was set up for, so repeated calls for the same type do nothing.
    private lateinit var lastManagedBar: FragmentType
    // Null until refreshLeftMenu first builds the drawer list; a null value forces that build, and
    // afterwards the adapter is replaced only when its items differ from leftMenuItems().
    private var leftMenuAdapter: LeftMenuAdapter? = null
    // Pending navigation maps for the competition, player and team screens; onResumeFragments
    // opens each one that is set and then clears it, so one resume consumes it exactly once.
    private var seeInterstitialCompetitionMap: HashMap<String, String>? = null
    private var seeInterstitialPlayerMap: HashMap<String, String>? = null
    private var seeInterstitialTeamMap: HashMap<String, String>? = null
    // Filled one second after billing starts, in onBillingInitialized, with the listing details of
    // the ad-removal product.
    private var skuDetails: SkuDetails? = null
    // Created lazily by the first readAloudNew call and reused for later ones; onDestroy stops it,
    // shuts it down and sets it back to null.
    private var speech: TextToSpeech? = null
    // Kept so the gallery's back callback can clear the gallery's own child views as well as the
    // container.
    private var velvenexPhotoGallery: VelvenexPhotoGallery? = null
    // Kept so the video view's end callback can release its player after the container is emptied.
    private var velvenexVideoView: VelvenexVideoView? = null

    // True until the first toolbarBarManagement call, which collapses the app bar without
    // animation and fixes the collapsing layout to wrap its content.
    private var initial = true
    // Listens for "broadCastFragmentIndexChange": the "type" extra must be a FragmentType, and
    // then the toolbar is reshaped for it and fragmentType is set to it without loading anything.
    private val fragmentIndexBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.action?.let {
                intent.extras?.let {
                    // A missing or non-FragmentType extra gives null through the safe cast, and
                    // the broadcast is then ignored.
                    val type = intent.extras?.get("type") as? FragmentType

                    type?.let {
                        // The action is checked again even though the filter already limits this
                        // receiver to that action.
                        if (intent.action == "broadCastFragmentIndexChange") {
                            // The toolbar is reshaped before fragmentType changes, so
                            // toolbarBarManagement still sees the previous value of fragmentType
                            // while it runs.
                            toolbarBarManagement(type)
                            this@MainActivity.fragmentType = type
                        }

                    }
                }

            }
        }
    }


    // Shows or hides the help button from the Boolean "show" extra; a missing or non-Boolean extra
    // leaves the button as it is.
    private val changeHelpVisibilityBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val supposedShow = it.get("show") as? Boolean
                supposedShow?.let {
                    // GONE rather than INVISIBLE, so the hidden button also gives up its space in
                    // the toolbar.
                    findViewById<ImageView>(R.id.helpButton).visibility = if (supposedShow) View.VISIBLE else View.GONE
                }
            }
        }
    }

    // Switches the toolbar between an up arrow and the drawer toggle from the Boolean "show"
    // extra, and records the choice in showingBack for the rest of the activity.
    private val changeBackVisibilityBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val supposedShow = it.get("show") as? Boolean
                supposedShow?.let {
                    showingBack = supposedShow
                    // supposedShow is already non-null in this branch, so the forced unwrap of the
                    // stored copy cannot fail here.
                    if (showingBack!!) {
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    } else {
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        // After the up arrow is turned off, syncing the drawer toggle redraws the
                        // drawer icon in its current open or closed state.
                        toggle?.syncState()
                    }
                }
            }

        }
    }
    // Maps taps on the shared buttons bar to sections; each named bar type opens one fragment with
    // default arguments, and any other type is ignored.
    private val buttonsBarItemClickedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                // The intent itself is read again inside the extras check; both are the same
                // extras, so a missing "type" still yields null.
                val type = intent.extras?.get("type") as? ButtonsBarType


                type?.let {
                    when (type) {

                        ButtonsBarType.News -> {
                            loadFragment(FragmentType.News)
                        }
                        ButtonsBarType.Contact -> {
                            loadFragment(FragmentType.Contact)
                        }
                        ButtonsBarType.Senderos -> {
                            loadFragment(FragmentType.Senderos)
                        }
                        ButtonsBarType.Twitter -> {
                            loadFragment(FragmentType.Twitter)
                        }

                        // Settings is loaded here without the show-back override, so
                        // loadFragment's Settings-only check is not triggered.
                        ButtonsBarType.Settings -> {
                            loadFragment(FragmentType.Settings)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // Handles taps on a buttons bar that had no items, sending the user where such items are
    // added; the Favourites tab index picks the tab: 0 (the default) for teams, 1 clubs, 2
    // players, 3 competitions.
    private val buttonsBarNoItemsClickedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val type = intent.extras?.get("type") as? ButtonsBarType


                type?.let {
                    when (type) {
                        ButtonsBarType.FavouriteTeams -> {
                            loadFragment(FragmentType.Favourites)
                        }
                        ButtonsBarType.FavouritePlayers -> {
                            loadFragment(FragmentType.Favourites, favoriteTabIndex = 2)
                        }
                        ButtonsBarType.FavouriteCompetitions -> {
                            loadFragment(FragmentType.Favourites, favoriteTabIndex = 3)
                        }
                        ButtonsBarType.FavouriteClubs -> {
                            loadFragment(FragmentType.Favourites, favoriteTabIndex = 1)
                        }
                        // With no shortcuts yet, the user is sent to the competitions section,
                        // which in loadFragment only closes the left drawer and marks the right
                        // one to open.
                        ButtonsBarType.Shortcuts -> {
                            loadFragment(FragmentType.Competitions)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // Opens a competition shortcut: the three ids are copied into the map CompetitionsFragment
    // expects and the screen is forced to reload.
    private val seeShortcutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                // Each id is cast with a plain as, so each of the three extras must be present as
                // a String; a missing or differently typed one throws inside onReceive.
                val competitionId = intent.extras?.get("competitionId") as String
                val phaseId = intent.extras?.get("phaseId") as String
                val groupId = intent.extras?.get("groupId") as String


                val map = HashMap<String, String>()
                map["competitionId"] = competitionId
                map["phaseId"] = phaseId
                map["groupId"] = groupId


                // forceReload is passed as loadFragment's animated flag, so the competition screen
                // is created afresh even when a competition is already shown.
                loadCompetition(map, true, true)


            }
        }
    }
    // Any "backToRoot" broadcast, whatever its extras, starts backToRootCoroutine on the main
    // thread for this activity.
    private val backToRootReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                GlobalScope.launch(Dispatchers.Main) {
                    backToRootCoroutine(this@MainActivity)
                }
            }
        }
    }

    // Jumps to a section named by the "type" extra; when a Boolean "showBack" extra is also
    // present, the load happens only if "closeRightDrawer" is true, and the return ends the
    // handler either way.
    private val jumpToSectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val type = intent.extras?.get("type") as? FragmentType
                type?.let {
                    val showBack = intent.extras?.get("showBack") as? Boolean


                    showBack?.let {
                        if (intent.extras?.get("closeRightDrawer") as? Boolean == true) {
                            // showBack is passed as both the override and the show flag, so
                            // SettingsFragment gets its back button exactly when showBack is true.
                            loadFragment(type, overrideDefaultBackButton = showBack, showBackButton = showBack)
                        }

                        return
                    }

                    // Reached only when "showBack" is missing or not a Boolean, and then the
                    // section loads with loadFragment's default flags.
                    loadFragment(type)

                }
            }
        }
    }

    // Shows the full-screen photo viewer with the image at the "url" extra; a tap on the photo,
    // set up in setListeners, hides it again.
    private val showPhotoViewReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val url = intent.extras?.get("url") as? String


                url?.let {
                    findViewById<ConstraintLayout>(R.id.photoViewerContainerView).visibility = View.VISIBLE
                    // Glide loads the image in the background and puts it into the PhotoView when
                    // ready, so the overlay may appear before the picture does.
                    Glide.with(this@MainActivity)
                            .load(url)
                            .into(findViewById<PhotoView>(R.id.photoView))

                }
            }
        }
    }

    // Rebuilds the left drawer on any "refreshLeftMenu" broadcast; the intent and its extras are
    // not read.
    private val refreshLeftMenuObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            refreshLeftMenu()
        }
    }

    // Lays a blurred copy of the app bar over it when the "show" extra is true, and hides that
    // copy when it is false.
    private val showToolbarBlurObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val show = intent.extras?.get("show") as? Boolean


                show?.let {
                    if (it) {

                        findViewById<ImageView>(R.id.blurBarImageView).visibility = View.VISIBLE
                        // Radius 50 with a black tint at alpha 150 of 255, so the captured bar is
                        // blurred and darkened to a little over half opacity.
                        Blurry.with(this@MainActivity)
                                .radius(50)
                                .color(Color.argb(150, 0, 0, 0))
                                .async()
                                .capture(findViewById<AppBarLayout>(R.id.appBarLayout))
                                .into(findViewById<ImageView>(R.id.blurBarImageView))
                    } else {
                        // Hiding leaves the last blurred image in the view; the next true
                        // broadcast captures the bar again before showing it.
                        findViewById<ImageView>(R.id.blurBarImageView).visibility = View.GONE

                    }
                }
            }
        }
    }

    // Opens an e-mail to the app's support address with the "message" extra as the body, followed
    // by a signature carrying the app version and device model.
    private val notifyErrorObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val errorText = intent.extras?.get("message") as? String
                errorText?.let {
                    // Package info for this app's own package, read only to put versionName into
                    // the signature.
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    // The subject ends with the stored PUSH_ID in parentheses, or "ANDROID" when
                    // none is stored, so a report can be matched to a device.
                    ShareHelper.share(ShareType.Email,
                            this@MainActivity,
                        email = arrayOf(getString(R.string.mobile_email_address)),
                        subject = getString(R.string.email_subject) + "(" + getPrefs().getString("PUSH_ID", "ANDROID") + ")",
                            extra = it + String.format(getString(R.string.email_signature), pInfo.versionName, Build.MODEL))
                }
            }
        }
    }

    // One PartesFragment is created with each activity, so the same instance is reused for the
    // activity's whole lifetime.
    // Created once per activity instance and reused for every partes navigation, so the same
    // fragment object is committed each time that section is loaded.
    // Created once and kept, so activity results can be forwarded to the same instance while the
    // partes screen is shown.
    var parteFragment: PartesFragment = PartesFragment.newInstance()

    // Each observer is kept in a field, so every LiveData gets one fixed observer instance per
    // activity and the lambdas are not rebuilt on each call.
    // SUCCESS handles the pending notification bundle before loading seasons. ERROR offers a retry
    // that reruns initialData() with the stored notification bundle (InitialDataAction).
    private val initialDataObserver = Observer<Resource<InitialDataResponse>> { resource ->
        when (resource.status) {
            // Loading, success and error each set the shared loading dialog, so it is closed
            // before any other dialog is shown.
            Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(this, show = true)
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(this, show = false)
                // The pending notification is handled once the initial data has arrived, because
                // its screens depend on that data.
                manageNotification(viewModel.notificationBundle)
                // Seasons are copied from the REST repository only after the notification handling
                // above has been started.
                seasons = RestRepository.getInstance().seasons
            }
            Resource.Status.ERROR -> {
                DialogHelper.getInstance().showLoadingAlert(this, show = false)
                DialogHelper.getInstance().showOKAlert(
                        this, R.string.ups, R.string.initial_data_error, R.drawable.ic_warning_circle, R.string.retry, {
                    InitialDataAction(this).invoke()
                }
                )
            }
            else -> {
            }
        }
    }
    // Delegates to the private iSpotClientDataObserver method with this activity, keeping one
    // fixed observer instance for the LiveData.
    private val iSpotClientDataObserver = Observer<Resource<ISpotClientDataResponse>> { iSpotClientDataObserver(this, it) }

    // Run from onCreate after the first fragment is loaded; the base observers are set up first,
    // then the two LiveData are observed with this activity as lifecycle owner, so updates arrive
    // only while it is at least started.
    private fun setUpModelObservers(){
        setUpObservers()
        viewModel.initialDataLiveData.observe(this, initialDataObserver)
        viewModel.clientDataLiveData.observe(this, iSpotClientDataObserver)
    }

    // Builds the whole screen in order: window flags before the layout, then views, the Home
    // fragment, listeners, the update check, LiveData observers and theme, then federation choice,
    // billing and the ad state.
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        job = Job()
        // requestWindowFeature must come before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        setContentView(R.layout.activity_main)

        // The initial set-up and left drawer data come before the first fragment load so the views
        // that loadFragment uses already exist.
        intialSetUp()
        initLeftData()
        // Home is loaded with clearBackStack true, so it is committed even if fragmentType already
        // reads Home.
        loadFragment(FragmentType.Home, true)
        setListeners()
        checkForUpdates()
        setUpModelObservers()
        themeManagement()

        // checkPreferences is called again inside each branch only for the log line.
        if(!checkPreferences()) {
             Log.e("MainBaseActivity", " checkpreferences: "+checkPreferences())
            // Cargar el fragmento de selección de federación si no están configuradas las preferencias
            loadFragment(FragmentType.Federations, false)
        } else {
             Log.e("MainBaseActivity", " checkPreferences: "+checkPreferences())
        }

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // The processor reports back through this activity as its handler, starting with
        // onBillingInitialized once its initialisation finishes.
        bp = BillingProcessor(this,"YOUR_GOOGLE_PLAY_LICENSE_KEY", this)
        bp!!.initialize()

        // A stored isPublic flag, which the purchase callbacks set, hides the banner at launch.
        if (getPrefs(this).getBoolean("isPublic",false)) {
            hideAds()
        }
        hideAds()
    }

    // Each receiver is registered for its own action through LocalBroadcastManager, so only
    // broadcasts sent inside this app reach them, and only between onStart and onStop.
    override fun onStart() {
        super.onStart()

        // The action string must match the one the fragments send and the one
        // fragmentIndexBroadCastReceiver compares against.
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

    // Unregisters every receiver that onStart registered; broadcasts sent while the activity is
    // stopped are not delivered to it.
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

        // The base class is stopped only after the receivers are gone, so none can fire during its
        // stop.
        super.onStop()
    }

    // Starts the app-update check on the IO dispatcher; the result goes to AppUpdaterListener with
    // this activity.
    private fun checkForUpdates() {
            GlobalScope.launch(Dispatchers.IO) {
                val appUpdaterUtils = AppUpdaterUtils(this@MainActivity)
                        .withListener(AppUpdaterListener(this@MainActivity))
                appUpdaterUtils.start()
            }
    }

    // Runs once fragments have resumed, when committing fragment transactions is allowed again.
    override fun onResumeFragments() {
        super.onResumeFragments()

        // The thirteenth argument is animated, set true so the competition screen is built afresh;
        // the map is cleared right after so the next resume does not reopen it.
        seeInterstitialCompetitionMap?.let { loadFragment(FragmentType.Competition, false, null, false, false, it, null, null, null, null, null, null, true)
            seeInterstitialCompetitionMap = null }
        // For the player and team screens the map goes in the third slot of the Triple and both
        // view slots are null, as there are no source views to animate from.
        seeInterstitialPlayerMap?.let { loadFragment(FragmentType.Player, false, null, false, false, null, null, null, Triple(null, null, it))
            seeInterstitialPlayerMap = null }
        seeInterstitialTeamMap?.let { loadFragment(FragmentType.Team, false, null, false, false, null, null, null, null, null, Triple(null, null, it))
            seeInterstitialTeamMap = null }

    }

    // shouldShowInterstitial is accepted but does not reach loadFragment; forceReload is passed as
    // its animated flag.
    fun loadCompetition(map: HashMap<String, String>, forceReload: Boolean, shouldShowInterstitial: Boolean) {
        loadFragment(FragmentType.Competition, false, null, false, false, map, null, null, null, null, null, null, forceReload)
    }

    // Player details go in loadFragment's ninth argument; forceReload becomes the animated flag,
    // which forces a fresh PlayerFragment.
    private fun loadPlayer(player: Triple<View?, View?, HashMap<String, String>>, shouldShowInterstitial: Boolean, forceReload: Boolean = false) {
        loadFragment(FragmentType.Player, false, null, false, false, null, null, null, player, null, null, null, forceReload)
    }

    // Same as loadPlayer but the Triple goes in the eleventh argument, teamDetailsInfo.
    private fun loadTeam(team: Triple<View?, View?, HashMap<String, String>>, forceReload: Boolean, shouldShowInterstitial: Boolean) {
        loadFragment(FragmentType.Team, false, null, false, false, null, null, null, null, null, team, null, forceReload)
    }

    // Central navigation: it clears overlays, then either returns to an existing back stack entry
    // or commits a new fragment for type, each section taking its inputs from the matching
    // optional argument.
    fun loadFragment(
        type: FragmentType,
        clearBackStack: Boolean = false,
        url: String? = null,
        overrideDefaultBackButton: Boolean = false,
        showBackButton: Boolean = false,
        competitionInfo: HashMap<String, String>? = null,
        new: New? = null,
        stadiumDetailsInfo: Triple<View, View, Match>? = null,
        playerDetailsInfo: Triple<View?, View?, HashMap<String, String>>? = null,
        matchRecordInfo: Pair<Triple<List<View>, List<View>, View>, Match>? = null,
        teamDetailsInfo: Triple<View?, View?, HashMap<String, String>>? = null,
        teamStadiumDetailsInfo: Triple<View, View, Team>? = null,
        animated: Boolean = false,
        favoriteTabIndex: Int = 0,
        match: Match? = null
    ) {

        // Clears keep-screen-on left by the trail map, so only MapaSendero keeps the screen awake
        // and only while it is the last one loaded.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Any photo gallery, video or PDF overlay is removed on each navigation; the container's
        // visibility and the app bar are left as they are.
        findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
        // A modal view owned by the base activity, if present, is taken out of the fragment
        // container before the next screen shows.
        modalIsquad?.let {
            findViewById<FrameLayout>(R.id.fragmentContainer).removeView(it)
        }

        // overrideDefaultBackButton is accepted only for Settings; for any other type the call
        // fails fast with IllegalArgumentException.
        if (type != FragmentType.Settings && overrideDefaultBackButton) {
            throw IllegalArgumentException(
                "loadFragment no está preparado " + "para overrideShowBack con type != settings"
            )
        }

        // Asking again for the current type loads nothing unless clearBackStack or animated forces
        // it. The clean-up above has already run in either case. A web row is always loaded
        // afresh, as an animated call is, so that it opens its own url.
        val fresh = animated || type == FragmentType.ISpotWeb
        if (type != fragmentType || clearBackStack || fresh) {
            // The FragmentType name is both the fragment tag and the back stack entry name, which
            // lets containsFragment and popBackStackImmediate find it later.
            val tag: String = type.toString()
            when {

                // Pops the entries above the existing one with that name and leaves it on top;
                // fragmentType is not changed in this branch.
                containsFragment(tag) && !fresh -> {
                    supportFragmentManager.popBackStackImmediate(tag, 0)
                }

                // A transaction committed while finishing or after state is saved would fail, so
                // the call is dropped.
                isFinishing || !mIsRunning -> {
                    // Nothing to load while the activity is finishing or not running
                }

                else -> {
                    // Stadium and Player remember the screen they were opened from in
                    // previousType.
                    if (type == FragmentType.Stadium || type == FragmentType.Player) {
                        previousType = fragmentType
                    }
                    // Competitions and Contact open no fragment, so fragmentType keeps the section
                    // still on screen and a repeated request for them is not filtered out.
                    if (!listOf(FragmentType.Competitions, FragmentType.Contact).contains(type)) {
                        fragmentType = type
                    }

                    when (type) {

                        // Home is added rather than replaced, so any fragment already in the
                        // container stays beneath it.
                        FragmentType.Home -> supportFragmentManager.beginTransaction().add(
                            R.id.fragmentContainer, HomeFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.News -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, NewsFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        // new must be set for NewDetails; a null value throws at the forced unwrap
                        // before the transaction.
                        FragmentType.NewDetails -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, NewDetailsFragment.newInstance(new!!), tag)
                            .addToBackStack(tag).commit()

                        // No fragment is committed for Competitions: the left drawer is closed if
                        // open and shouldOpenRight is set, and nothing happens when the drawer is
                        // closed.
                        FragmentType.Competitions -> {
                            val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
                            val navigationView = findViewById<NavigationView>(R.id.navigationView)
                            if (drawerLayout.isDrawerOpen(navigationView)) {
                                drawerLayout.closeDrawer(navigationView)
                                shouldOpenRight = true
                            }
                        }
                        FragmentType.pruebas -> supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                PruebasFragment.newInstance(), tag).addToBackStack(tag).commit()
                        FragmentType.Senderos -> supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                SenderosFragment.newInstance(), tag).addToBackStack(tag).commit()
                        FragmentType.Sponsors -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, SponsorsFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.Cupones -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, CuponesFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.Twitter -> {
                            // Without an active session the hidden login text view is clicked to
                            // start the login flow, and onActivityResult shows the fragment once a
                            // session exists.
                            val session = TwitterCore.getInstance().sessionManager.activeSession
                            if (session != null) {
                                supportFragmentManager.beginTransaction().replace(
                                    R.id.fragmentContainer, TwitterFragment.newInstance(), tag
                                ).addToBackStack(tag).commit()
                            } else {
                                findViewById<TextView>(R.id.twitterLoginTextView).performClick()
                            }
                        }

                        FragmentType.Contact -> sectionSelected(type)

                        FragmentType.Favourites -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, FavouritesFragment.newInstance(favoriteTabIndex), tag)
                            .addToBackStack(tag).commit()

                        // SettingsFragment shows its own back button only when both the override
                        // and the show flag are true.
                        FragmentType.Settings -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer,
                            SettingsFragment.newInstance(overrideDefaultBackButton && showBackButton),
                            tag
                        ).addToBackStack(tag).commit()

                        FragmentType.Notifications -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, NotificationsHistoryFragment.newInstance(), tag)
                            .addToBackStack(tag).commit()

                        // requireNotNull throws IllegalArgumentException with this message when no
                        // team details are passed.
                        FragmentType.Team -> {
                            requireNotNull(teamDetailsInfo) {"Necesitamos " + "views y player dict para cargar teamfragment..."}

                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)

                            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
                            // The app bar is expanded with animation so the team header is shown
                            // open.
                            appBarLayout?.setExpanded(true, true)


                            // Only the map from the Triple reaches TeamFragment; the two views are
                            // not added as shared elements in this transaction.
                            val destFragment = TeamFragment.newInstance(dict = teamDetailsInfo.third)
                            destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                            destFragment.enterTransition = Fade()
                            destFragment.sharedElementReturnTransition = StadiumDetailsTransition()

                            supportFragmentManager.beginTransaction().replace(
                                R.id.fragmentContainer, destFragment, tag
                            ).addToBackStack(tag).commit()
                        }

                        FragmentType.Competition -> {
                            // The map must hold competitionId, phaseId and groupId, as built by
                            // loadCompetition's callers.
                            requireNotNull(competitionInfo) { "Necesitamos saber competitionId, phaseId y groupId para cargar el fragment de competiciones..." }
                            supportFragmentManager.beginTransaction().replace(
                                R.id.fragmentContainer,
                                CompetitionsFragment.newInstance(
                                    competitionInfo
                                ),
                                tag
                            ).addToBackStack(tag).commit()
                        }

                        FragmentType.ManageShortcuts -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, ManageShortcutsFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.OtherApps -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, OtherAppsFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.ISpotWeb -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, ISpotWebFragment.newInstance(web = url ?: ""), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.licencia -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, LicenciaWebFragment.newInstance(web = url ?: ""), tag
                        ).addToBackStack(tag).commit()

                        // Match details take priority over team details when both are given; with
                        // neither, the call throws.
                        FragmentType.Stadium -> {
                            when {
                                stadiumDetailsInfo != null -> {

                                    val destFragment = StadiumFragment.newInstance(stadiumDetailsInfo.third)
                                    destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                                    destFragment.enterTransition = Fade()
                                    destFragment.sharedElementReturnTransition = StadiumDetailsTransition()



                                    // The shared element names must match the transition names in
                                    // StadiumFragment's layout so the image and name animate
                                    // across.
                                    supportFragmentManager.beginTransaction().addSharedElement(
                                        stadiumDetailsInfo.first, "stadiumImageView"
                                    )
                                        .addSharedElement(stadiumDetailsInfo.second, "stadiumTextView")
                                        .add(R.id.fragmentContainer, destFragment, tag).addToBackStack(tag)
                                        .commit()
                                }

                                teamStadiumDetailsInfo != null -> {

                                    val destFragment = StadiumFragment.newInstance(teamStadiumDetailsInfo.third)
                                    destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                                    destFragment.enterTransition = Fade()
                                    destFragment.sharedElementReturnTransition = StadiumDetailsTransition()



                                    // The team-based path uses its own pair of transition names,
                                    // so it pairs with the views of the team screen rather than
                                    // the match list.
                                    supportFragmentManager.beginTransaction().addSharedElement(
                                        teamStadiumDetailsInfo.first, "stadiumImageView2"
                                    )
                                        .addSharedElement(
                                            teamStadiumDetailsInfo.second, "stadiumTextView2"
                                        )
                                        .add(R.id.fragmentContainer, destFragment, tag).addToBackStack(tag)
                                        .commit()
                                }

                                else -> {
                                    throw IllegalArgumentException("Necesitamos views y match para cargar stadiumfragment...")
                                }
                            }
                        }

                        FragmentType.Player -> {

                            // requireNotNull throws IllegalArgumentException when no player
                            // details are passed.
                            requireNotNull(playerDetailsInfo) {"Necesitamos " + "views y player dict para cargar playerfragment..."}

                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)

                            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
                            appBarLayout?.setExpanded(true, true)


                            // Only the map from the Triple reaches PlayerFragment; its views may
                            // be null, as for a goal notification.
                            val destFragment = PlayerFragment.newInstance(dictionary = playerDetailsInfo.third)
                            destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                            destFragment.enterTransition = Fade()
                            destFragment.sharedElementReturnTransition = StadiumDetailsTransition()


                            supportFragmentManager.beginTransaction().replace(
                                R.id.fragmentContainer, destFragment, tag
                            ).addToBackStack(tag).commit()
                        }

                        FragmentType.MatchRecord -> {

                            // requireNotNull throws IllegalArgumentException when no match record
                            // details are passed.
                            requireNotNull(matchRecordInfo) {"Necesitamos " + "views y player dict para cargar matchrecordfragment..."}

                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)


                            val destFragment = MatchRecordFragment.newInstance(matchRecordInfo.second)
                            destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                            destFragment.enterTransition = Fade()
                            destFragment.sharedElementReturnTransition = StadiumDetailsTransition()


                            // Each team list must hold at least two views, image at 0 and name at
                            // 1; a shorter list throws IndexOutOfBoundsException while building
                            // the transaction.
                            supportFragmentManager.beginTransaction()
                                .addSharedElement(
                                    matchRecordInfo.first.first[0],
                                    "localTeamImageView"
                                )
                                .addSharedElement(
                                    matchRecordInfo.first.first[1],
                                    "localTeamTextView"
                                )
                                .addSharedElement(
                                    matchRecordInfo.first.second[0],
                                    "visitorTeamImageView"
                                )
                                .addSharedElement(
                                    matchRecordInfo.first.second[1],
                                    "visitorTeamTextView"
                                )
                                .addSharedElement(
                                    matchRecordInfo.first.third,
                                    "resultsTextView"
                                )
                                .replace(R.id.fragmentContainer, destFragment, tag).addToBackStack(tag)
                                .commit()
                        }
                        FragmentType.OfficialMatchRecord -> {
                            // Without a match, no fragment is committed.
                            if (match != null) supportFragmentManager.beginTransaction().replace(
                                    R.id.fragmentContainer,
                                    OfficialMatchRecordFragment.newInstance(match),
                                    tag
                            ).addToBackStack(tag).commit()
                        }
                        FragmentType.WannaSee -> {
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                    WannaSeeFragment.newInstance(), tag).addToBackStack(tag).commit()
                        }
                        FragmentType.partes -> {
                            // The same parteFragment is committed each time, so onActivityResult
                            // can reach the instance on screen.
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                    parteFragment, tag).addToBackStack(tag).commit()
                        }
                        FragmentType.MapaSendero -> {
                            // The flag stays until the next loadFragment call clears it at the top
                            // of this method.
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                    RutasFragment.newInstance(), tag).addToBackStack(tag).commit()
                        }
                        FragmentType.Federations -> {
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, FederationsFragment.newInstance(), tag)
                                    .addToBackStack(tag).commit()

                        }
                        FragmentType.Affiliation -> {
                            // AffiliationsFragment is built with its constructor rather than a
                            // factory method.
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, AffiliationsFragment(), tag)
                                    .addToBackStack(tag).commit()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    // Reshapes the collapsing app bar, tabs, icon tints and favourite animation for the given
    // section; the work is skipped when the bar is already set for that type, except on the first
    // call.
    fun toolbarBarManagement(type: FragmentType) {
        // On the first call lastManagedBar is seeded with Home, so the lateinit field is set
        // before it is compared.
        if(initial)
            lastManagedBar = FragmentType.Home

        // Nothing to do when the bar is already set up for this fragment type
        if(initial || lastManagedBar != type) {
            if(initial) {
                // On the first call the bar is collapsed without animation and the collapsing
                // layout is made to wrap its content.
                findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
                val params = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).layoutParams as AppBarLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).layoutParams = params
            } else {
                // Later calls expand the bar, with animation, only for Favourites, NewDetails and
                // Team, and collapse it for any other type.
                findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(listOf(FragmentType.Favourites, FragmentType.NewDetails, FragmentType.Team).contains(type),
                        listOf(FragmentType.Favourites, FragmentType.NewDetails, FragmentType.Team).contains(type))
            }

            // The share bar belongs to news details, so it is hidden for every other section.
            if (type != FragmentType.NewDetails) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.GONE
            }

            initial = false

            // Both centre header views start invisible; only Favourites, Team and Player set them
            // back to fully opaque.
            findViewById<ImageView>(R.id.collapsingCenterImageView).alpha = 0f
            findViewById<TextView>(R.id.collapsingCenterTextView).alpha = 0f

            // Player and NewDetails use their own scrim height, which sets how far the bar must
            // collapse before its scrim appears.
            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).scrimVisibleHeightTrigger = resources.getDimensionPixelOffset( if (type != FragmentType.Player && type != FragmentType.NewDetails)  R.dimen.collapsing_toolbar_layout_scrim_height else R.dimen.collapsing_toolbar_layout_scrim_height_player)

            when (type) {
                // Sections with an image header resume the moving background and switch the icons
                // to the light tint.
                FragmentType.NewDetails -> {
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).resume()
                    this.toolBarIcons(true)
                    findViewById<View>(R.id.collapsingBackgroundView).setBackgroundColor(ContextCompat.getColor(this, R.color.collapsingTransBackground))
                }
                FragmentType.Favourites -> {
                    findViewById<ImageView>(R.id.collapsingCenterImageView).alpha = 1f
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).resume()
                    this.toolBarIcons(true)
                }
                // Team and Player show the centre image and text, each with its own bottom margins
                // from the Player or team dimensions.
                FragmentType.Team, FragmentType.Player -> {
                    findViewById<ImageView>(R.id.collapsingCenterImageView).alpha = 1f
                    findViewById<TextView>(R.id.collapsingCenterTextView).alpha = 1f
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).resume()
                    this.toolBarIcons(true)
                    val textViewLayoutParams = findViewById<TextView>(R.id.collapsingCenterTextView).layoutParams as CollapsingToolbarLayout.LayoutParams
                    textViewLayoutParams.bottomMargin =  resources.getDimensionPixelOffset(if(type == FragmentType.Player) R.dimen.player_collapsing_textview_bottom_margin else R.dimen.team_collapsing_textview_bottom_margin)
                    findViewById<TextView>(R.id.collapsingCenterTextView).layoutParams = textViewLayoutParams
                    val imageViewLayoutParams = findViewById<ImageView>(R.id.collapsingCenterImageView).layoutParams as CollapsingToolbarLayout.LayoutParams
                    imageViewLayoutParams.bottomMargin =  resources.getDimensionPixelOffset(if(type == FragmentType.Player) R.dimen.player_collapsing_imageview_bottom_margin else R.dimen.team_collapsing_imageview_bottom_margin)
                    findViewById<ImageView>(R.id.collapsingCenterImageView).layoutParams = imageViewLayoutParams
                    findViewById<View>(R.id.collapsingBackgroundView).setBackgroundColor(ContextCompat.getColor(this, R.color.collapsingTransBackground))
                }
                else -> {
                    // Sections without an image header pause the moving background to stop its
                    // animation and use the theme's icon tint.
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).pause()
                    this.toolBarIcons(false)
                }
            }

            // Tabs show only for Favourites and Team, and the toolbar's bottom margin equals the
            // tab height for those two so it sits above the tabs.
            findViewById<TabLayout>(R.id.tabLayout).visibility = if (type != FragmentType.Favourites && type != FragmentType.Team) View.GONE else View.VISIBLE
            val params = findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams
            params.bottomMargin = when (type) {
                FragmentType.Favourites -> resources.getDimensionPixelOffset(R.dimen.tablayout_height)
                FragmentType.Team -> resources.getDimensionPixelOffset(R.dimen.tablayout_height)
                else -> 0
            }

            findViewById<Toolbar>(R.id.toolbar).layoutParams = params

            val coordinatorLayoutParams = findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
            // A behavior is created when the layout has none, so a drag callback for the current
            // type can always be set.
            if (coordinatorLayoutParams.behavior == null) coordinatorLayoutParams.behavior = AppBarLayout.Behavior()
            (coordinatorLayoutParams.behavior as AppBarLayout.Behavior).setDragCallback(MainActivityToolbarDragCallback(type))

            // The favourite animation shows only on Team and Player screens.
            findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).visibility = if (type != FragmentType.Team && type != FragmentType.Player) View.GONE else View.VISIBLE

            this.lastManagedBar = type
        }
    }

    // Tints the drawer arrow, right-hand and help icons light gray over image headers or in the
    // dark theme, and near black otherwise; both branches set the same logo.
    private fun toolBarIcons(shouldWhite: Boolean) {
        val almostBlack = ContextCompat.getColor(this, R.color.almostBlack)
        val almostGray = ContextCompat.getColor(this, R.color.almostGray)

        if (shouldWhite || ThemeHelper.isDark(this)) {
            // The colour is only applied when toggle is set.
            this.toggle?.drawerArrowDrawable?.color = almostGray
            // DrawableCompat tints the drawable the ImageView holds, so the tint changes only if
            // that drawable is swapped.
            DrawableCompat.setTint(findViewById<ImageView>(R.id.slidingRightButton).drawable, almostGray)
            DrawableCompat.setTint(findViewById<ImageView>(R.id.helpButton).drawable, almostGray)
            findViewById<ImageView>(R.id.toolbarLogo).setImageResource(R.drawable.logo_isquad)
        } else {
            this.toggle?.drawerArrowDrawable?.color = almostBlack
            DrawableCompat.setTint(findViewById<ImageView>(R.id.slidingRightButton).drawable, almostBlack)
            DrawableCompat.setTint(findViewById<ImageView>(R.id.helpButton).drawable, almostBlack)
            findViewById<ImageView>(R.id.toolbarLogo).setImageResource(R.drawable.logo_isquad)
        }
    }
    // Sets the header, drawer and overlay click handlers and builds the left drawer once at
    // start-up.
    private fun setListeners() {

        // Listeners de la cabecera
        findViewById<ImageView>(R.id.leftByVelvenex).setOnClickListener(getByVelvenexClickListener())

        // The toolbar logo returns to Home, which loadFragment ignores when Home is already the
        // current type.
        findViewById<ImageView>(R.id.toolbarLogo).setOnClickListener {
            loadFragment(FragmentType.Home)
        }

        findViewById<ImageView>(R.id.helpButton).setOnClickListener {
            // Help is forwarded only when the fragment in fragmentContainer implements
            // HelpFragmentInterface. Otherwise the tap is ignored.
            val fragment = this.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            (fragment as? HelpFragmentInterface)?.helpPressed()
        }

        // The right-hand toolbar button opens the pruebas list.
        findViewById<ImageView>(R.id.slidingRightButton).setOnClickListener() {
            this.loadFragment(FragmentType.pruebas)
        }


        // First build of the left drawer list; later rebuilds come from "refreshLeftMenu"
        // broadcasts.
        this.refreshLeftMenu()

        // The drawer is closed before the partes screen is shown.
        findViewById<ConstraintLayout>(R.id.ctnBtnAccidentes).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(findViewById<NavigationView>(R.id.navigationView))
            this.loadFragment(FragmentType.partes)
        }

        findViewById<ConstraintLayout>(R.id.ctnBtn112).setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in and makes no call, so no call
            // permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:" + 112)
            // The dialer is started only when some app can handle the intent, so devices without
            // one ignore the tap.
            if (callIntent.resolveActivity(packageManager) != null) {
                startActivity(callIntent)
            }
        }
        // A tap on the photo closes the viewer opened by showPhotoViewReceiver.
        findViewById<PhotoView>(R.id.photoView).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.photoViewerContainerView).visibility = View.GONE
        }
        // The licence card toggles the licence text between shown and gone.
        findViewById<CardView>(R.id.btnLicencia).setOnClickListener {
            val licenseText = findViewById<View>(R.id.license_text)
            if(licenseText.visibility!=View.VISIBLE) {
                licenseText.visibility=View.VISIBLE
            }
            else{
                licenseText.visibility=View.GONE
            }
        }
        // The licence text the button reveals opens the member's licence.
        findViewById<View>(R.id.license_text).setOnClickListener { onLicenseClick(it) }
        findViewById<CardView>(R.id.btnQr).setOnClickListener{
        }
    }

    /* Buttons and clicks */
    private fun onLicenseClick(v: View) {
        // Opens the member's licence through mostrarLicenica; the tapped view is not used.
        mostrarLicenica()
    }

    private fun onComingSoonClick(v: View) {
        DialogHelper.getInstance()
            .showOKAlert(this, "Acceder a iSquad TV", "Proximamente", R.drawable.ic_warning_circle)
    }

    // Rebuilds the left drawer on the main thread and, when the client's live video is on, first
    // opens it in the video screen unless the user has turned it off.
    private fun refreshLeftMenu() {

        /* It will call youtube activity if it stablished */
        GlobalScope.launch(Dispatchers.Main) {
            // The client data is read from the REST repository; when it is missing or not live,
            // the video step is skipped and only the list is refreshed.
            val iSquadTVID = RestRepository.getInstance().getISpotClientData()
            if (iSquadTVID != null) {
                if (iSquadTVID.isLive()) {
                    /* Get the menu item with the videoId for the Youtube activity */
                    val lateralMenuItems = iSquadTVID.getMenuItems()
                    val videoIdItem =
                        lateralMenuItems.findLast {
                            // Menu items of type "2" hold the video id; findLast keeps the last
                            // such item when there are several.
                            it.getType() == "2"
                        }
                    val videoIdStr = videoIdItem?.getValue() ?: ""
                    val dontOpenUntilReopen =
                        this@MainActivity.getPrefs().getString(
                            "dontOpenUntilReopen", ""
                        ) ?: ""

                    // A stored true flag under the video id, or that id inside the
                    // dontOpenUntilReopen string, stops the automatic opening.
                    if (!this@MainActivity.getPrefs()
                            .getBoolean(videoIdStr, false)
                        && !dontOpenUntilReopen.contains(videoIdStr)
                    ) {
                        // A blurred capture of the drawer layout is stored on the application
                        // object before the video screen starts.
                        val blurryComposer =
                            Blurry.with(this@MainActivity)
                                .radius(40)
                                .capture(findViewById<DrawerLayout>(R.id.drawerLayout))
                        Application.instance.blurryComposer = blurryComposer
                        val intent = Intent(this@MainActivity, YoutubeActivity::class.java)
                        intent.putExtra("videoId", videoIdStr)
                        intent.putExtra("videoTitle", videoIdItem?.getName() ?: "")
                        intent.putExtra("isOutstanding", true)
                        startActivity(intent)
                        // Zero animation resources turn off the activity switch animation.
                        overridePendingTransition(0, 0)
                    }
                }
            }

            // The list is rebuilt on the first call or when the adapter's items differ from the
            // current leftMenuItems(); otherwise the old adapter stays.
            val mustReload = leftMenuAdapter == null
            if (mustReload
                || (leftMenuAdapter != null && leftMenuAdapter?.differentItems(leftMenuItems()) == true)
            ) {
                findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.leftRecyclerView).layoutManager =
                    LinearLayoutManager(this@MainActivity)
                leftMenuAdapter = LeftMenuAdapter(
                    this@MainActivity, leftMenuItems(), ThemeHelper.isDark(this@MainActivity),
                    { index -> leftItemSelected(index) }
                )
                findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.leftRecyclerView).adapter =
                    leftMenuAdapter
            }
        }
    }

    // Maps a drawer row index to a web page or a section; the rows mix built-in sections with the
    // client's lateral menu items, so the index is shifted by the number of client items before it
    // becomes a FragmentType.
    fun leftItemSelected(index: Int) {
        val iSpotClientData = RestRepository.getInstance().getISpotClientData()
        val lateralMenuItems = iSpotClientData?.lateralMenuItems()
        // count is the number of client menu items, 0 when there is no client data.
        val count = lateralMenuItems?.count() ?: 0

        if (lateralMenuItems != null && !lateralMenuItems.isEmpty()) {
            // The lookup runs in a main-thread coroutine, so the drawer is closed at the end of
            // this method before the section loads.
            GlobalScope.launch(Dispatchers.Main) {
                val menuItems = leftMenuItems()

                // Any row whose type is not "0" is a web row and opens its value as a url.
                if (menuItems[index].getType() != "0") {

                    loadFragment(FragmentType.ISpotWeb, url = menuItems[index].getValue())

                } else if (index < 8) {
                    // Rows below 8 of type "0" are built-in sections whose index is also their
                    // FragmentType number.
                    FragmentType.valueOf(index)?.apply {
                        sectionSelected(this)
                    }
                } else if (index < count + 8) {
                    loadFragment(
                        FragmentType.ISpotWeb,
                        url = menuItems[index].getValue()
                    )
                } else {
                    // Rows after the client items map back to sections; for example with 3 client
                    // items, row 12 maps to FragmentType 8 (12 - 3 - 1).
                    FragmentType.valueOf(index - count - 1)?.apply {
                        sectionSelected(this)
                    }
                }
            }
        } else {
            // An empty lateral menu still shows the Afiliación row, so one slot after index 7 is
            // skipped (index 9 maps to FragmentType 8); with no client data that row is left out.
            val indexToUse = if (index > 7 && lateralMenuItems != null) index - 1 else index
            FragmentType.valueOf(indexToUse)?.apply {
                sectionSelected(this)
            }
        }

        // The left drawer is closed on every selection, whichever branch ran.
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    // Turns a section picked in the drawer into an action: most types go straight to loadFragment,
    // Contact shows a three-button dialog, and any other type does nothing.
    private fun sectionSelected(fragmentType: FragmentType) {
        when (fragmentType) {
            // Standard options
            FragmentType.Home,
            FragmentType.News,
            FragmentType.Competitions,
            FragmentType.pruebas,
            FragmentType.Senderos,
            FragmentType.Sponsors,
            FragmentType.Cupones,
            FragmentType.Twitter,
            FragmentType.Settings,
            FragmentType.Notifications,
            FragmentType.Team,
            FragmentType.Club,
            FragmentType.ManageShortcuts,
            FragmentType.ISpotWeb,
            FragmentType.Player,
            FragmentType.MatchRecord,
            FragmentType.OfficialMatchRecord,
            FragmentType.WannaSee,
            FragmentType.Federations,
            FragmentType.Affiliation -> loadFragment(fragmentType)

            // Contact
            FragmentType.Contact -> {

                // The first contact button calls sendEmail(true) for the federation, the second
                // calls sendEmail(false); the federation name is inserted into the description
                // text.
                DialogHelper.getInstance().showThreeButtonsAlert(
                    this, R.string.contact_title,
                    String.format(getString(R.string.contact_description), getString(R.string.federation_name)),
                    R.drawable.ic_contact_circle, R.string.contact_federation, { sendEmail(true) },
                    R.string.contact_velvenex, { sendEmail(false) }, R.string.cancel
                )
            }

            // Not used
            else -> {
            }
        }
    }

    // Opens an e-mail to the federation or to the app's support address, with the PUSH_ID subject
    // and a version and model signature.
    private fun sendEmail(isFederation: Boolean) {
        ShareHelper.share(ShareType.Email,
                this,
                email = arrayOf(getString(if (isFederation) R.string.federation_email_address else R.string.mobile_email_address)),
                subject = "${getString(R.string.email_subject)}(${prefs.getString("PUSH_ID", "ANDROID")})",
                extra = String.format(getString(R.string.email_signature),
                        packageManager.getPackageInfo(packageName, 0).versionName,
                        Build.MODEL
                ))
    }

    /** The maker's logo in the drawer opens the e-mail to the app's maker. */
    private fun getByVelvenexClickListener() = View.OnClickListener { sendEmail(false) }

    // Each non-null argument acts on its own, so several could run in one call; a favourite club
    // shows a toast, the others open their screens.
    override fun ddbbEntityClicked(ddbbClub: FavouriteClub?, ddbbCompetition: FavouriteCompetition?, ddbbPlayer: FavouritePlayer?, ddbbTeam: FavouriteTeam?, image: ImageView?, text: TextView?) {
        if (ddbbClub != null) {
            Toast.makeText(this, R.string.shortly_available, Toast.LENGTH_LONG).show()
        }

        if (ddbbCompetition != null) {
            val competition = HashMap<String, String>()
            competition["competitionId"] = ddbbCompetition.competitionId
            competition["phaseId"] = ddbbCompetition.phaseId
            // A competition without a group id gets an empty groupId string.
            competition["groupId"] = ddbbCompetition.groupId?.toString() ?: ""
            loadCompetition(competition, false, true)
        }

        if (ddbbPlayer != null) {
            val data = HashMap<String, String>()
            // A player without an id is sent as "-1", and the same holds for teams below.
            data["playerId"] = "${ddbbPlayer.id ?: -1}"
            data["playerName"] = ddbbPlayer.name
            data["playerImage"] = ddbbPlayer.image
            // The image and text views must be non-null for players and teams; a null one throws
            // at the forced unwrap.
            loadPlayer(Triple(image!!, text!!, data), true)
        }

        if (ddbbTeam != null) {
            val data = HashMap<String, String>()
            data["teamId"] = "${ddbbTeam.id ?: -1}"
            data["teamName"] = ddbbTeam.name
            data["teamImage"] = ddbbTeam.image
            // forceReload false means the team screen is reused when Team is already the current
            // type.
            loadTeam(team = Triple(image!!, text!!, data), forceReload = false, shouldShowInterstitial = true)
        }
    }

    // Opens the ad's link in whatever app handles it.
    override fun adPressed(ad: ISpotDirectAd) {
        val url = ad.link
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    override fun loadHomeFragment(fragment: FragmentType) {
        loadFragment(fragment)
    }

    // A null item opens the news list, and a given item opens its details screen.
    override fun newSelected(item: New?) {
        if (item == null) {
            loadFragment(FragmentType.News)
        } else {
            loadFragment(type = FragmentType.NewDetails, new = item)
        }
    }

    override fun videoSelected(video: Video?) {
        // With no video, a fixed video page is opened in the browser.
        if (video == null) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("http://media.example/videos/")
            startActivity(i)
        } else {
            // The drawer layout is captured blurred and stored on the application object before
            // the video screen starts.
            Application.instance.blurryComposer = Blurry.with(this)
                    .radius(40)
                    .capture(findViewById<DrawerLayout>(R.id.drawerLayout))
            val youtubeIntent = Intent(this, YoutubeActivity::class.java)
            youtubeIntent.putExtra("videoId", video.id)
            youtubeIntent.putExtra("videoTitle", video.titulo)
            youtubeIntent.putExtra("isOutstanding", false)
            startActivity(youtubeIntent)
            // Zero animation resources turn off the activity switch animation.
            overridePendingTransition(0, 0)
        }
    }

    // Reads a news item aloud: the first call creates the speech engine behind a loading dialog
    // and reads once the engine is ready; later calls go straight to readNew.
    override fun readAloudNew(item: New) {
        if (speech == null) {
            DialogHelper.instance.showLoadingAlert(context = this, message = R.string.loading, showLoader = true)
            // The init callback runs once the engine is ready or has failed; status ERROR shows an
            // alert and no reading starts.
            speech = TextToSpeech(this) { status ->
                DialogHelper.instance.showLoadingAlert(context = this, message = R.string.loading, showLoader = false)
                if (status != TextToSpeech.ERROR) {
                    // The language is set to Spanish (Spain); missing or unsupported language data
                    // shows an alert and tells listeners playback stopped.
                    val result = speech?.setLanguage(Locale("es", "ES"))
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        DialogHelper.instance.showOKAlert(context = this, message = R.string.error_speeching_not_supported, title = R.string.ups)
                        val intent = Intent("textToSpeechStatusChanged")
                        intent.putExtra("playing", false)
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                    } else {
                        readNew(item)
                    }
                } else {
                    DialogHelper.instance.showOKAlert(context = this, message = R.string.error_speeching_new, title = R.string.ups)
                }
            }
        } else {
            readNew(item)
        }
    }

    // Stops only when the engine exists and is speaking; otherwise the call does nothing.
    override fun stopReadingAloud() {
        if (speech?.isSpeaking == true) {
            speech?.stop()
        }
    }

    // Toggles reading: if the engine is speaking it stops, otherwise it speaks the title, a
    // one-second pause and the plain content, and tells listeners through
    // "textToSpeechStatusChanged" broadcasts.
    private fun readNew(item: New) {
        speech?.let { textToSpeech ->
            textToSpeech.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                // Fires for each utterance that starts, so "playing" true may be sent more than
                // once per reading.
                override fun onStart(utteranceId: String) {
                    val intent1 = Intent("textToSpeechStatusChanged")
                    intent1.putExtra("playing", true)
                    LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent1)
                }
                override fun onDone(utteranceId: String) {
                    // Only the content utterance is tagged with the description, so this marks the end of the reading
                    if (utteranceId == item.description) {
                        val intent2 = Intent("textToSpeechStatusChanged")
                        intent2.putExtra("playing", false)
                        LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent2)
                    }
                }

                // Older engines call this one-argument form, so it gives the same alert and
                // broadcast as the two-argument form.
                @Deprecated("")
                override fun onError(utteranceId: String?) {
                    DialogHelper.instance.showOKAlert(context = this@MainActivity, message = R.string.error_speeching_new, title = R.string.ups)
                    val intent = Intent("textToSpeechStatusChanged")
                    intent.putExtra("playing", false)
                    LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent)
                }

                override fun onError(utteranceId: String?, errorCode: Int) {
                    DialogHelper.instance.showOKAlert(context = this@MainActivity, message = R.string.error_speeching_new, title = R.string.ups)
                    val intent = Intent("textToSpeechStatusChanged")
                    intent.putExtra("playing", false)
                    LocalBroadcastManager.getInstance(this@MainActivity).sendBroadcast(intent)
                }
            })


            // The broadcast carries the state after the toggle: playing true when it was silent
            // and is about to start, false when it is about to stop.
            val intent = Intent("textToSpeechStatusChanged")
            intent.putExtra("playing", !textToSpeech.isSpeaking)
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)

            if (textToSpeech.isSpeaking) {
                textToSpeech.stop()
            } else {
                val params = Bundle()
                params.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "")
                // QUEUE_FLUSH drops anything queued before, then the pause and content are added
                // behind the title with QUEUE_ADD.
                textToSpeech.speak(item.title, TextToSpeech.QUEUE_FLUSH, null, null)
                textToSpeech.playSilentUtterance(1000, TextToSpeech.QUEUE_ADD, null)
                // The content's utterance id is the item's description, which onDone compares
                // against to detect the end.
                textToSpeech.speak(item.plainContent(), TextToSpeech.QUEUE_ADD, params, item.description)
            }
        }
    }

    // Shows the share bar and places it above the ad banner while ads are shown, or at the bottom
    // edge once isPublic is set.
    override fun shareNew(item: New) {
        findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE

        val params = findViewById<LinearLayout>(R.id.shareContainerView).layoutParams as CoordinatorLayout.LayoutParams
        params.bottomMargin = if (!prefs.getBoolean("isPublic", false))
            resources.getDimensionPixelOffset(R.dimen.default_button_height)
        else
            0

        findViewById<LinearLayout>(R.id.shareContainerView).layoutParams = params
    }

    // Slides the share bar in with scrolling: it stays hidden until scrollY passes the banner
    // height (or 0 when ads are off), then rises pixel by pixel over the mini-button height and
    // stops; for example with a 56 px banner and 40 px bar, scrollY 70 gives margin 14 and scrollY
    // 200 gives 56.
    override fun scrollChanged(scrollY: Int) {
        val params = findViewById<LinearLayout>(R.id.shareContainerView).layoutParams as CoordinatorLayout.LayoutParams
        val addHeight = resources.getDimensionPixelOffset(R.dimen.default_mini_button_height)
        val defaultHeight = resources.getDimensionPixelOffset(R.dimen.default_button_height)

        if (prefs.getBoolean("isPublic", false)) {
            if (scrollY <= 0) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.GONE
                // With ads off, a non-positive scroll hides the bar and pushes it a full bar
                // height below the edge.
                params.bottomMargin = -addHeight
            } else if (scrollY <= addHeight) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = scrollY
            } else {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = 0
            }
        } else {
            if (scrollY <= defaultHeight) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.GONE
                // With ads on, the hidden bar is pushed below the edge by its own height plus the
                // banner height, so it sits out of sight behind the banner area.
                params.bottomMargin = -addHeight - defaultHeight
            } else if (scrollY <= addHeight + defaultHeight) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = scrollY - defaultHeight
            } else {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.VISIBLE
                params.bottomMargin = defaultHeight
            }
        }

        // The changed params are set back on the view so the new margin is laid out.
        findViewById<LinearLayout>(R.id.shareContainerView).layoutParams = params
    }

    // Opens the sponsor's link in whatever app handles it.
    override fun sponsorPressed(sponsor: ISpotDirectAd) {
        val url = sponsor.link
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    // Main bottom bar; Home, competitions, federations and rutas clear-load, Settings does not,
    // and returning true marks the tapped item selected.
    private val onNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when(item.itemId) {
                R.id.mainMenuItem -> { loadFragment(FragmentType.Home,true) }
                R.id.competitionsMenuItem -> { loadFragment(FragmentType.Competitions,true) }
                R.id.teamsMenuItem -> { loadFragment(FragmentType.Federations,true) }
                R.id.extrasMenuItem -> { loadFragment(FragmentType.Rutas,true)}
                R.id.settingsMenuItem -> { loadFragment(FragmentType.Settings) }
            }

            return@OnNavigationItemSelectedListener true
        }

    // Extras bottom bar: each item loads its section with default flags, so a tap on the current
    // section is ignored by loadFragment.
    private val onExtrasNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener {item ->
            when(item.itemId) {
                R.id.sponsorsMenuItem -> { loadFragment(FragmentType.Sponsors)}
                R.id.cuponsMenuItem -> { loadFragment(FragmentType.Cupones) }
                R.id.twitterMenuItem -> { loadFragment(FragmentType.Twitter) }
                R.id.favouritesMenuItem -> { loadFragment(FragmentType.Favourites) }
                R.id.newsMenuItem -> { loadFragment(FragmentType.News) }
                R.id.otherAppsMenuItem -> { loadFragment(FragmentType.OtherApps)}
                R.id.pruebasMenuItem -> { loadFragment(FragmentType.pruebas)}
                R.id.wannaSeeMenuItem -> { loadFragment(FragmentType.WannaSee)}
                R.id.rutasMenuItem -> { loadFragment(FragmentType.Rutas)}
            }
            return@OnNavigationItemSelectedListener true
        }

    // Competition bottom bar; every item passes clearBackStack true, so even the current section
    // is loaded again.
    private val onCompetitionNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.resultsMenuItem -> { loadFragment(FragmentType.Results,true) }
                R.id.calendarMenuItem -> { loadFragment(FragmentType.Calendar,true) }
                R.id.classificationMenuItem -> { loadFragment(FragmentType.Classification,true) }
                R.id.statsMenuItem -> { loadFragment(FragmentType.Stats,true) }
                R.id.fairPlayMenuItem -> { loadFragment(FragmentType.Fairplay,true) }
            }

            return@OnNavigationItemSelectedListener true
        }


    // Opens the coupon's link in whatever app handles it.
    override fun cuponesPressed(cupon: ISpotDirectAd) {
        val url = cupon.link
        val cuponIntent = Intent(Intent.ACTION_VIEW)
        cuponIntent.data = Uri.parse(url)
        startActivity(cuponIntent)
    }

    // Opens the app's store page in a store app, and in the browser when no app handles the market
    // scheme.
    override fun appSelected(app: RFEFApp) {
        val packageName = app.packageName
        // Falls back to the web store page when no market app can handle the intent
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: android.content.ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }

    // A stadium id of "0" marks a match without stadium details, and an alert is shown instead of
    // the screen.
    override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, match: Match) {
        if (match.stadiumId != "0") {
            loadFragment(FragmentType.Stadium, stadiumDetailsInfo = Triple(stadiumImageView, stadiumTextView, match))
        } else {
            DialogHelper.getInstance().showOKAlert(this, R.string.stadium_not_available_title, R.string.stadium_not_available_description, R.drawable.ic_warning_circle)
        }
    }

    // The local or visitor team's id, name and shield are taken from the match; missing id or
    // shield become empty strings, and the team screen is forced to reload.
    override fun teamPicked(teamImageView: View, teamNameTextView: View, match: Match, isLocal: Boolean, forceFragmentReload: Boolean) {
        val extras = HashMap<String, String>()
        extras["teamId"] = (if (isLocal) match.localTeamId else match.visitorTeamId) ?: ""
        extras["teamName"] = if (isLocal) match.localName() else match.visitorName()
        extras["teamImage"] = (if (isLocal) match.localShieldUrl else match.visitorShieldUrl) ?: ""
        loadTeam(Triple(teamImageView, findViewById<TextView>(R.id.teamTextView), extras), true, false)
    }

    // The record screen opens only for matches whose record is uploaded; otherwise an alert
    // explains it is not there yet.
    override fun matchRecordPicked(localViews: List<View>, visitorViews: List<View>, resultsTextView: View, match: Match) {
        if (match.isRecordUploaded()) {
            loadFragment(type = FragmentType.MatchRecord, matchRecordInfo = Pair(Triple(localViews, visitorViews, resultsTextView), match))
        } else {
            DialogHelper.getInstance().showOKAlert(this, R.string.no_record_still_title, R.string.no_record_still_description, R.drawable.ic_warning_circle)
        }
    }

    // A match is offered for the calendar only when its date is in the future and its hour is
    // known; an unknown hour takes priority over a past date in the message shown, and a missing
    // date gets the unknown-date message.
    override fun addMatchToCalendar(match: Match, matchDay: Int, groupName: String) {
        val date = match.matchDate()

        date?.let {
            if (date.after(Date()) && match.isHourKnown()) {
                // The OK button runs AddMatchToCalendarAction with the match, its day and group
                // and the parsed date.
                DialogHelper.getInstance().showTwoButtonsAlert(this, R.string.add_match_to_calendar_title, R.string.add_match_to_calendar_description,
                        R.drawable.ic_warning_circle, R.string.ok, AddMatchToCalendarAction(match, this, matchDay, groupName, date), R.string.cancel)
            } else {
                if (!match.isHourKnown()) {
                    DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_date_unknown_title, R.string.cannot_add_to_calendar_cause_date_unknown_description, R.drawable.ic_warning_circle)
                } else {
                    DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_is_past_title, R.string.cannot_add_to_calendar_cause_is_past_description, R.drawable.ic_warning_circle)
                }
            }
        } ?: run {
            DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_date_unknown_title, R.string.cannot_add_to_calendar_cause_date_unknown_description, R.drawable.ic_warning_circle)
        }
    }

    // Asks for storage write permission with Dexter; ShareMatchPermissionListener does the sharing
    // once the answer comes.
    override fun shareMatch(viewHolder: MatchViewHolder, match: Match) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(ShareMatchPermissionListener(viewHolder, this, match)).check()
    }

    // Same permission flow for a prueba from the pruebas list, with its own listener.
    override fun sharePrueba(viewHolder: PruebaViewHolder, prueba: Prueba) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(SharePruebaPermissionListener(viewHolder, this, prueba)).check()
    }

    // A prueba is offered for the calendar only when its start date is in the future; a missing
    // date shows the unknown-date alert.
    override fun addCalendarPrueba(prueba: Prueba) {
        val date = prueba.getFechaIniDate()

        date?.let {
            if (date.after(Date())) {
                DialogHelper.getInstance().showTwoButtonsAlert(this, R.string.add_match_to_calendar_title, R.string.add_prueba_to_calendar_description,
                        R.drawable.ic_warning_circle, R.string.ok, AddCalendarPruebaAction(prueba, date, this), R.string.cancel)
            } else {
                DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_is_past_title, R.string.cannot_add_to_calendar_cause_is_past_description, R.drawable.ic_warning_circle)
            }
        } ?: run {
            DialogHelper.getInstance().showOKAlert(this, R.string.cannot_add_to_calendar_cause_date_unknown_title, R.string.cannot_add_to_calendar_cause_date_unknown_description, R.drawable.ic_warning_circle)
        }
    }

    // Opens the prueba's coordinates in the Google Maps app through a geo URI; a prueba without
    // latitude does nothing.
    override fun locationPrueba(prueba: Prueba) {
        prueba.latitud?.let {
            val gmmIntentUri = Uri.parse("geo:" + prueba.latitud + "," + prueba.longitud)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage("com.google.android.apps.maps")
            startActivity(mapIntent)
        }
    }

    // Opens the registration link in whatever app handles it; a prueba without one does nothing.
    override fun inscripcionPrueba(prueba: Prueba) {
        prueba.urlInscripcion?.let {
            val inscripcionIntent = Intent(Intent.ACTION_VIEW)
            inscripcionIntent.data = Uri.parse(it)
            startActivity(inscripcionIntent)
        }
    }

    // WannaSee rows have their own view holder type, so this overload uses a different listener
    // for the same permission flow.
    override fun sharePrueba(viewHolder: com.velvenex.isquadmontanismo.modules.wannasee.PruebaViewHolder, prueba: Prueba) {
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(SharePruebaWannaseeListener(viewHolder, this, prueba)).check()
    }

    // Team picks from the classification, calendar, stats and other lists each build the same id,
    // name and image map and open the team screen without forcing a reload.
    override fun teamPicked(teamImageView: View, teamTextView: View, classification: Classification) {
        val extras = HashMap<String, String>()
        extras["teamId"] = classification.id
        extras["teamName"] = classification.name()
        extras["teamImage"] = classification.image
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, calendar: CalendarItem, isLocal: Boolean) {
        val extras = HashMap<String, String>()
        extras["teamId"] = if (isLocal) calendar.localTeamId else calendar.visitorTeamId
        extras["teamName"] = if (isLocal) calendar.localName() else calendar.visitorName()
        extras["teamImage"] = if (isLocal) calendar.localImageUrl else calendar.visitorImageUrl
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, scorer: Scorer) {
        val extras = HashMap<String, String>()
        extras["teamId"] = scorer.teamId
        extras["teamName"] = scorer.teamName()
        extras["teamImage"] = scorer.teamImage
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }

    // Player picks from the lists build the id, name and image map, with a missing image sent as
    // an empty string, and open the player screen without forcing a reload.
    override fun playerPicked(playerImageView: View, playerTextView: View, scorer: Scorer) {
        val extras = HashMap<String, String>()
        extras["playerId"] = scorer.identifier
        extras["playerName"] = scorer.name()
        extras["playerImage"] = scorer.image ?: ""
        loadPlayer(Triple(playerImageView, playerTextView, extras), false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, goalkeeper: Goalkeeper) {
        val extras = HashMap<String, String>()
        extras["teamId"] = goalkeeper.teamId
        extras["teamName"] = goalkeeper.teamName()
        extras["teamImage"] = goalkeeper.teamImage
        loadTeam(Triple(teamImageView, teamTextView, extras), false, false)
    }


    override fun playerPicked(playerImageView: View, playerTextView: View, goalkeeper: Goalkeeper) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = goalkeeper.identifier
            this["playerName"] = goalkeeper.name()
            this["playerImage"] = goalkeeper.image ?: ""
        }), false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, admonition: Admonition) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = admonition.teamId
            this["teamName"] = admonition.teamName()
            this["teamImage"] = admonition.teamImage
        }), false, false)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, admonition: Admonition) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = admonition.identifier
            this["playerName"] = admonition.name()
            this["playerImage"] = admonition.image ?: ""
        }), false)
    }

    // Missing sanction team fields become empty strings before the team screen opens.
    override fun teamPicked(teamImageView: View, teamTextView: View, sanction: PlayerSanction) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = sanction.teamId ?: ""
            this["teamName"] = sanction.teamName ?: ""
            this["teamImage"] = sanction.teamImage ?: ""
        }), false, false)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, sanction: PlayerSanction) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = sanction.identifier
            this["playerName"] = sanction.name()
            this["playerImage"] = sanction.image ?: ""
        }), false)
    }

    override fun teamPicked(teamImageView: View, teamTextView: View, fairPlay: FairPlayTeam) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = fairPlay.identifier
            this["teamName"] = fairPlay.name()
            this["teamImage"] = fairPlay.image ?: ""
        }), false, false)
    }

    override fun teamPicked(teamImageView: ImageView, teamTextView: TextView, team: PlayerTeam) {
        loadTeam(Triple(teamImageView, teamTextView, hashMapOf<String, String>().apply {
            this["teamId"] = team.identifier
            this["teamName"] = team.name()
            this["teamImage"] = team.image
        }), false, false)
    }

    override fun playerPicked(imageView: ImageView, textview: TextView, player: Player) {
        loadPlayer(Triple(imageView, textview, hashMapOf<String, String>().apply {
            this["playerId"] = player.identifier
            this["playerName"] = player.name()
            this["playerImage"] = player.image ?: ""
        }), false)
    }

    // Opens the official match record for the given match.
    override fun officialRecordPicked(match: Match) {
        loadFragment(FragmentType.OfficialMatchRecord, match = match)
    }

    override fun playerPicked(playerImageView: View, playerTextView: View, player: TeamMember) {
        loadPlayer(Triple(playerImageView, playerTextView, hashMapOf<String, String>().apply {
            this["playerId"] = player.identifier
            this["playerName"] = player.name()
            this["playerImage"] = player.image ?: ""
        }), false)
    }

    // Opens the dialer with the number filled in; a null or empty number shows a toast instead.
    override fun phonePressed(phone: String?) {
        if (phone != null && phone.isNotEmpty()) {
            startActivity(Intent(Intent.ACTION_DIAL).also {
                it.data = Uri.parse("tel:$phone")
            })
        } else {
            Toast.makeText(this, R.string.not_valid_phone, Toast.LENGTH_LONG).show()
        }
    }

    // A stadium identifier of "0" means no stadium details, so an alert is shown instead of the
    // screen.
    override fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, team: Team) {
        if (team.stadiumIdentifier != "0") {
            loadFragment(FragmentType.Stadium, teamStadiumDetailsInfo = Triple(stadiumImageView, stadiumTextView, team))
        } else DialogHelper.getInstance().showOKAlert(this, R.string.stadium_not_available_title, R.string.stadium_not_available_description, R.drawable.ic_warning_circle)
    }

    // The repository is built here, and the deletion runs in deleteShortcutCoroutine on the main
    // thread.
    override fun deleteShortcut(identifier: Long) {
        val repository = DatabaseRepository(this)
        GlobalScope.launch(Dispatchers.Main) {
            deleteShortcutCoroutine(repository, identifier, this@MainActivity)
        }
    }

    // Opens the trail map, which keeps the screen on until the next navigation.
    override fun cargarMapaSendero() {
        loadFragment(FragmentType.MapaSendero)
    }

    // Opens the logged-in member's licence page; with no stored login JSON nothing happens.
    fun mostrarLicenica() {
        val isquadLogin = getPrefs(this).getString("loginIsquadUser", null)
        if (isquadLogin != null) {
            val login = Gson().fromJson(isquadLogin, IsquadLogin::class.java)
            val urlBase = "https://licencias.example/imprimir_licencia.php?id_jugador=#idJugador&marcar=0"
            // The member id replaces the #idJugador marker in the base address, and
            // ConstantsHelper.serverUrl builds the final url from it.
            val url = ConstantsHelper.serverUrl(urlBase.replace("#idJugador", login.id.toString()))

            // The drawer is closed before the licence web screen is loaded.
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(findViewById<NavigationView>(R.id.navigationView))
            loadFragment(FragmentType.licencia, url = url)
        }
    }

    // Passes each result on in turn: to the partes screen when it is current, then to billing,
    // which decides whether super sees it, then to the Twitter login client.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (fragmentType == FragmentType.partes) {
            parteFragment.onActivityResult(requestCode, resultCode, data)
        }
        bp?.let {
            // super gets the result only when billing does not claim it, or when there is no
            // billing processor.
            if (!it.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } ?: kotlin.run {
            super.onActivityResult(requestCode, resultCode, data)
        }

        mTwitterAuthClient?.onActivityResult(requestCode, resultCode, data)
        // After a Twitter login returns with a session while the Twitter section is current, its
        // fragment is shown.
        if (fragmentType == FragmentType.Twitter && TwitterCore.getInstance().sessionManager.activeSession != null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, TwitterFragment.newInstance(), fragmentType.toString())
                .addToBackStack(fragmentType.toString())
                .commit()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The screens ask for permissions through this activity, so the shown one gets the answer.
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ActivityCompat.OnRequestPermissionsResultCallback)
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Extras on a new intent start the initial-data load when it has not yet succeeded; otherwise
    // they are handled as a notification straight away.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let { bundle ->
            if (!viewModel.initialDataOK()) viewModel.initialData(bundle)
            else manageNotification(bundle)
        }
    }

    // Extras are compared as strings with the notification already stored, so the same launch
    // extras are not handled twice on later resumes.
    override fun onResume() {
        super.onResume()

        // Only handle the launch extras when they differ from the notification already processed
        val extras = intent.extras?.toString()
        val notificationExtras = viewModel.notificationBundle?.toString()
        if (intent != null && intent.extras != null && extras != notificationExtras) {
            // Without initial data the extras start its load; the notification is then handled
            // from its observer.
            if (!viewModel.initialDataOK()) viewModel.initialData(intent.extras!!)
            else manageNotification(intent.extras!!)
        }
    }

    // Reacts to the client data resource: shows loading, then opens home or federations
    private fun iSpotClientDataObserver(activity: MainActivity, resource: Resource<*>) {
        // LOADING shows the loading dialog; SUCCESS closes it, resets the news source when client
        // data holds a news url, and opens Home; ERROR opens the federation picker.
        when (resource.status) {
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity, null, false)

                activity.iSpotClientData?.url_noticias?.let { urlNoticias->
                    RestRepository.resetInstanceNews(urlNoticias)
                }

                activity.loadFragment(FragmentType.Home)
            }
            Resource.Status.ERROR -> {
                // The loading dialog is not closed in this branch.
                activity.loadFragment(FragmentType.Federations)
            }
            else -> {
            }
        }
    }
    // Checks the notification type and routes to the matching screen
    private fun manageNotification(bundle: Bundle?) {
        // Routes a notification bundle: a non-empty body is required; with a url a dialog opens
        // it, with a type the matching screen opens, and otherwise a plain alert shows the body.
        val url = bundle?.getString("url")
        val body = bundle?.getString("body")
        val title = bundle?.getString("title")
        val type = bundle?.getString("notification_type")
        if (body != null && body.isNotEmpty()) {
            if (url != null && url.isNotEmpty()) {
                // A non-empty url takes priority over the notification type.
                GlobalScope.launch(start = CoroutineStart.DEFAULT, context = Dispatchers.Main) {
                    ManageNotificationDialog(title, this@MainActivity,
                        body, url)
                        .execute()
                }
            } else {
                if (type != null && type.isNotEmpty()) {
                    Log.e("notificacion", "type" + bundle!!.getString("notification_type") +
                            " competicion " + bundle.getString("competicion_id") +
                            " fase " + bundle.getString("fase_id") +
                            " grupo " + bundle.getString("group_id") +
                            " partido " + bundle.getString("match_id") +
                            " dia " + bundle.getString("match_day"))
                    // Ids missing from the bundle become -1; a value that is not a number makes
                    // toLong throw.
                    val competicion_id = bundle.getString("competicion_id")?.toLong() ?: -1L
                    val fase_id = bundle.getString("fase_id")?.toLong() ?: -1L
                    val group_id = bundle.getString("group_id")?.toLong() ?: -1L
                    val partido_id = bundle.getString("match_id")?.toLong() ?: -1L
                    val player_id = bundle.getString("player_id")?.toLong() ?: -1L
                    val dia = bundle.getString("match_day")?.toLong() ?: -1L
                    // Each known type id starts its own handler, which shows the record, preview,
                    // classification or calendar for the ids above; an unknown type does nothing.
                    if (type == NotificationType.Record.id) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            ManageNotificationRecord(competicion_id,
                                fase_id, group_id, partido_id, dia, this@MainActivity)
                                .execute()
                        }
                    } else if (type == NotificationType.Preview.id) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            ManageNotificationPreview(competicion_id,
                                fase_id, group_id, partido_id, dia, this@MainActivity)
                                .execute()
                        }
                    } else if (type == NotificationType.Classification.id) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            ManageNotificationClassification(competicion_id,
                                fase_id, group_id, this@MainActivity)
                                .execute()
                        }
                    } else if (type == NotificationType.Calendar.id) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            ManageNotificationCalendar(competicion_id,
                                fase_id, group_id, this@MainActivity)
                                .execute()
                        }
                    } else if (type == NotificationType.Goal.id) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            // A short wait lets the screen settle before the favourite players are
                            // read from the database.
                            delay(300)
                            // open the player screen if the player is stored as favourite
                            val databaseRepository = DatabaseRepository(this@MainActivity)
                            // The player screen opens only when the scored player is among the
                            // stored favourites; findLast keeps the last match if the id repeats.
                            val player = databaseRepository.players()
                                .findLast { it.id == player_id }
                            if (player != null) {
                                val map = HashMap<String, String>()
                                map["playerImage"] = player.image
                                map["playerId"] = player_id.toString()
                                map["playerName"] = player.name

                                // No source views exist here, so both view slots are null and the
                                // player screen is forced to reload.
                                loadPlayer(Triple(null, null, map), true, true)
                            }
                        }
                    }
                } else {
                    GlobalScope.launch(start = CoroutineStart.DEFAULT,
                        context = Dispatchers.Main) {
                        // Notifications without url or type show their body in a simple alert.
                        ManageNotificationAlert(bundle!!, this@MainActivity, body).execute()
                    }
                }
            }
        }
    }

    // One second after billing starts, the product's listing details are fetched and owned
    // purchases are checked.
    override fun onBillingInitialized() {
        GlobalScope.launch(start = CoroutineStart.DEFAULT, context = Dispatchers.Main) {
            delay(1000)
            skuDetails = bp?.getPurchaseListingDetails("com.velvenex.isquadnatacion.quitar_publicidad")
            isPurchased()
        }
    }
    // Any completed purchase sets isPublic and hides the ads; the product id is not checked.
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        getPrefs(this@MainActivity).edit().putBoolean("isPublic", true).apply()

        hideAds()
    }
    // A restored purchase of the ad-removal product sets isPublic and hides ads; otherwise owned
    // purchases are loaded and checked.
    override fun onPurchaseHistoryRestored() {
        if (bp != null && bp!!.isPurchased("com.velvenex.isquadnatacion.quitar_publicidad")) {
            Log.e("is", "purchased!!!")
            getPrefs(this@MainActivity).edit().putBoolean("isPublic", true).apply()

            hideAds()
            return
        }

        isPurchased()
    }
    // Loads owned purchases and, only when that succeeds, sets isPublic and hides ads if the
    // ad-removal product is among them.
    private fun isPurchased() {
        if (bp?.loadOwnedPurchasesFromGoogle() == true) {
            bp!!.listOwnedProducts().forEach { productId ->
                if (productId == "com.velvenex.isquadnatacion.quitar_publicidad") {
                    Log.e("is", "purchased2!!!")
                    getPrefs(this@MainActivity).edit().putBoolean("isPublic", true).apply()

                    hideAds()
                }
            }
        }
    }
    // Hides the banner and removes the bottom margin it reserved, so the fragment container
    // reaches the bottom; posted to the main thread so callers off it can use it.
    private fun hideAds(){
        GlobalScope.launch(start = CoroutineStart.DEFAULT, context = Dispatchers.Main) {
            findViewById<AdView>(R.id.bannerAdView).visibility = View.GONE
            val params: CoordinatorLayout.LayoutParams =
                findViewById<FrameLayout>(R.id.fragmentContainer).layoutParams as CoordinatorLayout.LayoutParams
            params.bottomMargin = 0
            findViewById<FrameLayout>(R.id.fragmentContainer).layoutParams = params
        }
    }
    // The billing processor and the speech engine are released before the base activity tears down.
    override fun onDestroy() {
        // The billing processor and speech engine are released before the base activity is
        // destroyed.
        if (bp != null) {
            bp!!.release()
        }
        speech?.stop()
        speech?.shutdown()
        speech = null
        super.onDestroy()
        // Cancelling job stops coroutines started through this activity's scope, such as the PDF
        // load; GlobalScope launches are not children of it.
        job.cancel()
    }

    // Stores the picked federation as JSON and, when it names a client id, asks the view model to
    // reload that client's data and direct ads.
    override fun federationsPressed(federation: Federation) {
        val federationJson = Gson()
        val federationString = federationJson.toJson(federation)
        // The first choice (nothing stored yet) is stored and refreshed as a later one.
        this.getPrefs().getString("constanteFederacion", null).let { idFede ->
            this.getPrefs().edit().putString("constanteFederacion", federationString).apply()
            // The stored JSON is read back to a Federation, so the values used below are those
            // just saved.
            federationJson.fromJson(federationString, Federation::class.java).let {
                Log.e(
                    "MainActivity",
                    " Federación pulsada: " + it.idFederacion
                )
                // idFede is the federation JSON stored before (null on the first choice), not an id.
                Log.e("MainActivity", " idFede: $idFede")
                // A federation without a client id is stored but triggers no reload.
                it.idClienteIspot?.let { idClient ->
                    viewModel.refreshClientData(idClient)
                    viewModel.refreshDirectAds(idClient)
                }
            }
 
        }

    }

     // Shows a full-screen gallery of a trail's photos over the content and hides the app bar; its
     // back callback empties the overlay and brings the bar back.
     fun loadScrollGalleryPhoto(
        listFotos: List<Photo>,
        nombreSendero: String?
    ) {


        this.velvenexPhotoGallery = VelvenexPhotoGallery(
            this,
            null,
            fullScreen = true,
            title = getString(R.string.fotos_del_sendero, nombreSendero),
            onBackFunction = {
                this.velvenexPhotoGallery?.removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
            })
        // Photos without a url are dropped by mapNotNull before the gallery gets the list.
        this.velvenexPhotoGallery?.setImages(listFotos.mapNotNull { it.url }, supportFragmentManager)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).addView(this.velvenexPhotoGallery)
        // Width and height are set to the screen size after the view is added, when its layout
        // params exist.
        this.velvenexPhotoGallery?.layoutParams?.height = ConstantsHelper.getHeightScreen(this)
        this.velvenexPhotoGallery?.layoutParams?.width = ConstantsHelper.getWidhtScreen(this)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.VISIBLE
        findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
    }

     // Same overlay flow as the gallery, but playback waits for the user because autoPlay is
     // false. The view is kept in velvenexVideoView so its end callback can release the player after
     // the container is emptied.
     fun loadVideoSendero(urlVideo: String, nombreSendero: String?) {

        // endFunction empties and hides the overlay, shows the app bar again and releases the
        // player.
        this.velvenexVideoView = VelvenexVideoView(
             this,
             null,
             fullScreen = true,
             title = getString(R.string.video_del_sendero, nombreSendero),
            autoPlay = false,
            endFunction = {
                findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                this.velvenexVideoView?.clearPlayer()
            }).also { it.setUrlVideo(videoURL = urlVideo)  }

        findViewById<ConstraintLayout>(R.id.galleryContainerView).addView(this.velvenexVideoView)
        this.velvenexVideoView?.layoutParams?.height = ConstantsHelper.getHeightScreen(this)
        this.velvenexVideoView?.layoutParams?.width = ConstantsHelper.getWidhtScreen(this)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.VISIBLE
        findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
    }

     // Shows a trail PDF in a full-screen overlay; the view is added at once while the file loads
     // in a coroutine of this activity.
     fun loadPdfSendero(urlPdf: String, nombreSendero: String?) {

        val velvenexPdfView = VelvenexPdfView(
             this,
             null,
             fullScreen = true,
             title = getString(R.string.pdf_sendero, nombreSendero),
            endFunction = {
                findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
                findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.GONE
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
            })

        // The load runs in this activity's scope, on the main dispatcher with job as parent, so it
        // is cancelled when the activity is destroyed.
        launch {
            velvenexPdfView.loadPdfInto(urlPdf)
        }
        findViewById<ConstraintLayout>(R.id.galleryContainerView).addView(velvenexPdfView)
        velvenexPdfView.layoutParams?.height = ConstantsHelper.getHeightScreen(this)
        velvenexPdfView.layoutParams?.width = ConstantsHelper.getWidhtScreen(this)
        findViewById<ConstraintLayout>(R.id.galleryContainerView).visibility = View.VISIBLE
        findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
    }

     // Main dispatcher plus job: coroutines launched on this activity run on the UI thread and end
     // with onDestroy.
     override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Billing errors are not acted on.
    override fun onBillingError(errorCode: Int, error: Throwable?) {

    }


}
