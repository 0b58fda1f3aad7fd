package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.anjlab.android.iab.v3.BillingProcessor
import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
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
import com.velvenex.isquadmontanismo.modules.youtube.YoutubeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import jp.wasabeef.blurry.Blurry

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
    FederationsFragment.FederationsFragmentInteractionListener
{
    private var iSpotClientData: ISpotClientDataResponse? = null
    private var leftMenuAdapter: LeftMenuAdapter? = null

    /* Buttons and clicks */
    private fun onLicenseClick(v: View) {
        mostrarLicenica()
    }

    private fun onComingSoonClick(v: View) {
        DialogHelper.getInstance()
            .showOKAlert(this, "Acceder a iSquad TV", "Proximamente", R.drawable.ic_warning_circle)
    }

    private fun refreshLeftMenu() {

        /* It will call youtube activity if it stablished */
        GlobalScope.launch(Dispatchers.Main) {
            val iSquadTVID = RestRepository.getInstance().getISpotClientData()
            if (iSquadTVID != null) {
                // The automatic video screen opens only while the client data reports a live
                // broadcast; the drawer menu below is refreshed in either case.
                if (iSquadTVID.isLive()) {
                    /* Get the menu item with the videoId for the Youtube activity */
                    val lateralMenuItems = iSquadTVID.getMenuItems()
                    // The last item of type "2" in the menu list carries the video id and its
                    // title, so a later type "2" entry takes precedence over earlier ones.
                    val videoIdItem =
                        lateralMenuItems.findLast {
                            it.getType() == "2"
                        }
                    val videoIdStr = videoIdItem?.getValue() ?: ""
                    val dontOpenUntilReopen =
                        this@MainActivity.getPrefs().getString(
                            "dontOpenUntilReopen", ""
                        ) ?: ""

                    // The video is skipped if a boolean preference keyed by the video id is true,
                    // or if the id appears anywhere in the "dontOpenUntilReopen" string. With no
                    // type "2" item the id is empty, and contains("") is always true, so nothing
                    // opens.
                    if (!this@MainActivity.getPrefs()
                            .getBoolean(videoIdStr, false)
                        && !dontOpenUntilReopen.contains(videoIdStr)
                    ) {
                        // The blur is captured from the drawer layout while this screen is still
                        // showing and is handed over through Application before the new activity
                        // starts.
                        val blurryComposer =
                            Blurry.with(this@MainActivity)
                                .radius(40)
                                .capture(findViewById<DrawerLayout>(R.id.drawerLayout))
                        Application.getInstance().setBlurryComposer(blurryComposer)
                        val intent = Intent(this@MainActivity, YoutubeActivity::class.java)
                        intent.putExtra("videoId", videoIdStr)
                        intent.putExtra("videoDescription", videoIdItem?.getName() ?: "")
                        intent.putExtra("isOutstanding", true)
                        startActivity(intent)
                        // Zero animations make the video screen appear in place over the captured
                        // blur.
                        overridePendingTransition(0, 0)
                    }
                }
            }

            // The adapter and layout manager are rebuilt only on the first call or when the menu
            // items have changed, which keeps the current list otherwise.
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

    // Maps a drawer row to a section. With lateral items present: a row whose type is not "0"
    // opens the web view; rows 0 to 7 are fixed sections; the next `count` rows open web views;
    // later rows shift back by count + 1. For example, with count 3, index 11 opens FragmentType
    // 7.
    fun leftItemSelected(index: Int) {
        val iSpotClientData = RestRepository.getInstance().getISpotClientData()
        val lateralMenuItems = iSpotClientData?.lateralMenuItems()
        val count = lateralMenuItems?.count() ?: 0

        if (lateralMenuItems != null && !lateralMenuItems.isEmpty()) {
            // The launched block runs on a later main-thread pass, so the drawer starts closing
            // before the section loads.
            GlobalScope.launch(Dispatchers.Main) {
                val menuItems = leftMenuItems()

                if (menuItems[index].getType() != "0") {

                    loadFragment(FragmentType.ISpotWeb, title = menuItems[index].getValue())

                } else if (index < 8) {
                    // valueOf may return null, in which case the tap does nothing.
                    FragmentType.valueOf(index)?.apply {
                        sectionSelected(this)
                    }
                } else if (index < count + 8) {
                    loadFragment(
                        FragmentType.ISpotWeb,
                        title = menuItems[index - 8].getValue()
                    )
                } else {
                    FragmentType.valueOf(index - count - 1)?.apply {
                        sectionSelected(this)
                    }
                }
            }
        } else {
            // Without lateral items one slot after index 7 is skipped: index 9 maps to
            // FragmentType 8.
            val indexToUse = if (index > 7) index - 1 else index
            FragmentType.valueOf(indexToUse)?.apply {
                sectionSelected(this)
            }
        }

        // The drawer is closed on every path, including taps that load nothing.
        findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(GravityCompat.START)
    }

    // Only the listed types open a fragment; Contact shows a dialog, and any other type is
    // ignored.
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

                // The first contact button calls sendEmail() with its default argument, the second
                // calls sendEmail(false); the federation name is inserted into the description
                // text.
                DialogHelper.getInstance().showThreeButtonsAlert(
                    this, R.string.contact_title,
                    String.format(getString(R.string.contact_description), getString(R.string.federation_name)),
                    R.drawable.ic_contact_circle, R.string.contact_federation, { sendEmail() },
                    R.string.contact_velvenex, { sendEmail(false) }, R.string.cancel
                )
            }

            // Not used
            else -> {
            }
        }
    }

}
