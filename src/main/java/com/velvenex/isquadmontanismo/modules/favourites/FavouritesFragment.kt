/*
 * Runs the favourites screen, which has three parts: a four-page ViewPager bound to the host's tab
 * bar, a search panel for adding a team, club or player, and a competition panel. In the
 * competition panel the user picks a season, then a modality, competition, phase and group. Local
 * broadcasts ask the fragment to add or drop a favourite, and it sends those requests through its
 * view model. The view model's LiveData results come back to observers, which show loading or
 * error dialogs and, on success, run helpers such as the delete runners. In the competition panel
 * each choice clears the levels below it, collapses an expanded selector through hideAll, then
 * loads the next level from the RestRepository cache or from the view model.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemInterface
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemType
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Modality
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SearchClub
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.Season
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.hideKeyboard
import com.velvenex.isquadmontanismo.helpers.showKeyboard
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.isquadmontanismo.modules.main.MainBaseActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val TAG = "FavouritesFragment"

/**
 * The selector callbacks (opened, closed, cannotOpen and the five *Selected methods) are called by
 * the four CompetitionSelectorItemView instances that initCompetitions binds to this fragment.
 * onBackPressed lets the host close an open panel before leaving the screen.
 */
class FavouritesFragment : BaseFragment(),
    CompetitionSelectorItemInterface, MainBaseActivity.IOnBackPressed,
    HelpFragmentInterface {

    /**
     * The host activity. It is set in onAttach only when it implements the listener interface, and
     * cleared in onDetach. Most handlers check `listener is Activity` and do nothing while
     * detached. notifyFragmentIndex, changeHelpVisibility, changeBackVisibility and showSearching
     * dereference it with !!, so they must only run while the fragment is attached.
     */
    private var listener: FavouritesFragmentInteractionListener? = null

    /**
     * The page shown first, read in onCreate from the argument initialFavouriteIndex. initialSetup
     * falls back to page 0 for any value of 4 or more.
     */
    private var initialIndex: Int = 0
    /**
     * Recorded by searching(). search() reads it, so no query may be sent before searching() has
     * run once for this fragment instance. Reading a lateinit before it is set throws.
     */
    private lateinit var searchingType: SubscribableEntity

    /**
     * Narrows the competitions by modality identifier. Unlike season, competition, phase and
     * group, it is not required by the subscribe button.
     */
    private var selectedModality: Modality? = null
    /**
     * Not cleared by initCompetitions. seasonSelected compares the new season against it to decide
     * whether the lower levels must be reset.
     */
    internal var selectedSeason: Season? = null
    /**
     * Guards the one-time wiring in initCompetitions. onDestroyView resets it, so the selectors of
     * a newly created view are wired again.
     */
    private var competitionsAlreadyInit = false
    /**
     * Set in onActivityCreated. The delete runners and the Unsubscribe*Action classes read the
     * pending unsubscribe ids from it from outside this class, so any code path that touches it
     * must run after onActivityCreated.
     */
    internal lateinit var viewModel: FavouritesViewModel

    /**
     * Collapsed selector height and per-row height, in pixels. Both stay 0 until initCompetitions
     * sets them.
     */
    internal var itemHeight: Int = 0
    internal var recyclerItemHeight: Int = 0

    /**
     * Both flags follow the visibility that showSearching sets. onBackPressed looks at the panels'
     * actual visibility, not at these flags.
     */
    internal var isShowingSearchPanel = false
    internal var isShowingCompetitionsPanel = false

    /**
     * Together with selectedSeason, all three must be non-null before the subscribe button asks
     * for confirmation. The groups retry also needs selectedCompetition and selectedPhase.
     */
    internal var selectedCompetition: Competition? = null
    internal var selectedPhase: Phase? = null
    internal var selectedGroup: Group? = null

    private var seasons: List<Season>? = null
    /**
     * Filled from RestRepository on an IO thread in initCompetitions. opened() and
     * competitionsRetrieved use its size to size the modality selector, and treat null as zero
     * rows.
     */
    internal var modalities: List<Modality>? = null
    /**
     * The loaded list for each level. null means not loaded yet or cleared by a higher-level
     * choice. In that case opened() sizes the selector for zero rows, and cannotOpen() shows the
     * no_competitions, no_phases or no_groups message instead of the "cannot open" one.
     */
    internal var competitions: List<Competition>? = null
    internal var phases: List<Phase>? = null
    internal var groups: List<Group>? = null

    var latestColor: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement FavouritesFragmentInteractionListener, an
        // empty marker interface, throws RuntimeException, so every host of this fragment must
        // declare it.
        if (context is FavouritesFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement FavouritesFragmentInteractionListener")
        }
    }

    /**
     * Sends broadCastFragmentIndexChange with FragmentType.Favourites under "type", so receivers
     * can tell which main screen is now active.
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Favourites)
        LocalBroadcastManager.getInstance(listener!! as Context).sendBroadcast(intent)
    }

    /**
     * Light mode is set to the opposite of ThemeHelper.isDark, and the same flag goes to all four
     * selectors. Each lookup ends in !!, so this must only run while the view exists. Without a
     * Context host nothing changes.
     */
    override fun themeManagement() {
        (listener as? Context)?.let {
            if (ThemeHelper.isDark(it)) {
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.setLightMode(false)
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.setLightMode(false)
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.setLightMode(false)
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.setLightMode(false)
            } else {
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.setLightMode(true)
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.setLightMode(true)
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.setLightMode(true)
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.setLightMode(true)
            }
        }
    }

    /**
     * Broadcasts changeHelpVisibility with show=true, asking its receivers to offer help on this
     * screen.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener!! as Context).sendBroadcast(intent)
    }

    /**
     * Broadcasts changeBackVisibility with show=false for this screen.
     */
    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener!! as Context).sendBroadcast(intent)
    }

    /**
     * Once listener is null, the `listener is Activity` checks in the observers, receivers and
     * selector handlers fail, so callbacks that arrive after detach are ignored.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider(this) scopes the view model to this fragment, so a later call for a
        // new view returns the same instance. LiveData ignores a second observe() with the same
        // observer and the same owner, so the lines below do not double-register.
        viewModel = ViewModelProvider(this).get(FavouritesViewModel::class.java)

        // Every observer is tied to the fragment's lifecycle rather than the view's. They stay
        // registered until the fragment is destroyed, and they reach views only through `view?`
        // lookups.
        viewModel.competitionsLiveData.observe(this, competitionsObserver)
        viewModel.phasesLiveData.observe(this, phasesObserver)
        viewModel.groupsLiveData.observe(this, groupsObserver)
        viewModel.searchClubsLiveData.observe(this, searchClubsObserver)
        viewModel.searchTeamsLiveData.observe(this, searchTeamsObserver)
        viewModel.searchPlayersLiveData.observe(this, searchPlayersObserver)
        viewModel.subscribeToClubLiveData.observe(this, subscribeToClubObserver)
        viewModel.subscribeToTeamLiveData.observe(this, subscribeToTeamObserver)
        viewModel.subscribeToPlayerLiveData.observe(this, subscribeToPlayerObserver)
        viewModel.subscribeToCompetitionLiveData.observe(this, subscribeToCompetitionObserver)
        viewModel.unsubscribeToClubLiveData.observe(this, unsubscribeToClubObserver)
        viewModel.unsubscribeToTeamLiveData.observe(this, unsubscribeToTeamObserver)
        viewModel.unsubscribeToPlayerLiveData.observe(this, unsubscribeToPlayerObserver)
        viewModel.unsubscribeToCompetitionLiveData.observe(this, unsubscribeToCompetitionObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments come from newInstance. Without them, initialIndex keeps its default of 0.
        arguments?.let {
            initialIndex = it.getInt("initialFavouriteIndex")
        }

        // The welcome alert appears while the FavouritesFragmentHelpShowed preference is missing
        // or false, and its OK action starts the guided tour through helpPressed. This runs after
        // onAttach, so listener is already set. getPrefs() must not return null here.
        if (listener is Activity &&
            !((listener as Activity).getPrefs()!!.getBoolean("FavouritesFragmentHelpShowed", false))) {
            DialogHelper.getInstance().showOKAlert(listener as Activity, R.string.favs_welcome_title,
                R.string.favs_welcome_description) {
                    helpPressed()
            }
        }
    }

    /**
     * Runs a two-step TapTargetView tour only when the host is MainActivity and the visible page
     * is a FavouriteEntityFragment. The tour points first at the activity's tab bar, then at that
     * page's addNewEntityTextView. With any other host or page it does nothing.
     */
    override fun helpPressed() {
        (listener as? MainActivity)?.let { activity ->
            val federationColorLighter = ContextCompat.getColor(activity, R.color.federationColorLighter)
            val almostBlack = ContextCompat.getColor(activity, R.color.almostBlack)
            val black = ContextCompat.getColor(activity, android.R.color.black)
            // For a FragmentStatePagerAdapter, instantiateItem returns the fragment already
            // created for that position when there is one, so the tour points at the page on
            // screen.
            val fragment = view?.findViewById<ViewPager>(R.id.favouritesViewPager)!!.let { viewPager ->
                viewPager.adapter?.instantiateItem(viewPager, viewPager.currentItem)
            }

            if (fragment is FavouriteEntityFragment) {
                TapTargetSequence(activity)
                    .targets(
                        TapTarget.forView(
                            activity.findViewById<TabLayout>(R.id.tabLayout),
                            activity.getString(R.string.home_help_7_title),
                            activity.getString(R.string.home_help_7_description)
                        )
                            // All options below are optional
                            .outerCircleColorInt(federationColorLighter)      // Specify a color for the outer circle
                            .tintTarget(false)                   // Whether to tint the target view's color
                            .dimColorInt(almostBlack)                    // Specify the color of the dim layer
                            .textColorInt(black)
                            .descriptionTextColorInt(almostBlack),
                        TapTarget.forView(
                            fragment.view?.findViewById<View>(R.id.addNewEntityTextView),
                            activity.getString(R.string.home_help_8_title),
                            activity.getString(R.string.home_help_8_description)
                        )
                            // All options below are optional
                            .dimColorInt(almostBlack)                      // Specify the color of the dim layer
                            .tintTarget(false)                   // Whether to tint the target view's color
                            .outerCircleColorInt(federationColorLighter)      // Specify a color for the outer circle
                            .textColorInt(black)
                            .descriptionTextColorInt(almostBlack)
                    )
                    .listener(HelpSequenceListener(activity))
                    .continueOnCancel(true)
                    .start()
            }
        }
    }

    /**
     * Handles addNewFavouriteEntity broadcasts. The entity comes from the SubscribableEntity extra
     * "type". Searching starts only when notifications are enabled for the app and the PUSH_ID
     * preference exists. Otherwise a two-button dialog offers to open this app's system settings
     * page. A broadcast without an action or without a SubscribableEntity "type" is ignored.
     */
    private val addNewFavouriteEntityReceiver: BroadcastReceiver = object: BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != null) {
                intent.extras?.let { bundle ->
                    (bundle.get("type") as? SubscribableEntity)?.let {
                        val type = it
                        if (listener is Activity) {
                            if (NotificationManagerCompat.from(listener as Activity)
                                    .areNotificationsEnabled() && listener is Activity &&
                                (listener as Activity).getPrefs()!!.contains("PUSH_ID")
                            ) {
                                searching(type)
                            } else {
                                val activity = listener as Activity
                                DialogHelper.getInstance().showTwoButtonsAlert(activity,
                                    R.string.ups,
                                    ErrorHelper.activateNotificationsError,
                                    R.drawable.ic_warning_circle,
                                    R.string.to_app_settings,
                                    {
                                        // ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI
                                        // built from the app's own package name opens this app's
                                        // details screen in system settings.
                                        activity.startActivity(
                                            Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.fromParts("package", activity.packageName, null)
                                            )
                                        )
                                    },
                                    R.string.cancel
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles unsubscribeToEntity broadcasts by sending the matching unsubscribe request through
     * the view model. It needs "type" as a SubscribableEntity and "entityId" as a Long. An id put
     * as an Int fails the `as? Long` cast, and that broadcast is dropped silently. Entity values
     * other than the four handled are ignored.
     */
    private val unsubscribeToEntityReceiver: BroadcastReceiver = object: BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action != null) {
                intent.extras?.let { bundle ->
                    (bundle.get("type") as? SubscribableEntity)?.let { entity ->
                        (bundle.get("entityId") as? Long)?.let { id ->
                            when (entity) {
                                SubscribableEntity.Team -> {
                                    viewModel.unsubscribeToTeam(id)
                                }
                                SubscribableEntity.Club -> {
                                    viewModel.unsubscribeToClub(id)
                                }
                                SubscribableEntity.Player -> {
                                    viewModel.unsubscribeToPlayer(id)
                                }
                                SubscribableEntity.Competition -> {
                                    viewModel.unsubscribeToCompetition(id)
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    //region Search

    private val searchTeamsObserver = Observer<Resource<List<SearchTeam>>> {
        // Team search results; nothing happens unless a host is attached. LOADING shows a modal
        // loading alert, and the other states dismiss it first. A null or empty result shows
        // no_teams_found and keeps the previous adapter. The error retry reruns search() with
        // whatever text the field holds at retry time, which may differ from the original query.
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    if (it.data == null || it.data.isEmpty()) {
                        DialogHelper.getInstance().showOKAlert(listener as Activity, R.string.ups,  R.string.no_teams_found, R.drawable.ic_warning_circle)
                    } else {
                        // Each successful search replaces the adapter with a new one. A row click
                        // is cast back to SearchTeam, so this adapter must only be given team
                        // results.
                        view?.findViewById<RecyclerView>(R.id.searchRecyclerView)!!.adapter =
                            SearchFavouritesAdapter(
                                listener as Activity, SubscribableEntity.Team,
                                    it.data, { team -> sureToSubscribeToTeam(team as SearchTeam) })
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.teamsSearchError(null),
                        retry = { search((view?.findViewById(R.id.searchEditText) as EditText).text.toString()) },
                        cancel = {})
                }
            }
        }
    }

    /**
     * Same flow as the team search, for clubs. A null or empty list shows no_clubs_found, and
     * clicked rows are cast to SearchClub.
     */
    private val searchClubsObserver = Observer<Resource<List<SearchClub>>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    if (it.data == null || it.data.isEmpty()) {
                        DialogHelper.getInstance().showOKAlert(listener as Activity, R.string.ups,  R.string.no_clubs_found, R.drawable.ic_warning_circle)
                    } else {
                        view?.findViewById<RecyclerView>(R.id.searchRecyclerView)!!.adapter =
                            SearchFavouritesAdapter(
                                listener as Activity, SubscribableEntity.Club,
                                it.data, { club -> sureToSubscribeToClub(club as SearchClub) }
                            )
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.clubsSearchError(null),
                        retry = { search((view?.findViewById(R.id.searchEditText) as EditText).text.toString()) },
                        cancel = {})
                }
            }
        }
    }

    /**
     * Same flow for players. A null or empty list shows no_players_found, and clicked rows are
     * cast to SearchPlayer.
     */
    private val searchPlayersObserver = Observer<Resource<List<SearchPlayer>>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    if (it.data == null || it.data.isEmpty()) {
                        DialogHelper.getInstance().showOKAlert(listener as Activity, R.string.ups,  R.string.no_players_found, R.drawable.ic_warning_circle)
                    } else {
                        view?.findViewById<RecyclerView>(R.id.searchRecyclerView)!!.adapter =
                            SearchFavouritesAdapter(
                                listener as Activity, SubscribableEntity.Player,
                                it.data, { player -> sureToSubscribeToPlayer(player as SearchPlayer) }
                            )
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.playersSearchError(null),
                        retry = { search((view?.findViewById(R.id.searchEditText) as EditText).text.toString()) },
                        cancel = {})
                }
            }
        }
    }

    //endregion

    //region Favourites

    private val subscribeToTeamObserver = Observer<Resource<SubscribeToEntityResponse>> {
        // On success the search panel is closed from a coroutine on the main dispatcher, which
        // runs after this callback returns rather than inline, and the team is saved in the
        // database (TeamSubscribeAction). The club and player observers work the same way.
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        showSearching(false)
                        TeamSubscribeAction(activity, this@FavouritesFragment).execute()
                    }
                }
                // The error retry only closes the search panel; it does not resend the
                // subscription request.
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, true), retry = { showSearching(false) },
                        cancel = {})
                }
            }
        }
    }

    /**
     * On success the team's database row is deleted (TeamDeleteRunner) and the pager adapter is
     * told its data changed so the favourite pages can refresh. The club, player and competition
     * unsubscribe observers do the same.
     */
    private val unsubscribeToTeamObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        TeamDeleteRunner(activity, this@FavouritesFragment).run()
                        // notifyDataSetChanged runs as soon as run() returns. TeamDeleteRunner
                        // sends its databaseItemsChanged broadcast only later, from its alert
                        // callback.
                        view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged()
                    }
                }
                // Here the retry refreshes the pages and does not repeat the unsubscribe request.
                // The other unsubscribe observers do the same.
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, false),
                        retry = { view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged() },
                        cancel = {})
                }
            }
        }
    }

    /**
     * Same flow as subscribeToTeamObserver. On success the search panel closes first, then
     * SubscribeToClubAction is invoked as a function.
     */
    private val subscribeToClubObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        showSearching(false)
                        SubscribeToClubAction(activity, this@FavouritesFragment)()
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, true), retry = { showSearching(false) },
                        cancel = {})
                }
            }
        }
    }

    /**
     * On success, unsubscribeFromClub(activity) runs instead of a delete runner, followed by the
     * same page refresh.
     */
    private val unsubscribeToClubObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        unsubscribeFromClub(activity)
                        view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged()
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, false),
                        retry = { view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged() },
                        cancel = {})
                }
            }
        }
    }

    /**
     * On success the search panel closes, then PlayerSubscribeAction runs.
     */
    private val subscribeToPlayerObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        showSearching(false)
                        PlayerSubscribeAction(activity, this@FavouritesFragment).execute()
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, true), retry = { showSearching(false) },
                        cancel = {})
                }
            }
        }
    }

    /**
     * On success, PlayerDeleteRunner deletes the player whose id the view model keeps in
     * playerToUnsubscribeId, then the pages refresh.
     */
    private val unsubscribeToPlayerObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        PlayerDeleteRunner(activity, this@FavouritesFragment).run()
                        view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged()
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, false),
                        retry = { view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged() },
                        cancel = {})
                }
            }
        }
    }

    /**
     * Unlike the team, club and player versions, both success and the error retry close the
     * competition panel (showSearching(false, true)) rather than the search panel.
     */
    private val subscribeToCompetitionObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when(it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        showSearching(false, true)
                        CompetitionSubscribeAction(activity, this@FavouritesFragment).execute()
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, true), retry = { showSearching(false, true) },
                        cancel = {})
                }
            }
        }
    }

    /**
     * On success, CompetitionDeleteRunner deletes the competition held in
     * competitionToUnsubscribeId, then the pages refresh.
     */
    private val unsubscribeToCompetitionObserver = Observer<Resource<SubscribeToEntityResponse>> {
        if (listener is Activity) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    DialogHelper.getInstance()
                        .showLoadingAlert(listener as Activity, R.string.loading, true)
                }
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    val activity = listener as Activity
                    GlobalScope.launch(Dispatchers.Main) {
                        CompetitionDeleteRunner(activity, this@FavouritesFragment).run()
                        view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged()
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(listener as Activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(
                        listener as Activity, it.exception,
                        null, ErrorHelper.subscribeToEntityError(null, false),
                        retry = { view?.findViewById<ViewPager>(R.id.favouritesViewPager)?.adapter?.notifyDataSetChanged() },
                        cancel = {}
                    )
                }
            }
        }
    }

    //region Competitions Management

    private val competitionsObserver = Observer<Resource<List<Competition>>> {
        // Competition loads for a season. LOADING puts a spinner on every selector whose type
        // value is at least MODALITY's. SUCCESS passes the data with the modality id the view
        // model recorded for the request, so a modality-scoped request comes back filtered.
        when(it.status) {
            Resource.Status.LOADING -> {
                showLoading(CompetitionSelectorItemType.MODALITY.value)
            }
            Resource.Status.SUCCESS -> {
                hideLoading(CompetitionSelectorItemType.MODALITY.value)
                it.data?.let {
                    competitionsRetrieved(it, viewModel.competitionsModalityId)
                }
            }
            // The retry reloads the selected season's competitions with an empty previous value
            // and no modality id; with no season selected it does nothing. Cancel closes the
            // competition panel.
            Resource.Status.ERROR -> {
                if (listener is Activity) {
                    hideLoading(CompetitionSelectorItemType.MODALITY.value)
                    ErrorManagementHelper.getInstance().manageError(
                        listener as Activity,
                        it.exception,
                        null,
                        ErrorHelper.competitionsError(null),
                        retry = { selectedSeason?.let { season -> viewModel.competitions(season.identifier, "") } },
                        cancel = { showSearching(false, true) }
                    )
                }
            }
        }
    }

    /**
     * The same pattern one level down: spinners from PHASE on, and phasesRetrieved on success. The
     * retry needs both a selected season and a selected competition, otherwise it does nothing.
     */
    private val phasesObserver = Observer<Resource<List<Phase>>> {
        when(it.status) {
            Resource.Status.LOADING -> {
                showLoading(CompetitionSelectorItemType.PHASE.value)
            }
            Resource.Status.SUCCESS -> {
                hideLoading(CompetitionSelectorItemType.PHASE.value)
                it.data?.let {
                    phasesRetrieved(it)
                }
            }
            Resource.Status.ERROR -> {
                if (listener is Activity) {
                    hideLoading(CompetitionSelectorItemType.PHASE.value)
                    ErrorManagementHelper.getInstance().manageError(
                        listener as Activity, it.exception, null, ErrorHelper.phasesError(null),
                        retry = {
                            selectedSeason?.let { season ->
                                selectedCompetition?.let { competition ->
                                    viewModel.phases(season.identifier, competition.identifier, "")
                                }
                            }
                        },
                        cancel = { showSearching(false, true) }
                    )
                }
            }
        }
    }

    /**
     * Spinners from GROUP on, and groupsRetrieved on success. The retry needs season, competition
     * and phase all selected, otherwise it silently does nothing.
     */
    private val groupsObserver = Observer<Resource<List<Group>>> {
        when(it.status) {
            Resource.Status.LOADING -> {
                showLoading(CompetitionSelectorItemType.GROUP.value)
            }
            Resource.Status.SUCCESS -> {
                hideLoading(CompetitionSelectorItemType.GROUP.value)
                it.data?.let {
                    groupsRetrieved(it)
                }
            }
            Resource.Status.ERROR -> {
                if (listener is Activity) {
                    hideLoading(CompetitionSelectorItemType.GROUP.value)
                    ErrorManagementHelper.getInstance().manageError(
                        listener as Activity, it.exception, null, ErrorHelper.groupsError(null),
                        retry = {
                            selectedSeason?.let { season ->
                                selectedCompetition?.let { competition ->
                                    selectedPhase?.let { phase ->
                                        viewModel.groups(season.identifier, competition.identifier, phase.identifier, "")
                                    }
                                }
                            }
                        },
                        cancel = { showSearching(false, true) }
                    )
                }
            }
        }
    }

    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Both receivers are registered here for each new view and unregistered in onDestroyView,
        // so they only fire while a view exists. After onAttach, listener is the host Context.
        if (listener is Context) {
            LocalBroadcastManager.getInstance((listener as Context))
                .registerReceiver(addNewFavouriteEntityReceiver, IntentFilter("addNewFavouriteEntity"))
            LocalBroadcastManager.getInstance((listener as Context))
                .registerReceiver(unsubscribeToEntityReceiver, IntentFilter("unsubscribeToEntity"))
        }
        return inflater.inflate(R.layout.fragment_favourites, container, false)
    }

    /**
     * The pairing with onCreateView matters: leaving a receiver registered would keep calling into
     * a fragment with no view, where the !! lookups throw.
     */
    override fun onDestroyView() {
        if (listener is Context) {
            LocalBroadcastManager.getInstance((listener as Context))
                .unregisterReceiver(addNewFavouriteEntityReceiver)
            LocalBroadcastManager.getInstance((listener as Context))
                .unregisterReceiver(unsubscribeToEntityReceiver)
        }
        // The tab bar belongs to the host activity, not this layout, so its tabs are removed here.
        // initialSetup creates them again for the next view.
        if (listener is MainActivity &&
            (listener as MainActivity).findViewById<TabLayout>(R.id.tabLayout) != null
        ) {
            (listener as MainActivity).findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()
        }
        // Reset so that initCompetitions wires the selectors of the next view.
        competitionsAlreadyInit = false
        super.onDestroyView()
    }

    /**
     * Tabs, pager and search box are set up first, then the click handlers, then the competition
     * selectors. initCompetitions also preselects the current season and may start loading
     * competitions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialSetup()
        setUpListeners()

        initCompetitions()
    }

    /**
     * Everything here needs MainActivity, which owns the tab layout. With another host the tabs,
     * pager adapter, search box and result list are left unconfigured.
     */
    private fun initialSetup() {
        if (listener is MainActivity) {
            val activity = listener as MainActivity
            // removeAllTabs clears tabs that a previous view may have left. The four tabs are then
            // added in the order teams, clubs, players, competitions.
            activity.findViewById<TabLayout>(R.id.tabLayout).also { tabLayout ->
                tabLayout.removeAllTabs()
                tabLayout.setupWithViewPager(view?.findViewById(R.id.favouritesViewPager))
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.favourite_title_teams)))
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.favourite_title_clubs)))
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.favourite_title_players)))
                tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.favourite_title_competitions)))
                tabLayout.addOnTabSelectedListener(FavouriteTabListener(tabLayout, this, activity))
                view?.findViewById<ViewPager>(R.id.favouritesViewPager)!!.let { viewPager ->
                    viewPager.adapter = FavouritesFragmentAdapter(activity, childFragmentManager)
                    // Out-of-range start pages fall back to the first page. For example,
                    // initialFavouriteIndex 2 opens page 2, while 4 or 7 open page 0.
                    viewPager.currentItem = if (initialIndex >= 4) 0 else initialIndex
                }
            }
            view?.findViewById<EditText>(R.id.searchEditText)!!.let { editText ->
                editText.setTextColor(ContextCompat.getColor(activity, R.color.almostBlack))
                editText.setHintTextColor(ContextCompat.getColor(activity, R.color.colorPrimary))
                // Fires on the keyboard's Done action or an Enter key-down. A query of 3 or more
                // characters clears focus, hides the keyboard, starts the search and returns true.
                // A shorter one such as "ab" shows a toast and returns false, as any other key
                // does, leaving the event to default handling.
                editText.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                        val query = (view?.findViewById(R.id.searchEditText) as EditText).text.toString()
                        if (query.length >= 3) {
                            (view?.findViewById(R.id.searchEditText) as EditText).clearFocus()
                            (view?.findViewById(R.id.searchEditText) as EditText).hideKeyboard()
                            search(query)
                            return@setOnEditorActionListener true
                        } else {
                            Toast.makeText(activity, getString(R.string.not_enough_characters_to_search), Toast.LENGTH_LONG).show()
                        }
                    }
                    false
                }
            }
            // LinearLayoutManager lays the results out vertically. The search observers set the
            // adapter later, one per successful search.
            view?.findViewById<RecyclerView>(R.id.searchRecyclerView)!!.layoutManager =
                LinearLayoutManager(activity)
        }
    }

    /**
     * Wires the two close buttons, the competition subscribe button and the search box controls.
     * Each lookup ends in !!, so this must run after the view is created.
     */
    private fun setUpListeners() {
        view?.findViewById<ImageView>(R.id.closeSearchView)!!.setOnClickListener {
            (view?.findViewById(R.id.searchEditText) as EditText).hideKeyboard()
            showSearching(false)
        }
        view?.findViewById<ImageView>(R.id.closeCompetitionsView)!!.setOnClickListener {
            showSearching(false, true)
        }
        // Season, competition, phase and group must all be chosen before the confirmation is
        // shown; modality is not checked. Otherwise a toast asks the user to choose them first.
        view?.findViewById<TextView>(R.id.subscribeToCompetitionTextView)!!.setOnClickListener {
            if (selectedSeason != null && selectedCompetition != null && selectedPhase != null && selectedGroup != null) {
                sureToSubscribeToCompetition()
            } else {
                (listener as? Context)?.let { context ->
                    Toast.makeText(context, R.string.select_first_c_p_g, Toast.LENGTH_LONG).show()
                }
            }
        }
        // The search button applies the same 3-character minimum as the keyboard action, but hides
        // the keyboard after starting the search.
        view?.findViewById<ImageView>(R.id.searchImageView)!!.setOnClickListener {
            val query = (view?.findViewById(R.id.searchEditText) as EditText).text.toString()
            if (query.length >= 3) {
                (view?.findViewById(R.id.searchEditText) as EditText).clearFocus()
                search(query)
                (view?.findViewById(R.id.searchEditText) as EditText).hideKeyboard()
            } else {
                Toast.makeText(lifecycleActivity as Context, getString(R.string.not_enough_characters_to_search), Toast.LENGTH_LONG).show()
            }
        }
        // Clearing the text hides this clear button. The TextWatcher below shows it again as soon
        // as the field holds at least one character.
        view?.findViewById<ImageView>(R.id.searchCloseImageView)!!.setOnClickListener {
            (view?.findViewById(R.id.searchEditText) as EditText).setText("")
            (view?.findViewById(R.id.searchCloseImageView) as ImageView).visibility = View.INVISIBLE
        }
        view?.findViewById<EditText>(R.id.searchEditText)!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                (view?.findViewById(R.id.searchCloseImageView) as ImageView).visibility = if (s == null || s.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Prepares the search panel for a team, club or player: it tints the search button in the
     * entity's colour, sets the hint and heading, then opens the panel. Competition opens the
     * competition panel instead. Any other entity value only updates searchingType.
     */
    private fun searching(type: SubscribableEntity) {
        searchingType = type
        when(type) {
            SubscribableEntity.Team -> {
                view?.findViewById<ImageView>(R.id.searchImageView)!!.setBackgroundColor(ContextCompat.getColor(listener as Context,
                    R.color.teams))
                (view?.findViewById(R.id.searchEditText) as EditText).hint = getString(R.string.add_team_hint)
                (view?.findViewById(R.id.addNewEntityAuxTextView) as TextView).text = getString(R.string.add_favourite_team)
                showSearching()
            }
            SubscribableEntity.Club -> {
                view?.findViewById<ImageView>(R.id.searchImageView)!!.setBackgroundColor(ContextCompat.getColor(listener as Context,
                    R.color.clubs))
                (view?.findViewById(R.id.searchEditText) as EditText).hint = getString(R.string.add_club_hint)
                (view?.findViewById(R.id.addNewEntityAuxTextView) as TextView).text = getString(R.string.add_favourite_club)
                showSearching()
            }
            SubscribableEntity.Player -> {
                view?.findViewById<ImageView>(R.id.searchImageView)!!.setBackgroundColor(ContextCompat.getColor(listener as Context,
                    R.color.players))
                (view?.findViewById(R.id.searchEditText) as EditText).hint = getString(R.string.add_player_hint)
                (view?.findViewById(R.id.addNewEntityAuxTextView) as TextView).text = getString(R.string.add_favourite_player)
                showSearching()
            }
            SubscribableEntity.Competition -> {
                showSearching(true, true)
            }
            else -> {}
        }
    }

    /**
     * Shows or hides one of the two panels. A hidden panel is INVISIBLE, not GONE, so it keeps its
     * layout space, and onBackPressed treats VISIBLE as open. The app bar collapses while a panel
     * is shown and expands when it is hidden. Every call ends with a showingFavouritesSearch
     * broadcast carrying show, which needs an attached host.
     */
    internal fun showSearching(show: Boolean = true, competitions: Boolean = false) {
        if (competitions) {
            (listener as? MainActivity)?.expandAppToolbar(!show)
        } else {
            (listener as? MainActivity)?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(!show, true)
        }
        if (competitions) {
            isShowingCompetitionsPanel = show
            view?.findViewById<ConstraintLayout>(R.id.competitionsContainerView)!!.visibility = if (show) View.VISIBLE else View.INVISIBLE
            // syncState is called on all four selectors whether the competition panel opens or
            // closes.
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.syncState()
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.syncState()
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.syncState()
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.syncState()
        } else {
            isShowingSearchPanel = show
            view?.findViewById<ConstraintLayout>(R.id.searchContainerView)!!.visibility = if (show) View.VISIBLE else View.INVISIBLE
            // Each opening starts from an empty query, with focus and the keyboard on the field
            // and the previous results cleared.
            if (show) {
                (view?.findViewById(R.id.searchEditText) as EditText).setText("")
                (view?.findViewById(R.id.searchEditText) as EditText).requestFocus()
                (view?.findViewById(R.id.searchEditText) as EditText).showKeyboard()
                (view?.findViewById<RecyclerView>(R.id.searchRecyclerView)!!.adapter as? SearchFavouritesAdapter)?.clearEntities()
            }
        }
        val intent = Intent("showingFavouritesSearch")
        intent.putExtra("show", show)
        LocalBroadcastManager.getInstance(listener!! as Context).sendBroadcast(intent)
    }

    /**
     * Sends the query to the view model search that matches searchingType. Competition and any
     * other value send nothing.
     */
    private fun search(textToFind: String) {
        when (searchingType) {
            SubscribableEntity.Team -> {
                viewModel.searchTeams(textToFind)
            }
            SubscribableEntity.Club -> {
                viewModel.searchClubs(textToFind)
            }
            SubscribableEntity.Player -> {
                viewModel.searchPlayers(textToFind)
            }
            else -> {

            }
        }
    }

    /**
     * The subscribe request is sent only when the user confirms in the dialog (see
     * confirmTeamSubscription); cancel does nothing. The club, player and competition versions
     * follow the same pattern.
     */
    internal fun sureToSubscribeToTeam(team: SearchTeam) {
        if (listener is Activity) {
            val activity = listener as Activity
            // activity is captured before the launch, so the confirm dialog still uses it even if
            // listener is cleared before the coroutine runs on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                confirmTeamSubscription(activity, team)
            }
        }
    }

    internal fun sureToSubscribeToClub(club: SearchClub) {
        if (listener is Activity) {
            val activity = listener as Activity
            GlobalScope.launch(Dispatchers.Main) {
                confirmClubSubscription(activity, club)
            }
        }
    }

    internal fun sureToSubscribeToPlayer(player: SearchPlayer) {
        if (listener is Activity) {
            val activity = listener as Activity
            GlobalScope.launch(Dispatchers.Main) {
                confirmPlayerSubscription(activity, player)
            }
        }
    }

    /**
     * The confirm action dereferences the selected group with !!, relying on the check made in
     * the subscribe button listener.
     */
    private fun sureToSubscribeToCompetition() {
        if (listener is Activity) {
            val activity = listener as Activity
            GlobalScope.launch(Dispatchers.Main) {
                confirmCompetitionSubscription(activity)
            }
        }
    }

    //endregion

    //region Competition Select Management

    private fun initCompetitions() {
        // The selector views are wired to this fragment at most once per fragment view. The
        // selection reset below runs on every call.
        if (!competitionsAlreadyInit) {
            // Set before the wiring below, so this block runs at most once until onDestroyView
            // resets it.
            competitionsAlreadyInit = true

            // Both row heights are read here. seasons and modalities are filled on an IO thread.
            // Until that work finishes they stay null, and any height computed from them in
            // opened() uses those values.
            itemHeight = resources.getDimensionPixelSize(R.dimen.competition_selector_item_height)
            recyclerItemHeight = resources.getDimensionPixelSize(R.dimen.competition_selector_recycler_item_height)
            GlobalScope.launch(Dispatchers.IO) {
                seasons = RestRepository.getInstance().seasons
                modalities = RestRepository.getInstance().modalities
            }

            // Each selector is bound to this fragment with its own type. That type is what opened,
            // closed and cannotOpen later receive to tell which selector called.
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!
                .initialSetup(this, CompetitionSelectorItemType.MODALITY)

            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!
                .initialSetup(this, CompetitionSelectorItemType.GROUP)

            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!
                .initialSetup(this, CompetitionSelectorItemType.PHASE)

            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!
                .initialSetup(this, CompetitionSelectorItemType.COMPETITION)
        }

        // selectedSeason is deliberately left out. If the current season equals it, seasonSelected
        // below skips its own reset, and these lines have already cleared the selections and
        // lists.
        selectedModality = null
        selectedCompetition = null
        selectedPhase = null
        selectedGroup = null
        competitions = null
        phases = null
        groups = null

        // If RestRepository has no current season, no season is selected and no competitions are
        // loaded until the user picks one.
        RestRepository.getInstance().currentSeason()?.let { currentSeason ->
            seasonSelected(currentSeason, "")
        }
        // The modalities selector offers the modalities the initial data brought.
        RestRepository.getInstance().modalities?.let { modalities ->
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.goOnWithModalities(modalities)
        }
    }

    /**
     * First collapses any expanded selector, then expands the opened one to the collapsed height
     * plus one row per loaded entry. For example, with itemHeight 48, recyclerItemHeight 40 and 3
     * phases, the target is 48 + 3 × 40 = 168 px. A null list counts as 0 rows. For SEASON no view
     * is found, so nothing expands.
     */
    override fun opened(type: CompetitionSelectorItemType) {
        hideAll(
            completion = {
                // Expand the opened selector so that all of its options fit
                val itemView = when (type) {
                    CompetitionSelectorItemType.MODALITY -> view?.findViewById<View>(R.id.favouriteModalitiesSelectorItem)
                    CompetitionSelectorItemType.COMPETITION -> view?.findViewById<View>(R.id.favouriteCompetitionsSelectorItem)
                    CompetitionSelectorItemType.PHASE -> view?.findViewById<View>(R.id.favouritePhasesSelectorItem)
                    CompetitionSelectorItemType.GROUP -> view?.findViewById<View>(R.id.favouriteGroupsSelectorItem)
                    else -> null
                }
                val count = when (type) {
                    CompetitionSelectorItemType.MODALITY -> modalities?.size
                    CompetitionSelectorItemType.COMPETITION -> competitions?.size
                    CompetitionSelectorItemType.PHASE -> phases?.size
                    CompetitionSelectorItemType.GROUP -> groups?.size
                    else -> null
                } ?: 0
                itemView?.let { showOrHide(type, it, itemHeight + count * recyclerItemHeight) }
            }
        )
    }

    /**
     * Animates the named selector back to the collapsed itemHeight and tells it to close. SEASON
     * and any other type are ignored.
     */
    override fun closed(type: CompetitionSelectorItemType) {
        when(type) {
            CompetitionSelectorItemType.MODALITY -> {
                showOrHide(type,
                    this.view?.findViewById<View>(R.id.favouriteModalitiesSelectorItem)!!,
                    itemHeight
                )
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.close()
            }
            CompetitionSelectorItemType.COMPETITION -> {
                showOrHide(type,
                    this.view?.findViewById<View>(R.id.favouriteCompetitionsSelectorItem)!!,
                    itemHeight
                )
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.close()
            }
            CompetitionSelectorItemType.PHASE -> {
                showOrHide(type,
                    this.view?.findViewById<View>(R.id.favouritePhasesSelectorItem)!!,
                    itemHeight
                )
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.close()
            }
            CompetitionSelectorItemType.GROUP -> {
                showOrHide(type,
                    this.view?.findViewById<View>(R.id.favouriteGroupsSelectorItem)!!,
                    itemHeight
                )
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.close()
            }
            else -> {}
        }
    }

    /**
     * The message depends on whether the level's list is null (never loaded or cleared) or already
     * loaded. This when is an expression with no else branch, so adding a
     * CompetitionSelectorItemType entry requires a branch here before the code compiles.
     */
    override fun cannotOpen(type: CompetitionSelectorItemType) {
        if (listener is Activity) {
            DialogHelper.getInstance().showOKAlert(listener as Activity, R.string.ups, when(type) {
                CompetitionSelectorItemType.SEASON -> R.string.cannot_open_seasons
                CompetitionSelectorItemType.MODALITY -> R.string.cannot_open_modalities
                CompetitionSelectorItemType.COMPETITION -> if (competitions == null) R.string.no_competitions else R.string.cannot_open_competitions
                CompetitionSelectorItemType.PHASE -> if (phases == null) R.string.no_phases else R.string.cannot_open_phases
                CompetitionSelectorItemType.GROUP -> if (groups == null) R.string.no_groups else R.string.cannot_open_groups
            }, R.drawable.ic_warning_circle)
        }
    }

    /**
     * A different season clears the modality selector and every selector with a higher type value,
     * drops all lower selections and lists, and resets the subscribe button background. Picking
     * the same season again keeps them. Either way, competitions load once hideAll finishes: from
     * RestRepository's cache for that season when present, unfiltered, otherwise through the view
     * model with previous.
     */
    override fun seasonSelected(season: Season, previous: String) {
        if (season != selectedSeason) {
            clearAllValues(CompetitionSelectorItemType.MODALITY.value)
            selectedSeason = season
            selectedModality = null
            selectedCompetition = null
            selectedPhase = null
            selectedGroup = null
            competitions = null
            phases = null
            groups = null
            view?.findViewById<TextView>(R.id.subscribeToCompetitionTextView)!!.setBackgroundResource(R.drawable.bottom_light_radius_background)
        }

        hideAll(completion = {
            RestRepository.getInstance().competitions(season.identifier)?.let {
                competitionsRetrieved(it)
            } ?: run {
                viewModel.competitions(season.identifier, previous)
            }
        })
    }

    /**
     * The same reset one level lower. Competitions for the selected season are taken from the
     * cache or requested through the view model, and narrowed to this modality's identifier. With
     * no season selected nothing is loaded.
     */
    override fun modalitySelected(modality: Modality, previous: String) {
        if (modality != selectedModality) {
            clearAllValues(CompetitionSelectorItemType.COMPETITION.value)
            selectedModality = modality
            selectedCompetition = null
            selectedPhase = null
            selectedGroup = null
            competitions = null
            phases = null
            groups = null
            view?.findViewById<TextView>(R.id.subscribeToCompetitionTextView)!!.setBackgroundResource(R.drawable.bottom_light_radius_background)
        }

        hideAll(completion = {
            selectedSeason?.let {
                RestRepository.getInstance().competitions(it.identifier)?.let { competitions ->
                    competitionsRetrieved(competitions, modality.identifier)
                } ?: run {
                    viewModel.competitions(it.identifier, previous, modality.identifier)
                }
            }
        })
    }

    /**
     * Keeps season and modality, and clears phase and group when the competition changes. Phases
     * come from RestRepository for the season and competition, or through the view model when not
     * cached. Nothing loads without a selected season.
     */
    override fun competitionSelected(competition: Competition, previous: String) {
        if (competition != selectedCompetition) {
            clearAllValues(CompetitionSelectorItemType.PHASE.value)
            selectedCompetition = competition
            selectedPhase = null
            selectedGroup = null
            phases = null
            groups = null
            view?.findViewById<TextView>(R.id.subscribeToCompetitionTextView)!!.setBackgroundResource(R.drawable.bottom_light_radius_background)
        }

        hideAll(completion = {
            selectedSeason?.let {
                RestRepository.getInstance().phases(it.identifier, competition.identifier)?.let { phases ->
                    phasesRetrieved(phases)
                } ?: run {
                    viewModel.phases(it.identifier, competition.identifier, previous)
                }
            }
        })
    }

    /**
     * Clears only the group. Groups need both a selected season and a selected competition, and
     * the phase comes from the argument.
     */
    override fun phaseSelected(phase: Phase, previous: String) {
        if (phase != selectedPhase) {
            clearAllValues(CompetitionSelectorItemType.GROUP.value)
            selectedPhase = phase
            selectedGroup = null
            groups = null
            view?.findViewById<TextView>(R.id.subscribeToCompetitionTextView)!!.setBackgroundResource(R.drawable.bottom_light_radius_background)
        }

        hideAll(completion = {
            selectedSeason?.let {
                selectedCompetition?.let { selectedCompetition ->
                    RestRepository.getInstance().groups(it.identifier, selectedCompetition.identifier, phase.identifier)?.let { groups ->
                        groupsRetrieved(groups)
                    } ?: run {
                        viewModel.groups(it.identifier, selectedCompetition.identifier, phase.identifier, previous)
                    }
                }
            }
        })
    }

    /**
     * The last level, so nothing is loaded. The group is stored at once without waiting for the
     * collapse animation, and the subscribe button's check passes once season, competition and
     * phase are set as well.
     */
    override fun groupSelected(group: Group, previous: String) {
        hideAll(completion = {})
        selectedGroup = group
        view?.findViewById<TextView>(R.id.subscribeToCompetitionTextView)!!.setBackgroundResource(R.drawable.bottom_light_radius_background)
    }

    /**
     * Calls clearIfNeeded on every selector whose type value is at least typeValue. seasonSelected
     * passes MODALITY's value, reaching the modality selector and every selector valued at or
     * above it. phaseSelected passes GROUP's, reaching only selectors valued at or above GROUP.
     */
    private fun clearAllValues(typeValue: Int) {
        if (typeValue <= CompetitionSelectorItemType.MODALITY.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.clearIfNeeded()
        }
        if (typeValue <= CompetitionSelectorItemType.COMPETITION.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.clearIfNeeded()
        }
        if (typeValue <= CompetitionSelectorItemType.PHASE.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.clearIfNeeded()
        }
        if (typeValue <= CompetitionSelectorItemType.GROUP.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.clearIfNeeded()
        }
    }

    /**
     * Collapses at most one expanded selector, checking competition, phase and group in that
     * order; the modality selector is not checked. A selector counts as expanded when its
     * layoutParams.height differs from the collapsed dimension. completion runs when that collapse
     * animation ends, or immediately if none was expanded, so work passed in starts only after the
     * collapse.
     */
    private fun hideAll(completion: () -> Unit) {
        // The same dimension as itemHeight, read here directly so hideAll does not rely on
        // initCompetitions having set the field.
        val finalSize = resources.getDimensionPixelSize(R.dimen.competition_selector_item_height)
        view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.layoutParams.height
        var anyOpened = false
        if (view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.layoutParams.height != finalSize) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.close()
            showOrHide(
                CompetitionSelectorItemType.COMPETITION,
                this.view?.findViewById<View>(R.id.favouriteCompetitionsSelectorItem)!!,
                finalSize,
                completion
            )
            anyOpened = true
        } else if (view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.layoutParams.height != finalSize) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.close()
            showOrHide(
                CompetitionSelectorItemType.PHASE,
                this.view?.findViewById<View>(R.id.favouritePhasesSelectorItem)!!,
                finalSize,
                completion
            )
            anyOpened = true
        } else if (view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.layoutParams.height != finalSize) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.close()
            showOrHide(
                CompetitionSelectorItemType.GROUP,
                this.view?.findViewById<View>(R.id.favouriteGroupsSelectorItem)!!,
                finalSize,
                completion
            )
            anyOpened = true
        }
        if (!anyOpened) {
            completion()
        }
    }

    /**
     * Animates the view's layout height from its current measured height to `to` over 350 ms,
     * writing layoutParams.height on every frame. completion is invoked from onAnimationEnd, after
     * which the selector panel scrolls to the row of type (ShowOrHideAnimatorListener).
     */
    internal fun showOrHide(
        type: CompetitionSelectorItemType,
        view: View,
        to: Int,
        completion: (() -> Unit)? = null) {
        // Starts from measuredHeight, the height from the last layout pass, not from
        // layoutParams.height. For example, with the sizes used in opened, 168 → 48 collapses a
        // three-row selector.
        val animator = ValueAnimator.ofInt(view.measuredHeight, to)

        animator.addListener(ShowOrHideAnimatorListener(completion, this, type))

        animator.addUpdateListener {
            val layoutParams: ViewGroup.LayoutParams = view.layoutParams
            // animatedValue is an Int because the animator was built with ofInt. Reassigning
            // layoutParams makes the view request a new layout on every frame, which is what makes
            // the height change visible.
            layoutParams.height = (it.animatedValue as Int)
            view.layoutParams = layoutParams
        }

        animator.duration = 350
        animator.start()
    }

    /**
     * Turns on the spinner for every selector whose type value is at least typeValue, the same
     * threshold rule as clearAllValues.
     */
    private fun showLoading(typeValue: Int) {
        if (typeValue <= CompetitionSelectorItemType.MODALITY.value) {
            (view?.findViewById(R.id.favouriteModalitiesSelectorItem) as CompetitionSelectorItemView)
                .showLoading(true)
        }
        if (typeValue <= CompetitionSelectorItemType.COMPETITION.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!
                .showLoading(true)
        }
        if (typeValue <= CompetitionSelectorItemType.PHASE.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!
                .showLoading(true)
        }
        if (typeValue <= CompetitionSelectorItemType.GROUP.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!
                .showLoading(true)
        }
    }

    /**
     * The counterpart of showLoading: switches the spinner off for the same set of selectors.
     */
    private fun hideLoading(typeValue: Int) {
        if (typeValue <= CompetitionSelectorItemType.MODALITY.value) {
            (view?.findViewById(R.id.favouriteModalitiesSelectorItem) as CompetitionSelectorItemView)
                .showLoading(false)
        }
        if (typeValue <= CompetitionSelectorItemType.COMPETITION.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!
                .showLoading(false)
        }
        if (typeValue <= CompetitionSelectorItemType.PHASE.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!
                .showLoading(false)
        }
        if (typeValue <= CompetitionSelectorItemType.GROUP.value) {
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!
                .showLoading(false)
        }
    }

    /**
     * Stores the competitions to offer, filtered by modalityId when one is given. For example, if
     * 3 of 10 competitions match, competitions holds those 3 and the selector expands to
     * itemHeight + 3 × recyclerItemHeight. filter never returns null, so the ?: fallback applies
     * only when modalityId is null. A single competition is handed to the selector without
     * expanding it. A filter that matches nothing stores an empty list, reopens the modality
     * selector and shows cannot_open_competitions.
     */
    private fun competitionsRetrieved(competitions: List<Competition>, modalityId: String? = null) {
        this.competitions = modalityId?.let {
            competitions.filter { it.modalityId == modalityId }
        } ?: competitions
        this.competitions?.let {
            if ((modalityId != null && it.isNotEmpty()) || modalityId == null) {
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.goOnWithCompetitions(it)
                if (it.size > 1) {
                    showOrHide(
                        CompetitionSelectorItemType.COMPETITION,
                        this.view?.findViewById<View>(R.id.favouriteCompetitionsSelectorItem)!!,
                        itemHeight + it.size * recyclerItemHeight
                    )
                    view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.open()
                }
            } else {
                showOrHide(
                    CompetitionSelectorItemType.MODALITY,
                    this.view?.findViewById<View>(R.id.favouriteModalitiesSelectorItem)!!,
                    itemHeight + (modalities?.size ?: 0) * recyclerItemHeight
                )
                view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.open()
                Toast.makeText(context, R.string.cannot_open_competitions, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * An empty list is stored as empty, not null, so cannotOpen then shows cannot_open_phases
     * rather than no_phases. Only a list with more than one phase expands and opens the selector.
     */
    private fun phasesRetrieved(phases: List<Phase>) {
        this.phases = phases
        view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.goOnWithPhases(phases)
        if (phases.size > 1) {
            showOrHide(
                CompetitionSelectorItemType.PHASE,
                this.view?.findViewById<View>(R.id.favouritePhasesSelectorItem)!!,
                itemHeight + phases.size * recyclerItemHeight
            )
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.open()
        }
    }

    /**
     * Same rules as phasesRetrieved, for groups. A single group is handed to the selector without
     * expanding it, and an empty list later leads cannotOpen to show cannot_open_groups.
     */
    private fun groupsRetrieved(groups: List<Group>) {
        this.groups = groups
        view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.goOnWithGroups(groups)
        if (groups.size > 1) {
            showOrHide(
                CompetitionSelectorItemType.GROUP,
                this.view?.findViewById<View>(R.id.favouriteGroupsSelectorItem)!!,
                itemHeight + groups.size * recyclerItemHeight
            )
            view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem)!!.open()
        }
    }

    //endregion

    interface FavouritesFragmentInteractionListener

    /**
     * The competition panel is checked before the search panel, so only one panel closes per
     * press. Closing either returns false. true is returned only when neither panel is VISIBLE.
     */
    override fun onBackPressed(showingBack: Boolean): Boolean {
        return if (view?.findViewById<ConstraintLayout>(R.id.competitionsContainerView)!!.visibility == View.VISIBLE) {
            showSearching(false, true)
            false
        } else if (view?.findViewById<ConstraintLayout>(R.id.searchContainerView)!!.visibility == View.VISIBLE) {
            showSearching(false)
            false
        } else {
            true
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(favouriteIndex: Int) =
            FavouritesFragment().apply {
                // Stores the start page under initialFavouriteIndex, the key onCreate reads.
                // Fragment arguments survive recreation, so the index is kept when the fragment is
                // rebuilt.
                arguments = Bundle().apply {
                    putInt("initialFavouriteIndex", favouriteIndex)
                }
            }
    }
}
