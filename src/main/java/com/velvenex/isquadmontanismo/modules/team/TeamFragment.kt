/*
 * Shows one team for one season and keeps the host's shared views in step with it: the collapsing
 * header, the TabLayout and the favourite Lottie button. onActivityCreated ties five TeamViewModel
 * LiveData to observers. onResume asks for the team of currentSeasonId, and teamRetrieved fills
 * the header, favourite state, season picker and ViewPager. Picking another season changes
 * currentSeasonId and asks again. Follow taps end in a database insert or delete and a
 * "databaseItemsChanged" broadcast. A match tapped in the matches tab returns through
 * matchSelected and a preview request, plus a weather request where one applies, to previewOK on
 * that tab.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flaviofaria.kenburnsview.KenBurnsView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.SubscribeToEntityResponse
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamPlayerSeason
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.helpers.smallYears
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shows one team: its header in the host's collapsing toolbar (name, season, shield and the follow
 * button), the season picker and the five tabs of TeamFragmentAdapter in the host's TabLayout. It
 * needs a "teamDetails" map argument (keys "teamId", "teamName", "teamImage"), so build it with
 * newInstance.
 */
class TeamFragment : BaseFragment() {
    /**
     * Has no methods. It only marks valid hosts for the check in onAttach.
     */
    interface TeamFragmentInteractionListener

    /**
     * Set in onActivityCreated. onResume and every observer use it, so none of them may run before
     * that.
     */
    lateinit var viewModel: TeamViewModel
    /**
     * The host activity, from onAttach until onDetach. The (listener as? ...) blocks do nothing
     * once it is null, but the broadcast methods cast it directly and so need it set.
     */
    private var listener: TeamFragmentInteractionListener? = null
    /**
     * Read from the arguments in onCreate; a missing or mistyped map fails there.
     */
    lateinit var teamDetails: HashMap<String, String>
    /**
     * The season whose team is shown. It starts from the repository's active season id, then the
     * current season's id, and is empty if neither exists. After that only the season picker
     * changes it.
     */
    private lateinit var currentSeasonId: String
    /**
     * The last team loaded, replaced by each teamRetrieved.
     */
    private var team: Team? = null
    /**
     * Rebuilt on each teamRetrieved. Its own callback moves its currentSeason to the newly picked
     * season.
     */
    private var seasonsAdapter: TeamPlayerSeasonsAdapter? = null

    /**
     * Starts false, so the first tap on the seasons button applies fragment_team_opened.
     */
    private var isSeasonsOpened = false

    /**
     * True while the favourite Lottie view's speed is negated by an unfollow.
     */
    var isAnimationReversed = false

