package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.airbnb.lottie.LottieAnimationView
import com.anjlab.android.iab.v3.BillingProcessor
import com.flaviofaria.kenburnsview.KenBurnsView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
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
import kotlinx.coroutines.CoroutineScope

class MainActivity :
    MainBaseActivity(),
    CoroutineScope,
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
    FederationsFragment.FederationsFragmentInteractionListener {

    private var initial: Boolean = true
    private lateinit var lastManagedBar: FragmentType
    // Adapts the collapsing app bar, tabs, icons and drag behaviour to the given fragment type.
    // Repeat calls with the type already applied do nothing, except on the very first call, which
    // always runs.
    fun toolbarBarManagement(type: FragmentType) {
        // lastManagedBar is lateinit, so it is seeded here before anything can read it. On the
        // first call the check below short-circuits on initial anyway.
        if(initial)
            lastManagedBar = FragmentType.Home

        // Nothing to do when the bar is already set up for this fragment type
        if(initial || lastManagedBar != type) {
            // The first call collapses the bar without animation and sizes the collapsing layout
            // to its content, so no expanded header flashes on launch.
            if(initial) {
                findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(false, false)
                val params = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).layoutParams as AppBarLayout.LayoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).layoutParams = params
            } else {
                // Favourites, NewDetails and Team expand with animation. Every other type
                // collapses instantly, since the same flag drives both arguments.
                findViewById<AppBarLayout>(R.id.appBarLayout).setExpanded(listOf(FragmentType.Favourites, FragmentType.NewDetails, FragmentType.Team).contains(type),
                        listOf(FragmentType.Favourites, FragmentType.NewDetails, FragmentType.Team).contains(type))
            }

            // Only NewDetails keeps the share container as it was. This method hides it for every
            // other type and never shows it.
            if (type != FragmentType.NewDetails) {
                findViewById<LinearLayout>(R.id.shareContainerView).visibility = View.GONE
            }

            initial = false

            // Both centre views are made transparent first so that only the Team, Player and
            // Favourites branches below bring them back.
            findViewById<ImageView>(R.id.collapsingCenterImageView).alpha = 0f
            findViewById<TextView>(R.id.collapsingCenterTextView).alpha = 0f

            // Player and NewDetails share the player scrim trigger height. Every other type uses
            // the default one.
            findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout).scrimVisibleHeightTrigger = resources.getDimensionPixelOffset( if (type != FragmentType.Player && type != FragmentType.NewDetails)  R.dimen.collapsing_toolbar_layout_scrim_height else R.dimen.collapsing_toolbar_layout_scrim_height_player)

            // Types with an image header resume the Ken Burns animation and switch to light icons.
            // All other types pause it to stop animating behind a collapsed bar.
            when (type) {
                FragmentType.NewDetails -> {
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).resume()
                    this.toolBarIcons(true)
                    findViewById<View>(R.id.collapsingBackgroundView).setBackgroundColor(ContextCompat.getColor(this, R.color.collapsingTransBackground))
                }
                // Favourites leaves collapsingBackgroundView with whatever colour it last had.
                FragmentType.Favourites -> {
                    findViewById<ImageView>(R.id.collapsingCenterImageView).alpha = 1f
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).resume()
                    this.toolBarIcons(true)
                }
                FragmentType.Team, FragmentType.Player -> {
                    findViewById<ImageView>(R.id.collapsingCenterImageView).alpha = 1f
                    findViewById<TextView>(R.id.collapsingCenterTextView).alpha = 1f
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).resume()
                    this.toolBarIcons(true)
                    val textViewLayoutParams = findViewById<TextView>(R.id.collapsingCenterTextView).layoutParams as CollapsingToolbarLayout.LayoutParams
                    // Team and Player differ only in the bottom margins of the centre text and
                    // image.
                    textViewLayoutParams.bottomMargin =  resources.getDimensionPixelOffset(if(type == FragmentType.Player) R.dimen.player_collapsing_textview_bottom_margin else R.dimen.team_collapsing_textview_bottom_margin)
                    findViewById<TextView>(R.id.collapsingCenterTextView).layoutParams = textViewLayoutParams
                    val imageViewLayoutParams = findViewById<ImageView>(R.id.collapsingCenterImageView).layoutParams as CollapsingToolbarLayout.LayoutParams
                    imageViewLayoutParams.bottomMargin =  resources.getDimensionPixelOffset(if(type == FragmentType.Player) R.dimen.player_collapsing_imageview_bottom_margin else R.dimen.team_collapsing_imageview_bottom_margin)
                    findViewById<ImageView>(R.id.collapsingCenterImageView).layoutParams = imageViewLayoutParams
                    findViewById<View>(R.id.collapsingBackgroundView).setBackgroundColor(ContextCompat.getColor(this, R.color.collapsingTransBackground))
                }
                else -> {
                    findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).pause()
                    this.toolBarIcons(false)
                }
            }

            findViewById<TabLayout>(R.id.tabLayout).visibility = if (type != FragmentType.Favourites && type != FragmentType.Team) View.GONE else View.VISIBLE
            val params = findViewById<Toolbar>(R.id.toolbar).layoutParams as CollapsingToolbarLayout.LayoutParams
            // The toolbar's bottom margin equals the tab layout height whenever the tabs are
            // visible, so the toolbar sits above them. Otherwise the margin is 0.
            params.bottomMargin = when (type) {
                FragmentType.Favourites -> resources.getDimensionPixelOffset(R.dimen.tablayout_height)
                FragmentType.Team -> resources.getDimensionPixelOffset(R.dimen.tablayout_height)
                else -> 0
            }

            findViewById<Toolbar>(R.id.toolbar).layoutParams = params

            val coordinatorLayoutParams = findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams
            // The behaviour may be unset in the layout. One is created so the drag callback can be
            // attached, and it is replaced on every type change.
            if (coordinatorLayoutParams.behavior == null) coordinatorLayoutParams.behavior = AppBarLayout.Behavior()
            (coordinatorLayoutParams.behavior as AppBarLayout.Behavior).setDragCallback(ToolbarBarManagementDragCallback(type))

            findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView).visibility = if (type != FragmentType.Team && type != FragmentType.Player) View.GONE else View.VISIBLE

            // Recorded last, so the early check skips repeat calls with the same type.
            this.lastManagedBar = type
        }
    }

    // Light icons are used when requested or when the dark theme is on. The logo resource is the
    // same in both cases.
    private fun toolBarIcons(shouldWhite: Boolean) {
        val almostBlack = ContextCompat.getColor(this, R.color.almostBlack)
        val almostGray = ContextCompat.getColor(this, R.color.almostGray)

        if (shouldWhite || ThemeHelper.isDark(this)) {
            // The colour is only applied when getToggle() returns a toggle.
            this.getToggle()?.drawerArrowDrawable?.color = almostGray
            DrawableCompat.setTint(findViewById<ImageView>(R.id.slidingRightButton).drawable, almostGray)
            DrawableCompat.setTint(findViewById<ImageView>(R.id.helpButton).drawable, almostGray)
            findViewById<ImageView>(R.id.toolbarLogo).setImageResource(R.drawable.logo_isquad)
        } else {
            this.getToggle()?.drawerArrowDrawable?.color = almostBlack
            DrawableCompat.setTint(findViewById<ImageView>(R.id.slidingRightButton).drawable, almostBlack)
            DrawableCompat.setTint(findViewById<ImageView>(R.id.helpButton).drawable, almostBlack)
            findViewById<ImageView>(R.id.toolbarLogo).setImageResource(R.drawable.logo_isquad)
        }
    }
    private fun setListeners() {

        // Listeners de la cabecera
        findViewById<ImageView>(R.id.leftByVelvenex).setOnClickListener(getByVelvenexClickListener())

        findViewById<ImageView>(R.id.toolbarLogo).setOnClickListener {
            loadFragment(FragmentType.Home)
        }

        findViewById<ImageView>(R.id.helpButton).setOnClickListener {
            // Help is forwarded only when the fragment in navHostFragment implements
            // HelpFragmentInterface. Otherwise the tap is ignored.
            val fragment = this.supportFragmentManager.findFragmentById(R.id.navHostFragment)
            (fragment as? HelpFragmentInterface)?.helpPressed()
        }

        findViewById<ImageView>(R.id.slidingRightButton).setOnClickListener() {
            this.loadFragment(FragmentType.pruebas)
        }


        this.refreshLeftMenu()

        findViewById<ConstraintLayout>(R.id.ctnBtnAccidentes).setOnClickListener {
            // The drawer is closed before the new fragment loads so the fragment is not left
            // behind the open drawer.
            findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawer(findViewById<NavigationView>(R.id.navigationView))
            this.loadFragment(FragmentType.partes)
        }

        findViewById<ConstraintLayout>(R.id.ctnBtn112).setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in. No call is placed and
            // no call permission is needed.
            val callIntent = Intent(Intent.ACTION_DIAL)
            // Builds "tel:112".
            callIntent.data = Uri.parse("tel:" + 112)
            // resolveActivity returns null when no app handles dialing, and startActivity would
            // then throw ActivityNotFoundException.
            if (callIntent.resolveActivity(packageManager) != null) {
                startActivity(callIntent)
            }
        }
        // Tapping the photo closes the full-screen viewer.
        findViewById<PhotoView>(R.id.photoView).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.photoViewerContainerView).visibility = View.GONE
        }
        findViewById<CardView>(R.id.btnLicencia).setOnClickListener {
            val licenseText = findViewById<View>(R.id.license_text)
            // Anything not VISIBLE, INVISIBLE included, counts as hidden, so a tap alternates
            // between VISIBLE and GONE.
            if(licenseText.visibility!=View.VISIBLE) {
                licenseText.visibility=View.VISIBLE
            }
            else{
                licenseText.visibility=View.GONE
            }
        }
        findViewById<CardView>(R.id.btnQr).setOnClickListener{
        }
    }
}
