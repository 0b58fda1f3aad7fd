package com.velvenex.isquadmontanismo.modules.main

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.SkuDetails
import com.anjlab.android.iab.v3.TransactionDetails
import com.google.android.gms.ads.AdView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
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
import kotlin.Triple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivity : MainBaseActivity(), CoroutineScope,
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
    BillingProcessor.IBillingHandler,
    TeamAdvancedStatsFragment.TeamAdvancedStatsFragmentInteractionListener,
    OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener,
    PruebasFragment.PreubasFragmentInteractionListener,
    SenderosFragment.SenderosFragmentInteractionListener,
    WannaSeeFragment.WannaSeeFragmentInteractionListener,
    RutasFragment.RutasFragmentInteractionListener,
    FederationsFragment.FederationsFragmentInteractionListener{

    // Stays null until the client data has loaded; readers must handle null.
    var iSpotClientData: ISpotClientDataResponse? = null

    // Reacts to the client data resource: shows loading, then opens home or federations
    private fun iSpotClientDataObserver(activity: MainActivity, resource: Resource<*>) {
        // Other statuses change nothing on screen.
        when (resource.status) {
            Resource.Status.LOADING -> {
                DialogHelper.getInstance().showLoadingAlert(activity, null, true)
            }
            Resource.Status.SUCCESS -> {
                DialogHelper.getInstance().showLoadingAlert(activity, null, false)

                // The news client is reset before Home loads, so Home starts from this client's
                // news URL. If url_noticias is null, the current news client is kept.
                activity.iSpotClientData?.url_noticias?.let { urlNoticias->
                    RestRepository.resetInstanceNews(urlNoticias)
                }

                activity.loadFragment(FragmentType.Home)
            }
            Resource.Status.ERROR -> {
                // On error the user is sent to the federations list instead of Home.
                activity.loadFragment(FragmentType.Federations)
            }
            else -> {
            }
        }
    }
    // Checks the notification type and routes to the matching screen
    private fun manageNotification(bundle: Bundle?) {
        val url = bundle?.getString("url")
        val body = bundle?.getString("body")
        val title = bundle?.getString("title")
        val type = bundle?.getString("notification_type")
        // Notifications with a null or empty body are ignored entirely, whatever else they carry.
        if (body != null && body.isNotEmpty()) {
            // A non-empty url takes precedence over notification_type, so a payload with both is
            // handled as a link.
            if (url != null && url.isNotEmpty()) {
                GlobalScope.launch(start = CoroutineStart.DEFAULT, context = Dispatchers.Main) {
                    manageNotification1(title, this@MainActivity,
                        body, url)
                }
            } else {
                if (type != null && type.isNotEmpty()) {
                    // bundle!! cannot fail here, because a non-null type could only come from a
                    // non-null bundle.
                    Log.e("notificacion", "type" + bundle!!.getString("notification_type") +
                            " competicion " + bundle.getString("competicion_id") +
                            " fase " + bundle.getString("fase_id") +
                            " grupo " + bundle.getString("group_id") +
                            " partido " + bundle.getString("match_id") +
                            " dia " + bundle.getString("match_day"))
                    // Missing ids fall back to -1L, but a present value that is not a whole number
                    // makes toLong() throw NumberFormatException.
                    val competicion_id = bundle.getString("competicion_id")?.toLong() ?: -1L
                    val fase_id = bundle.getString("fase_id")?.toLong() ?: -1L
                    val group_id = bundle.getString("group_id")?.toLong() ?: -1L
                    val partido_id = bundle.getString("match_id")?.toLong() ?: -1L
                    val player_id = bundle.getString("player_id")?.toLong() ?: -1L
                    val dia = bundle.getString("match_day")?.toLong() ?: -1L
                    // A type that matches none of the branches below does nothing.
                    if (type == NotificationType.Record.getId()) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            manageNotification2(competicion_id,
                                fase_id, group_id, partido_id, dia, this@MainActivity)
                        }
                    } else if (type == NotificationType.Preview.getId()) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            manageNotification3(competicion_id,
                                fase_id, group_id, partido_id, dia, this@MainActivity)
                        }
                    } else if (type == NotificationType.Classification.getId()) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            manageNotification4(competicion_id,
                                fase_id, group_id, this@MainActivity)
                        }
                    } else if (type == NotificationType.Calendar.getId()) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            manageNotification5(competicion_id,
                                fase_id, group_id, this@MainActivity)
                        }
                    } else if (type == NotificationType.Goal.getId()) {
                        GlobalScope.launch(start = CoroutineStart.DEFAULT,
                            context = Dispatchers.Main) {
                            delay(300)
                            // open the player screen if the player is stored as favourite
                            val databaseRepository = DatabaseRepository(this@MainActivity)
                            val player = databaseRepository.players()
                                .findLast { it.id == player_id }
                            if (player != null) {
                                val map = HashMap<String, String>()
                                map["playerImage"] = player.image
                                map["playerId"] = player_id.toString()
                                map["playerName"] = player.name

                                loadPlayer(Triple(null, null, map), true, true)
                            }
                        }
                    }
                } else {
                    // A body without a url or a type falls through to the plain message handler.
                    GlobalScope.launch(start = CoroutineStart.DEFAULT,
                        context = Dispatchers.Main) {
                        manageNotification7(bundle, this@MainActivity, body)
                    }
                }
            }
        }
    }

    // May be null, so every use below checks it first.
    private var bp : BillingProcessor? = null
    private var skuDetails : SkuDetails? = null
    override fun onBillingInitialized() {
        GlobalScope.launch(start = CoroutineStart.DEFAULT, context = Dispatchers.Main) {
            delay(1000)
            skuDetails = bp?.getPurchaseListingDetails("com.velvenex.isquadnatacion.quitar_publicidad")
            // The ownership check runs after the listing lookup, inside the same delayed
            // coroutine.
            isPurchased()
        }
    }
    override fun onProductPurchased(productId: String, details: TransactionDetails?) {
        // "isPublic" is set to true whenever the ad-removal purchase is confirmed, here and in the
        // two checks below.
        getPrefs(this@MainActivity).edit().putBoolean("isPublic", true).apply()

        hideAds()
    }
    override fun onPurchaseHistoryRestored() {
        // History restore answers first; only when it does not report the product does the owned
        // list get fetched from Google.
        if (bp != null && bp!!.isPurchased("com.velvenex.isquadnatacion.quitar_publicidad")) {
            Log.e("is", "purchased!!!")
            getPrefs(this@MainActivity).edit().putBoolean("isPublic", true).apply()

            hideAds()
            return
        }

        isPurchased()
    }
    private fun isPurchased() {
        // The list is read only when the owned purchases loaded successfully; on failure the ads
        // stay visible.
        if (bp?.loadOwnedPurchasesFromGoogle() == true) {
            // Each match writes the flag and hides the ads again; running this twice has the same
            // effect as running it once.
            bp!!.listOwnedProducts().forEach { productId ->
                if (productId == "com.velvenex.isquadnatacion.quitar_publicidad") {
                    Log.e("is", "purchased2!!!")
                    getPrefs(this@MainActivity).edit().putBoolean("isPublic", true).apply()

                    hideAds()
                }
            }
        }
    }
    private fun hideAds(){
        // The view changes run on the main dispatcher, so this can be called from any billing
        // callback.
        GlobalScope.launch(start = CoroutineStart.DEFAULT, context = Dispatchers.Main) {
            findViewById<AdView>(R.id.bannerAdView).visibility = View.GONE
            // The cast holds only while fragmentContainer is a direct child of a
            // CoordinatorLayout; any other parent throws ClassCastException.
            val params: CoordinatorLayout.LayoutParams =
                findViewById<FrameLayout>(R.id.fragmentContainer).layoutParams as CoordinatorLayout.LayoutParams
            // Setting the bottom margin to zero lets the fragment container take the space the
            // hidden banner used.
            params.bottomMargin = 0
            // Assigning layoutParams back requests a new layout; changing the margin on the object
            // alone would not redraw the container.
            findViewById<FrameLayout>(R.id.fragmentContainer).layoutParams = params
        }
    }
    // The billing processor is released before the base activity tears down.
    override fun onDestroy() {
        if (bp != null) {
            bp!!.release()
        }
        super.onDestroy()
        // This cancels only the activity's own job; the GlobalScope coroutines launched in this
        // class are not children of it and keep running.
        job.cancel()
    }
}