    /**
     * The match of the matches tab whose preview is being requested, and its row there. Set before
     * each preview request; the preview and weather observers read them back.
     */
    private var requestingPreviewMatch: Match? = null
    /**
     * The row that gets previewOK once the preview, and any weather, arrive.
     */
    private var requestingPreviewPosition = 0
    /**
     * The preview held while its weather is fetched, for weatherObserver to pass on.
     */
    private var requestingPreview: MatchPreview? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TeamFragmentInteractionListener) {
            listener = context
        } else {
            // A host without the marker interface fails on attach rather than at the first
            // broadcast.
            throw RuntimeException("$context must implement TeamFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        // Tells the host that the team screen is now showing.
        intent.putExtra("type", FragmentType.Team)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun themeManagement() {
        (listener as? Context)?.also {
            // Colours the season label and the seasons button by theme: tint for the text and the
            // icon, section for the button's background. requireView is used, so this must run
            // while the view exists.
            val tint = ContextCompat.getColor(it, if (ThemeHelper.isDark(it)) R.color.almostGray else R.color.almostBlack)
            val section = ContextCompat.getColor(it, if (ThemeHelper.isDark(it)) R.color.lighterAlmostBlack else R.color.darkerAlmostGray)
            requireView().findViewById<TextView>(R.id.otherSeasonsTextView).setTextColor(tint)
            DrawableCompat.setTint(requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).drawable, tint)
            requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).backgroundTintList = ColorStateList.valueOf(section)
        }
    }

    /**
     * This screen hides the host's help button and, below, shows its back button.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * From here on the listener-based blocks do nothing, and the broadcast methods must not be
     * called.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * The observers follow the fragment's lifecycle, not the view's, so they stay registered
     * across view recreation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(TeamViewModel::class.java)
        viewModel.teamLiveData.observe(this, teamObserver)
        viewModel.subscribeToTeamLiveData.observe(this, subscribeToTeamObserver)
        viewModel.unsubscribeToTeamLiveData.observe(this, unsubscribeToTeamObserver)
        viewModel.previewLiveData.observe(this, previewObserver)
        viewModel.weatherLiveData.observe(this, weatherObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        teamDetails = arguments?.getSerializable(TEAM_DETAILS) as? HashMap<String, String>
            ?: throw IllegalArgumentException("TeamFragment necesita details válido")
        // With no active season id and a current season "7", the team loads for "7"; with neither,
        // currentSeasonId stays empty.
        currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: RestRepository.getInstance().currentSeason()?.identifier ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs are this screen's pages, shown in the host's TabLayout.
        (listener as? Activity)?.findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(view.findViewById(R.id.teamViewPager))
        setUpListeners()
    }

    /**
     * The TabLayout belongs to the host, so the tabs this fragment added go with its view.
     */
    override fun onDestroyView() {
        (listener as? Activity)?.findViewById<TabLayout>(R.id.tabLayout)?.let {
            // Unlinking the pager and clearing the tabs keeps the host's TabLayout from pointing
            // at this fragment's destroyed pager.
            it.setupWithViewPager(null)
            it.removeAllTabs()
        }
        super.onDestroyView()
    }

    /**
     * The seasons button opens and closes the seasons panel, as on the player's screen.
     */
    private fun setUpListeners() {
        // Each tap applies the opposite constraint set to teamContainerView and flips
        // isSeasonsOpened. First tap: the flag is false, so fragment_team_opened is applied, the
        // icon becomes ic_arrow_up and the flag turns true. The next tap applies
        // fragment_team_closed with ic_arrow_down.
        requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).setOnClickListener {
            (listener as? Context)?.also {
                val set = ConstraintSet()
                set.clone(it, if (isSeasonsOpened) R.layout.fragment_team_closed else R.layout.fragment_team_opened)
                val transition = ChangeBounds()
                // A 350 ms bounds change that overshoots a little (tension 0.8) before settling.
                transition.duration = 350
                transition.interpolator = OvershootInterpolator(0.8f)
                // The transition must begin before applyTo so the constraint change is animated
                // instead of jumping.
                TransitionManager.beginDelayedTransition(requireView().findViewById<ViewGroup>(R.id.teamContainerView), transition)
                set.applyTo(requireView().findViewById(R.id.teamContainerView))

                requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton)
                    .setImageResource(if (isSeasonsOpened) R.drawable.ic_arrow_down else R.drawable.ic_arrow_up)
                // setImageResource replaces the drawable, so the theme tint is set again on the
                // new one.
                DrawableCompat.setTint(requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).drawable,
                    ContextCompat.getColor(it, if (ThemeHelper.isDark(it)) R.color.almostGray else R.color.almostBlack))
                isSeasonsOpened = !isSeasonsOpened
            }
        }
    }

    /**
     * Loads the team of the season shown on every resume, and sets the host's header from the
     * arguments meanwhile.
     */
    override fun onResume() {
        super.onResume()
        // A missing teamId is sent as an empty id. Every return to the screen reloads the team
        // and, through teamRetrieved, the favourite state and the tabs.
        viewModel.team(teamDetails["teamId"] ?: "", currentSeasonId)

        (listener as? Activity)?.also { activity ->
            activity.findViewById<TextView>(R.id.collapsingCenterTextView)?.text = header(teamDetails["teamName"] ?: "")

            // Non-http values, and shields with no image ("sinescudo"), show the bundled shield.
            val picture = teamDetails["teamImage"] ?: ""
            // Both header images show a bundled shield while loading and on error. The toolbar
            // image is centre-cropped and the small centre image circle-cropped.
            val collapsingRequestOptions = RequestOptions().error(R.drawable.default_team).placeholder(R.drawable.default_team).centerCrop()
            val onScrollRequestOptions = RequestOptions().error(R.drawable.default_team_circular).placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())
            // An http address without "sinescudo" is loaded into both images. An address
            // containing "sinescudo" gets the defaults, the same as a value that does not start
            // with http.
            if (picture.startsWith("http") && !picture.contains("sinescudo")) {
                activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView)?.let { Glide.with(this).load(picture).apply(collapsingRequestOptions).into(it) }
                activity.findViewById<ImageView>(R.id.collapsingCenterImageView)?.let { Glide.with(this).load(picture).apply(onScrollRequestOptions).into(it) }
            } else {
                activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView)?.let { Glide.with(this).load(R.drawable.default_team).apply(collapsingRequestOptions).into(it) }
                // The fallback circular shield is loaded as it is, with no request options.
                activity.findViewById<ImageView>(R.id.collapsingCenterImageView)?.let { Glide.with(this).load(R.drawable.default_team_circular).into(it) }
            }
        }
    }

    /**
     * "Team · 22-23": the name, then the season shown with two-digit years.
     */
    private fun header(teamName: String) = String.format(resources.getString(R.string.team_header), teamName,
        (seasons().firstOrNull { it.identifier == currentSeasonId }?.name ?: RestRepository.getInstance().activeSeason()
        ?: RestRepository.getInstance().currentSeason()?.name ?: "").smallYears())

    /**
     * The seasons the app knows, as the season picker lists them.
     */
    private fun seasons() = RestRepository.getInstance().seasons?.map { TeamPlayerSeason(it.identifier, it.name) } ?: emptyList()

    /**
     * The observers are fields, so the same instances are the ones registered in
     * onActivityCreated.
     */
    private val teamObserver = Observer<Resource<Team>> { onTeamResource(it) }

    /**
     * LOADING covers the screen with the loader. ERROR offers a retry of the same team and season,
     * and otherwise broadcasts "backToRoot".
     */
    private fun onTeamResource(resource: Resource<Team>) {
        (listener as? Activity)?.also { activity ->
            when (resource.status) {
                // The loader covers teamContainerView while the team loads; SUCCESS and ERROR both
                // hide it first.
                Resource.Status.LOADING -> showLottieLoading(activity, requireView().findViewById(R.id.teamContainerView))
                Resource.Status.SUCCESS -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.teamContainerView), false)
                    // SUCCESS is taken to carry a team; the !! throws if its data is null.
                    teamRetrieved(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.teamContainerView), false)
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
                        auxText = ErrorHelper.teamError(null),
                        retry = { viewModel.team(teamDetails["teamId"] ?: "", currentSeasonId) },
                        cancelText = null,
                        cancel = { LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("backToRoot")) })
                }
            }
        }
    }

    /**
     * Keeps the team, shows whether it is followed, fills the season picker and (re)builds the
     * tabs on the same page as before.
     */
    private fun teamRetrieved(team: Team) {
        this.team = team

        (listener as? Activity)?.also { activity ->
            activity.findViewById<TextView>(R.id.collapsingCenterTextView)?.text = header(team.name())

            // A followed team is one saved in the favourites database; its end frame shows it
            // without animating.
            val favouriteView = activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView)
            favouriteView?.let {
                // The check runs on the main dispatcher. Progress 1.0 puts the animation on its
                // end frame (followed) and 0.0 on its first frame.
                GlobalScope.launch(Dispatchers.Main) {
                    // A team identifier that is not a number counts as not followed.
                    val identifier = team.identifier.toLongOrNull()
                    it.progress = if (identifier != null && DatabaseRepository(activity).isNotifyingTeam(identifier)) 1.0f else 0.0f
                }
                // Each tap asks the database again rather than trusting the button's frame. It
                // then unfollows by the identifier string, or follows with the whole team.
                it.setOnClickListener {
                    GlobalScope.launch(Dispatchers.Main) {
                        val identifier = team.identifier.toLongOrNull()
                        if (identifier != null && DatabaseRepository(activity).isNotifyingTeam(identifier)) {
                            viewModel.unsubscribeToTeam(team.identifier)
                        } else {
                            viewModel.subscribeToTeam(team)
                        }
                    }
                }
            }

            // The picker lists every season the repository knows and is given currentSeasonId as
            // the season shown.
            val seasons = seasons()
            // With no known seasons the seasons button is hidden and no picker is built.
            if (seasons.isNotEmpty()) {
                requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).show()
                requireView().findViewById<RecyclerView>(R.id.otherSeasonsRecyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                // Picking a season closes the panel; another season than the one shown reloads
                // the team for it.
                seasonsAdapter = TeamPlayerSeasonsAdapter(activity, seasons, currentSeasonId) {
                    // performClick runs the same toggle, so the panel the user picked from closes.
                    requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).performClick()
                    // Picking season "8" while "7" shows closes the panel, moves currentSeasonId
                    // and the adapter's currentSeason to "8" and reloads. Picking "7" again only
                    // closes the panel.
                    if (it.identifier != currentSeasonId) {
                        currentSeasonId = it.identifier
                        seasonsAdapter?.currentSeason = currentSeasonId
                        viewModel.team(team.identifier, currentSeasonId)
                    }
                }
                requireView().findViewById<RecyclerView>(R.id.otherSeasonsRecyclerView).adapter = seasonsAdapter
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.seasonsFloatingButton).hide()
            }

            requireView().findViewById<ViewPager>(R.id.teamViewPager).let { viewPager ->
                val page = viewPager.currentItem
                // A new adapter would reset the pager to page 0, so the page shown before is
                // restored. On the matches tab (page 2), a season change stays on page 2.
                viewPager.adapter = TeamFragmentAdapter(activity, childFragmentManager, team)
                viewPager.currentItem = page
            }
        }
    }

    /**
     * Follow and unfollow use separate LiveData, each with its own observer and alerts.
     */
    private val subscribeToTeamObserver = Observer<Resource<SubscribeToEntityResponse>> { onSubscribeResource(it) }

    /**
     * Following: on success the team is saved as a FavouriteTeam before the alert, whose button
     * broadcasts "databaseItemsChanged" and plays the favourite animation forward.
     */
    private fun onSubscribeResource(resource: Resource<SubscribeToEntityResponse>) {
        (listener as? Activity)?.also { activity ->
            when (resource.status) {
                // showLoadingAlert with true shows the loading alert and with false hides it; both
                // later branches hide it first.
                Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, true)
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
                    // The saved favourite is built from teamToSubscribe, the team the view model
                    // kept for this request, not from the team field.
                    DatabaseRepository(activity).insert(FavouriteTeam(viewModel.teamToSubscribe))
                    DialogHelper.getInstance().showOKAlert(activity, R.string.subscription_changed_title, R.string.subscribed_to_team, R.drawable.ic_favourite_team, null, {
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
                        activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView)?.let {
                            // After an unfollow the speed is negative. Negating it back and
                            // clearing the flag, then setting speed 2, plays the animation forward
                            // at double speed.
                            if (isAnimationReversed) {
                                isAnimationReversed = false
                                it.reverseAnimationSpeed()
                            }
                            it.speed = 2f
                            it.playAnimation()
                        }
                    })
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
                    // The retry follows teamToSubscribe again; cancel only closes the error.
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
                        auxText = ErrorHelper.subscribeToEntityError(null, true),
                        retry = { viewModel.subscribeToTeam(viewModel.teamToSubscribe) },
                        cancelText = null, cancel = {})
                }
            }
        }
    }

    private val unsubscribeToTeamObserver = Observer<Resource<SubscribeToEntityResponse>> { onUnsubscribeResource(it) }

    /**
     * Unfollowing, mirroring following: the favourite is deleted by id and the animation plays in
     * reverse.
     */
    private fun onUnsubscribeResource(resource: Resource<SubscribeToEntityResponse>) {
        (listener as? Activity)?.also { activity ->
            when (resource.status) {
                Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, true)
                Resource.Status.SUCCESS -> {
                    DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
                    // The kept identifier is a string. One that is not a number deletes nothing,
                    // though the success alert still shows.
                    viewModel.teamToUnsubscribeId.toLongOrNull()?.let { DatabaseRepository(activity).deleteTeam(it) }
                    DialogHelper.getInstance().showOKAlert(activity, R.string.subscription_changed_title, R.string.unsubscribed_to_team, R.drawable.ic_favourite_team, null, {
                        LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("databaseItemsChanged"))
                        activity.findViewById<LottieAnimationView>(R.id.favouriteOrNotLottieAnimationView)?.let {
                            // Speed 2, then negated, gives -2, so the animation runs back to its
                            // first frame. The flag lets the next follow turn it forward again.
                            isAnimationReversed = true
                            it.speed = 2f
                            it.reverseAnimationSpeed()
                            it.playAnimation()
                        }
                    })
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(activity, R.string.loading, false)
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
                        auxText = ErrorHelper.subscribeToEntityError(null, false),
                        retry = { viewModel.unsubscribeToTeam(viewModel.teamToUnsubscribeId) },
                        cancelText = null, cancel = {})
                }
            }
        }
    }

    /**
     * A match tapped in the matches tab, at its row there. A preview already on the match is shown
     * at once; otherwise it is requested. A match with no identifier gets only a toast.
     */
    fun matchSelected(match: Match, position: Int) {
        val preview = match.preview
        when {
            // The preview already on the match goes to the tab together with the weather the match
            // carries.
            preview != null -> teamMatchesFragment()?.previewOK(position, preview, match.weatherDescription, match.weatherIcon)
            match.identifier != null -> {
                requestingPreviewMatch = match
                requestingPreviewPosition = position
                // A null groupId is sent as empty, and a missing or non-numeric matchDay as 0;
                // matchDay "12" is sent as 12.
                viewModel.preview(match.groupId ?: "", match.matchDay?.toIntOrNull() ?: 0, match.identifier)
            }
            else -> (listener as? Activity)?.let {
                Toast.makeText(it, it.getString(R.string.preview_not_available_still), Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The matches tab, when the pager has it.
     */
    private fun teamMatchesFragment(): TeamMatchesFragment? = view?.findViewById<ViewPager>(R.id.teamViewPager)?.let { viewPager ->
        viewPager.adapter?.instantiateItem(viewPager, MATCHES_PAGE) as? TeamMatchesFragment
    }

    /**
     * A preview with an AEMET code for a match still to come waits for its weather; any other is
     * shown at once. The row is refreshed on a later pass of the main loop, once the loading
     * alert is gone.
     */
    private val previewObserver = Observer<Resource<MatchPreview>> { resource ->
        (listener as? Activity)?.let { activity ->
            when (resource.status) {
                // This loading alert stays open through any weather request; only the final result
                // or an error closes it.
                Resource.Status.LOADING -> DialogHelper.getInstance().showLoadingAlert(activity, null, true)
                Resource.Status.SUCCESS -> {
                    val preview = resource.data!!
                    // With no requested match, the result is dropped.
                    val match = requestingPreviewMatch ?: return@let
                    val aemetCode = preview.aemetCode
                    // A preview with an AEMET code for a match dated tomorrow requests weather.
                    // The same preview for a past match, or for a match with no date, is shown at
                    // once without weather.
                    if (aemetCode != null && match.matchDate()?.after(Date()) == true) {
                        requestingPreview = preview
                        // The fourth argument is false when the preview's hour is null or
                        // "00:00:00", and true otherwise. The match day falls back to 0 as in
                        // matchSelected.
                        viewModel.weather(aemetCode, match, match.groupId ?: "",
                            preview.hour != null && preview.hour != "00:00:00", match.matchDay?.toIntOrNull() ?: 0)
                    } else {
                        DialogHelper.getInstance().showLoadingAlert(activity, null, false)
                        Handler(Looper.getMainLooper()).post { teamMatchesFragment()?.previewOK(requestingPreviewPosition, preview) }
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(activity, null, false)
                    // The retry replays the tap on the same match and row through matchSelected.
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
                        auxText = ErrorHelper.previewError(null),
                        retry = { requestingPreviewMatch?.let { matchSelected(it, requestingPreviewPosition) } },
                        cancelText = null, cancel = {})
                }
            }
        }
    }

    /**
     * The weather of the preview kept by previewObserver: description and icon.
     */
    private val weatherObserver = Observer<Resource<Pair<String, Int>>> { resource ->
        (listener as? Activity)?.let { activity ->
            when (resource.status) {
                // Nothing to show here: the loading alert opened for the preview is still up.
                Resource.Status.LOADING -> Unit
                Resource.Status.SUCCESS -> {
                    // Weather success closes the alert opened when the preview was requested.
                    DialogHelper.getInstance().showLoadingAlert(activity, null, false)
                    Handler(Looper.getMainLooper()).post {
                        // The kept preview goes to the kept row, with the weather pair split into
                        // description and icon.
                        teamMatchesFragment()?.previewOK(requestingPreviewPosition, requestingPreview, resource.data?.first, resource.data?.second)
                    }
                }
                Resource.Status.ERROR -> {
                    DialogHelper.getInstance().showLoadingAlert(activity, null, false)
                    ErrorManagementHelper.getInstance().manageError(activity, resource.exception,
                        auxText = ErrorHelper.previewError(null),
                        retry = { requestingPreviewMatch?.let { matchSelected(it, requestingPreviewPosition) } },
                        cancelText = null, cancel = {})
                }
            }
        }
    }

    companion object {
        /**
         * The argument key under which newInstance stores the map and onCreate reads it.
         */
        private const val TEAM_DETAILS = "teamDetails"

        /**
         * The matches tab's page in TeamFragmentAdapter.
         */
        private const val MATCHES_PAGE = 2

        /**
         * Stores the map as a Serializable under "teamDetails". The keys read are "teamId",
         * "teamName" and "teamImage".
         */
        fun newInstance(dict: HashMap<String, String>): TeamFragment {
            val fragment = TeamFragment()
            val args = Bundle()
            args.putSerializable(TEAM_DETAILS, dict)
            fragment.arguments = args
            return fragment
        }
    }
}
