package com.velvenex.isquadmontanismo.modules.main

import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.transition.Fade
import com.anjlab.android.iab.v3.BillingProcessor
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.modules.affiliations.AffiliationsFragment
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
import com.twitter.sdk.android.core.TwitterCore
import java.util.HashMap

import kotlin.Pair
import kotlin.Triple
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts every section fragment in fragmentContainer and implements each fragment's interaction
 * listener, so the fragments call back into this activity.
 */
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
    OfficialMatchRecordFragment.OfficialMatchRecordFragmentInteractionListener, PruebasFragment.PreubasFragmentInteractionListener, SenderosFragment.SenderosFragmentInteractionListener, WannaSeeFragment.WannaSeeFragmentInteractionListener, RutasFragment.RutasFragmentInteractionListener, FederationsFragment.FederationsFragmentInteractionListener {

    // Created once per activity instance and reused for every partes navigation, so the same
    // fragment object is committed each time that section is loaded.
    private var parteFragment=PartesFragment.newInstance()
    // Navigates to the section for type. The fragment tag and the back-stack entry name are both
    // type.toString(), so each type has at most one tag to pop back to. Each optional argument is
    // read only by the type that needs it.
    private fun loadFragment(
        type: MainBaseActivity.FragmentType,
        clearBackStack: Boolean = false,
        url: String? = null,
        overrideDefaultBackButton: Boolean = false,
        showBackButton: Boolean = false,
        competitionInfo: HashMap<String, String>? = null,
        new: New? = null,
        stadiumDetailsInfo: Triple<View, View, Match>? = null,
        playerDetailsInfo: Triple<View, View, HashMap<String, String>>? = null,
        matchRecordInfo: Pair<Triple<List<View>, List<View>, View>, Match>? = null,
        teamDetailsInfo: Triple<View, View, HashMap<String, String>>? = null,
        teamStadiumDetailsInfo: Triple<View, View, Team>? = null,
        animated: Boolean = false,
        favoriteTabIndex: Int = 0,
        match: Match? = null
    ) {

        // Keep-screen-on is cleared on every call, before any of the checks below. Only
        // MapaSendero sets it again, so the screen stays on only while that section is loaded.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The gallery views and the modal overlay are removed on every navigation, whichever type
        // is requested.
        findViewById<ConstraintLayout>(R.id.galleryContainerView).removeAllViews()
        modalIsquad?.let {
            findViewById<FrameLayout>(R.id.fragmentContainer).removeView(it)
        }

        // overrideDefaultBackButton is accepted only for Settings; any other type throws here,
        // even a call that would otherwise load nothing.
        if (type != FragmentType.Settings && overrideDefaultBackButton) {
            throw IllegalArgumentException(
                "loadFragment no está preparado " + "para overrideShowBack con type != settings"
            )
        }

        // Asking again for the current type loads nothing unless clearBackStack or animated forces
        // it. The clean-up above has already run in either case.
        if (type != fragmentType || clearBackStack || animated) {
            val tag: String = type.toString()
            when {

                // When containsFragment reports a fragment with this tag, the stack is popped back
                // to that entry instead of adding a second copy. Flag 0 keeps the named entry, so
                // only the entries above it are removed. Animated calls skip this branch so that
                // shared-element transitions always run on a fresh instance.
                containsFragment(tag) && !animated -> {
                    supportFragmentManager.popBackStackImmediate(tag, 0)
                }

                // A transaction committed with commit() after the state has been saved throws, so
                // in this state the call ends without loading anything.
                isFinishing || !mIsRunning -> {
                    // Nothing to load while the activity is finishing or not running
                }

                else -> {
                    // Stadium and Player record the section they were opened from. This must
                    // happen before fragmentType is overwritten on the next lines, or previousType
                    // would equal type.
                    if (type == FragmentType.Stadium || type == FragmentType.Player) {
                        previousType = fragmentType
                    }
                    // Competitions and Contact never change fragmentType, because neither branch
                    // below commits a fragment in this method.
                    if (!listOf(FragmentType.Competitions, FragmentType.Contact).contains(type)) {
                        fragmentType = type
                    }

                    when (type) {

                        // Home uses add(), not replace(), so any fragment already in the container
                        // stays beneath it.
                        FragmentType.Home -> supportFragmentManager.beginTransaction().add(
                            R.id.fragmentContainer, HomeFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.News -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, NewsFragment.newInstance(), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.NewDetails -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, NewDetailsFragment.newInstance(new!!), tag)
                            .addToBackStack(tag).commit()

                        // Nothing is committed for Competitions. An open drawer is closed and
                        // shouldOpenRight is set; with the drawer already closed, the call has no
                        // visible effect.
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

                        // Without an active session no fragment is committed, and the login view's
                        // click handler runs instead. fragmentType is already Twitter at this
                        // point.
                        FragmentType.Twitter -> {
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

                        // favoriteTabIndex defaults to 0 when the caller does not choose a tab.
                        FragmentType.Favourites -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, FavouritesFragment.newInstance(favoriteTabIndex), tag)
                            .addToBackStack(tag).commit()

                        // The fragment gets a back button only when both flags are set; the check
                        // above ensures overrideDefaultBackButton is true only for Settings.
                        FragmentType.Settings -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer,
                            SettingsFragment.newInstance(overrideDefaultBackButton && showBackButton),
                            tag
                        ).addToBackStack(tag).commit()

                        FragmentType.Notifications -> supportFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainer, NotificationsHistoryFragment.newInstance(), tag)
                            .addToBackStack(tag).commit()

                        // requireNotNull throws IllegalArgumentException when teamDetailsInfo is
                        // null. Only the map in third reaches the fragment. The views in first and
                        // second are not registered as shared elements, so the shared-element
                        // transitions set below have no views mapped by this transaction.
                        FragmentType.Team -> {
                            requireNotNull(teamDetailsInfo) {"Necesitamos " + "views y player dict para cargar teamfragment..."}

                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)

                            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
                            appBarLayout?.setExpanded(true, true)


                            val destFragment = TeamFragment.newInstance(dict = teamDetailsInfo.third)
                            destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                            destFragment.enterTransition = Fade()
                            destFragment.sharedElementReturnTransition = StadiumDetailsTransition()

                            supportFragmentManager.beginTransaction().replace(
                                R.id.fragmentContainer, destFragment, tag
                            ).addToBackStack(tag).commit()
                        }

                        FragmentType.Competition -> {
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

                        // A null url is passed on as an empty string rather than failing.
                        FragmentType.ISpotWeb -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, ISpotWebFragment.newInstance(url = url ?: ""), tag
                        ).addToBackStack(tag).commit()

                        FragmentType.licencia -> supportFragmentManager.beginTransaction().replace(
                            R.id.fragmentContainer, LicenciaWebFragment.newInstance(url = url ?: ""), tag
                        ).addToBackStack(tag).commit()

                        // stadiumDetailsInfo wins when both are given; with neither, the call
                        // throws. The two paths use different transition names ("stadiumImageView"
                        // vs "stadiumImageView2"), and each must match the transitionName of the
                        // target views in StadiumFragment. add() is used rather than replace(), so
                        // the previous fragment stays in the container beneath.
                        FragmentType.Stadium -> {
                            when {
                                stadiumDetailsInfo != null -> {

                                    val destFragment = StadiumFragment.newInstance(stadiumDetailsInfo.third)
                                    destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                                    destFragment.enterTransition = Fade()
                                    destFragment.sharedElementReturnTransition = StadiumDetailsTransition()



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

                        // Same shape as Team: only the map in third is passed on, and no shared
                        // elements are registered in this transaction.
                        FragmentType.Player -> {

                            requireNotNull(playerDetailsInfo) {"Necesitamos " + "views y player dict para cargar playerfragment..."}

                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)

                            val appBarLayout = findViewById<AppBarLayout>(R.id.appBarLayout)
                            appBarLayout?.setExpanded(true, true)


                            val destFragment = PlayerFragment.newInstance(dict = playerDetailsInfo.third)
                            destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                            destFragment.enterTransition = Fade()
                            destFragment.sharedElementReturnTransition = StadiumDetailsTransition()


                            supportFragmentManager.beginTransaction().replace(
                                R.id.fragmentContainer, destFragment, tag
                            ).addToBackStack(tag).commit()
                        }

                        // first.first and first.second must each hold at least two views, the
                        // image at index 0 and the text at index 1. A shorter list throws
                        // IndexOutOfBoundsException when the transaction is built.
                        FragmentType.MatchRecord -> {

                            requireNotNull(matchRecordInfo) {"Necesitamos " + "views y player dict para cargar matchrecordfragment..."}

                            val displayMetrics = DisplayMetrics()
                            windowManager.defaultDisplay.getMetrics(displayMetrics)


                            val destFragment = MatchRecordFragment.newInstance(matchRecordInfo.second)
                            destFragment.sharedElementEnterTransition = StadiumDetailsTransition()
                            destFragment.enterTransition = Fade()
                            destFragment.sharedElementReturnTransition = StadiumDetailsTransition()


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
                        // A null match commits nothing, but fragmentType has already been set to
                        // OfficialMatchRecord above.
                        FragmentType.OfficialMatchRecord -> {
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
                        // Commits the shared parteFragment instance rather than a new one.
                        FragmentType.partes -> {
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                    parteFragment, tag).addToBackStack(tag).commit()
                        }
                        // The only section that keeps the screen on; the flag is cleared again at
                        // the start of the next loadFragment call.
                        FragmentType.MapaSendero -> {
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                                    RutasFragment.newInstance(), tag).addToBackStack(tag).commit()
                        }
                        FragmentType.Federations -> {
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, FederationsFragment.newInstance(), tag)
                                    .addToBackStack(tag).commit()

                        }
                        FragmentType.Affiliation -> {
                            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, AffiliationsFragment(), tag)
                                    .addToBackStack(tag).commit()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
