package com.velvenex.isquadmontanismo.modules.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarType
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.helpers.ShareHelper
import com.velvenex.isquadmontanismo.helpers.ShareType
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
import com.velvenex.tooolsphotogallery.views.VelvenexPhotoGallery
import com.velvenex.tooolsphotogallery.views.VelvenexVideoView
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hosts the app's fragments and reacts to broadcasts they send for navigation, toolbar state,
 * photo viewing and error reports. Each listener interface lets one fragment type call back into
 * this activity.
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

    private var bp: BillingProcessor? = null
    private var iSpotClientData: ISpotClientDataResponse? = null
    lateinit var job: Job
    private var lastManagedBar: FragmentType? = null
    private var leftMenuAdapter: LeftMenuAdapter? = null
    private var seeInterstitialCompetitionMap: HashMap<String, String>? = null
    private var seeInterstitialPlayerMap: HashMap<String, String>? = null
    private var seeInterstitialTeamMap: HashMap<String, String>? = null
    private var skuDetails: SkuDetails? = null
    private var speech: TextToSpeech? = null
    private var velvenexPhotoGallery: VelvenexPhotoGallery? = null
    private var velvenexVideoView: VelvenexVideoView? = null

    private var initial = true
    private val fragmentIndexBroadCastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.action?.let {
                intent.extras?.let {
                    // The "type" extra must be a FragmentType. Any other value casts to null and
                    // the broadcast is ignored.
                    val type = intent.extras?.get("type") as? FragmentType

                    type?.let {
                        // The action is checked only after extras and type are present. Any other
                        // action changes neither the toolbar nor the current fragment type.
                        if (intent.action == "broadCastFragmentIndexChange") {
                            toolbarBarManagement(type)
                            // The toolbar is updated before fragmentType, so toolbarBarManagement
                            // runs while fragmentType still holds the previous section.
                            this@MainActivity.fragmentType = type
                        }

                    }
                }

            }
        }
    }


    private val changeHelpVisibilityBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                // A missing or non-Boolean "show" extra leaves the help button untouched.
                val supposedShow = it.get("show") as? Boolean
                supposedShow?.let {
                    findViewById<ImageView>(R.id.helpButton).visibility = if (supposedShow) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private val changeBackVisibilityBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val supposedShow = it.get("show") as? Boolean
                supposedShow?.let {
                    showingBack = supposedShow
                    // showingBack was just assigned from a non-null Boolean, so the !! cannot
                    // throw here.
                    if (showingBack!!) {
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    } else {
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        // After the up arrow is removed, syncState redraws the drawer toggle icon
                        // in its place.
                        toggle?.syncState()
                    }
                }
            }

        }
    }
    private val buttonsBarItemClickedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val type = intent.extras?.get("type") as? ButtonsBarType


                type?.let {
                    // Bar types without a branch fall through to else and load nothing.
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

    private val buttonsBarNoItemsClickedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val type = intent.extras?.get("type") as? ButtonsBarType


                type?.let {
                    when (type) {
                        // Teams opens the favourites screen on its default tab. The other
                        // favourites types pass explicit tab numbers: clubs 1, players 2,
                        // competitions 3.
                        ButtonsBarType.FavouriteTeams -> {
                            loadFragment(FragmentType.Favourites)
                        }
                        ButtonsBarType.FavouritePlayers -> {
                            loadFragment(FragmentType.Favourites, customFavouriteTabDestiny = 2)
                        }
                        ButtonsBarType.FavouriteCompetitions -> {
                            loadFragment(FragmentType.Favourites, customFavouriteTabDestiny = 3)
                        }
                        ButtonsBarType.FavouriteClubs -> {
                            loadFragment(FragmentType.Favourites, customFavouriteTabDestiny = 1)
                        }
                        ButtonsBarType.Shortcuts -> {
                            // Shortcuts with no items lead to the competitions list, not the
                            // favourites screen.
                            loadFragment(FragmentType.Competitions)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private val seeShortcutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                // All three ids must be present as Strings. A missing key or another type makes
                // the cast throw.
                val competitionId = intent.extras?.get("competitionId") as String
                val phaseId = intent.extras?.get("phaseId") as String
                val groupId = intent.extras?.get("groupId") as String


                val map = HashMap<String, String>()
                map["competitionId"] = competitionId
                map["phaseId"] = phaseId
                map["groupId"] = groupId


                loadCompetition(map, true, true)


            }
        }
    }
    private val backToRootReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                // backToRoot runs on the main thread after onReceive returns. GlobalScope is not
                // tied to this activity's job, so cancelling job does not stop it.
                GlobalScope.launch(Dispatchers.Main) {
                    backToRoot()
                }
            }
        }
    }

    private val jumpToSectionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val type = intent.extras?.get("type") as? FragmentType
                type?.let {
                    // showBack is optional. When it is absent, the plain loadFragment call below
                    // is used.
                    val showBack = intent.extras?.get("showBack") as? Boolean


                    showBack?.let {
                        // With showBack present, the section loads only when closeRightDrawer is
                        // exactly true. Any other value loads nothing.
                        if (intent.extras?.get("closeRightDrawer") as? Boolean == true) {
                            loadFragment(type, showBack = showBack, forceDrawerClose = true)
                        }

                        // Returns from onReceive itself through the inline let, so the plain load
                        // below is skipped whenever showBack is present.
                        return
                    }

                    loadFragment(type)

                }
            }
        }
    }

    private val showPhotoViewReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val url = intent.extras?.get("url") as? String


                url?.let {
                    // The viewer container becomes visible before Glide finishes loading, so the
                    // image fills in once it arrives.
                    findViewById<ConstraintLayout>(R.id.photoViewerContainerView).visibility = View.VISIBLE
                    Glide.with(this@MainActivity)
                            .load(url)
                            .into(findViewById<PhotoView>(R.id.photoView))

                }
            }
        }
    }

    private val refreshLeftMenuObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Any broadcast refreshes the menu. No action or extras are read.
            refreshLeftMenu()
        }
    }

    private val showToolbarBlurObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val show = intent.extras?.get("show") as? Boolean


                show?.let {
                    if (it) {

                        // The image view is shown first, and the blurred capture is written into
                        // it when the async work completes.
                        findViewById<ImageView>(R.id.blurBarImageView).visibility = View.VISIBLE
                        // Blur radius is 50, tinted black at alpha 150 of 255 (about 59% opacity).
                        // The app bar is captured as it looks at this moment, so later toolbar
                        // changes do not appear in the blur.
                        Blurry.with(this@MainActivity)
                                .radius(50)
                                .color(Color.argb(150, 0, 0, 0))
                                .async()
                                .capture(findViewById<AppBarLayout>(R.id.appBarLayout))
                                .into(findViewById<ImageView>(R.id.blurBarImageView))
                    } else {
                        // Hiding only changes visibility. The last blurred bitmap stays in the
                        // view until the next capture.
                        findViewById<ImageView>(R.id.blurBarImageView).visibility = View.GONE

                    }
                }
            }
        }
    }

    private val notifyErrorObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.extras?.let {
                val errorText = intent.extras?.get("message") as? String
                errorText?.let {
                    // Package info supplies versionName for the signature. Flag 0 requests no
                    // extra package data.
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    // The subject appends the stored PUSH_ID in parentheses, or "ANDROID" when
                    // none is stored. The body is the error text followed by the formatted
                    // signature with app version and device model.
                    ShareHelper.share(ShareType.Email,
                            this@MainActivity,
                        emailRecipients = arrayOf(getString(R.string.mobile_email_address)),
                        emailSubject = getString(R.string.email_subject) + "(" + getPrefs().getString("PUSH_ID", "ANDROID") + ")",
                            text = it + String.format(getString(R.string.email_signature), pInfo.versionName, Build.MODEL))
                }
            }
        }
    }


}
