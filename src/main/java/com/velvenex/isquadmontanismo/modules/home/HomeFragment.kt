/*
 * Runs the app's home screen: an ad carousel, rows of news and latest videos, and either a classic
 * home container or a tabbed buttons bar that lists the user's saved favourites from the local
 * database. The host activity must implement HomeFragmentInteractionListener. Its Context is used
 * for resources, preferences and local broadcasts, and navigation, ad, news, video and favourite
 * taps are handed to it. Broadcast receivers live from onCreateView to onDestroyView, and the two
 * LiveData observers are bound in onViewCreated. Each onResume rebuilds the home mode, restarts
 * the carousel timer and requests news and videos, and onPause stops the timer. Tab changes and
 * database changes arrive as local broadcasts and go to one loader per favourite type, which fills
 * the bar's list or shows its empty state.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarType
import com.velvenex.isquadmontanismo.custom.buttonbar.ButtonsBarView
import com.velvenex.isquadmontanismo.custom.carrousel.CarouselLayoutManager
import com.velvenex.isquadmontanismo.custom.carrousel.CarouselZoomPostLayoutListener
import com.velvenex.isquadmontanismo.custom.carrousel.CenterScrollListener
import com.velvenex.isquadmontanismo.custom.carrousel.DefaultChildSelectionListener
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.entities.Video
import com.velvenex.isquadmontanismo.entities.room.DatabaseEntity
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.helpers.grouplayoutmanager.StartSnapHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.android.synthetic.main.fragment_home.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Acts as the DatabaseEntitySelectionListener that the favourites adapters call back through
 * ddbbEntityClicked, and as the HelpFragmentInterface behind the help, back and index broadcasts
 * below.
 */
class HomeFragment : BaseFragment(), DatabaseEntitySelectionListener, HelpFragmentInterface {

    /**
     * Scoped to this fragment and created lazily, so the ViewModel is first built when
     * onViewCreated subscribes to its LiveData.
     */
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    /**
     * Each loader overwrites only its own field with the latest database read and then hands that
     * same list to the adapter, so these hold whatever each tab showed last.
     */
    private var favouriteTeams: List<FavouriteTeam>? = null
    private var favouriteShortcuts: List<FavouriteShortcut>? = null
    private var favouriteCompetitions: List<FavouriteCompetition>? = null
    private var favouritePlayers: List<FavouritePlayer>? = null
    private var favouriteClubs: List<FavouriteClub>? = null
    /**
     * Read once in onCreate and used by themeManagement to pick grey for dark themes and
     * near-black for light ones.
     */
    private var isDark: Boolean = false

    /**
     * Set in onAttach and cleared in onDetach. Most methods cast it to Context, Activity or
     * MainActivity, so after detach those safe casts yield null and the work is skipped.
     */
    internal var listener: HomeFragmentInteractionListener? = null

    /**
     * A fresh Timer is made on every carousel build in manageISpotSlider and cancelled in onPause.
     */
    private var iSpotTimer: Timer? = null
    /**
     * One shared instance, so it can be removed before being added again and repeated resumes do
     * not stack copies on the carousel.
     */
    private val iSpotScrollListener = CenterScrollListener()
    /**
     * Kept between builds so the previous center-item listener can be detached before a new one is
     * attached.
     */
    private var iSpotSelectionListener: DefaultChildSelectionListener? = null
    var iSpotClientData: ISpotClientDataResponse? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the interface; any other host fails right at attach time instead
        // of on the first forwarded tap.
        if (context is HomeFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement HomeFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        // Tells the host that the Home section is showing. The plain cast means this must run
        // between onAttach and onDetach, because a null listener cannot be cast to Context.
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Home)
        LocalBroadcastManager
            .getInstance(listener as Context)
            .sendBroadcast(intent)
    }

    override fun changeHelpVisibility() {
        // Asks the host to show its help control while Home is visible.
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager
            .getInstance(listener as Context)
            .sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        // Asks the host to hide its back control, since Home is not reached by going back.
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager
            .getInstance(listener as Context)
            .sendBroadcast(intent)
    }

    /**
     * Applies one colour to every decorative text, separator, icon tint and empty-state view. It
     * touches the view's synthetic fields, so it needs the inflated layout.
     */
    override fun themeManagement() {
        (listener as? Context)?.let {
            val colorAlmostGrey = ContextCompat.getColor(it, R.color.almostGray)
            val colorAlmostBlack = ContextCompat.getColor(it, R.color.almostBlack)

            newsDecorativeTextView.setTextColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            separatorView1.setBackgroundColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            separatorView3.setBackgroundColor(if (isDark) colorAlmostGrey else colorAlmostBlack)

            youtubeDecorativeTextView.setTextColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            separatorView.setBackgroundColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            verticalView1.setBackgroundColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            verticalView2.setBackgroundColor(if (isDark) colorAlmostGrey else colorAlmostBlack)

            DrawableCompat.setTint(classicHomeImageView11.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)
            DrawableCompat.setTint(classicHomeImageView12.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)
            DrawableCompat.setTint(classicHomeImageView13.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)

            DrawableCompat.setTint(classicHomeImageView21.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)
            DrawableCompat.setTint(classicHomeImageView22.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)
            DrawableCompat.setTint(classicHomeImageView23.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)

            newsEmptyTextView.setTextColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            DrawableCompat.setTint(newsEmptyImageView.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)

            latestYoutubeVideosEmptyTextView.setTextColor(if (isDark) colorAlmostGrey else colorAlmostBlack)
            DrawableCompat.setTint(latestYoutubeVideosEmptyImageView.drawable, if (isDark) colorAlmostGrey else colorAlmostBlack)

            // Same choice as the lines above, written with the condition negated: grey when dark,
            // near-black when light.
            buttonsBarView.setDarkMode(if (!isDark) colorAlmostBlack else colorAlmostGrey)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops callbacks and broadcasts from reaching an activity the
        // fragment has left.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (listener as? Context)?.let {
            // Registered here and removed in onDestroyView, so the receivers exist only while
            // buttonsBarView exists. Both of them read it directly.
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(buttonsBarItemWithContentsClicked, IntentFilter("buttonsBarItemWithContentsClicked"))
            LocalBroadcastManager.getInstance(it)
                .registerReceiver(refreshLocalDataReceiver, IntentFilter("databaseItemsChanged"))
        }
        // The layout is not attached to the container here; the fragment manager adds it.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        (listener as? Context)?.let {
            // Unregistering before super keeps the counts matched with onCreateView, so a
            // recreated view never ends up with two copies of the same receiver.
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(buttonsBarItemWithContentsClicked)
            LocalBroadcastManager.getInstance(it)
                .unregisterReceiver(refreshLocalDataReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. The data itself
        // is requested in onResume, after these subscriptions exist.
        viewModel.newsLiveData.observe(viewLifecycleOwner, newsObserver)
        viewModel.latestYoutubeVideos.observe(viewLifecycleOwner, latestYoutubeVideosObserver)
        // Views are configured before listeners are set; both rely on the layout inflated in
        // onCreateView.
        setUpViews()
        setUpListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (listener as? Context)?.let {
            // The theme is sampled once per fragment creation; a theme change while the fragment
            // lives is not picked up here.
            isDark = ThemeHelper.isDark(it)
        }
        (listener as? Activity)?.let { activity ->
            val shouldShowHelp = !getPrefs(activity).getBoolean("HomeFragmentHelpShowed", false)
            // The welcome dialog appears on every creation until the help sequence has finished
            // once. Pressing OK starts that sequence.
            if (shouldShowHelp) {
                DialogHelper.getInstance().showOKAlert(
                    activity,
                    R.string.welcome_title,
                    R.string.welcome_description
                ) {
                    helpPressed()
                }
            }
        }
    }

    /**
     * Runs only when the host is a MainActivity. The three targets, the toolbar navigation icon,
     * slidingRightButton and helpButton, are looked up in the activity's layout, not in this
     * fragment's view.
     */
    override fun helpPressed() {
        (listener as? MainActivity)?.let {
            val colorBlueSimple = ContextCompat.getColor(it, R.color.federationColorLighter)
            val colorAlmostBlack = ContextCompat.getColor(it, R.color.almostBlack)
            val colorBlack = ContextCompat.getColor(it, android.R.color.black)
            TapTargetSequence(it)
                .targets(
                    TapTarget.forToolbarNavigationIcon(
                        it.findViewById<Toolbar>(R.id.toolbar),
                        it.getString(R.string.home_help_1_title),
                        it.getString(R.string.home_help_1_description)
                    )
                        .outerCircleColorInt(colorBlueSimple)
                        .dimColorInt(colorAlmostBlack)
                        .textColorInt(colorBlack)
                        .descriptionTextColorInt(colorAlmostBlack),
                    TapTarget.forView(
                        it.findViewById<ImageView>(R.id.slidingRightButton),
                        it.getString(R.string.home_help_2_title),
                        it.getString(R.string.home_help_2_description)
                    )
                        .dimColorInt(colorAlmostBlack)
                        .outerCircleColorInt(colorBlueSimple)
                        .textColorInt(colorBlack)
                        .descriptionTextColorInt(colorAlmostBlack),
                    TapTarget.forView(
                        it.findViewById<ImageView>(R.id.helpButton),
                        it.getString(R.string.home_help_3_title),
                        it.getString(R.string.home_help_3_description)
                    ).dimColorInt(colorAlmostBlack)
                        .outerCircleColorInt(colorBlueSimple)
                        .textColorInt(colorBlack)
                        .descriptionTextColorInt(colorAlmostBlack)
                ).listener(object : TapTargetSequence.Listener {
                    // The flag is written only when the whole sequence ends. Because of
                    // continueOnCancel below, dismissing a target moves on to the next one, so the
                    // sequence can still reach this point.
                    override fun onSequenceFinish() {
                        // the help is shown only once
                        getPrefs(it).edit().putBoolean("HomeFragmentHelpShowed", true).apply()
                    }

                    // Individual steps and cancellations need no handling; only completion
                    // matters.
                    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

                    override fun onSequenceCanceled(lastTarget: TapTarget?) {}
                })
                .continueOnCancel(true)
                .start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so that preference changes made elsewhere, such as home mode, bar
        // order or stored ads, are applied when the user returns.
        setUpHomeMode()
        manageISpotSlider()
        viewModel.news()
        viewModel.latestYoutubeVideos()
    }

    override fun onPause() {
        super.onPause()
        // A cancelled Timer cannot be reused, which is why manageISpotSlider builds a new one on
        // the next resume.
        iSpotTimer?.cancel()
    }

    private fun setUpViews() {
        (listener as? Context)?.let {
            // The default banner, with a center crop and rounded corners, fills the no-ads
            // placeholder that stays visible while no ads are shown.
            Glide.with(it)
                .load(R.drawable.default_ispot_banner)
                .apply(
                    RequestOptions()
                        .transforms(
                            CenterCrop(),
                            RoundedCorners(it.resources.getDimensionPixelSize(R.dimen.default_corner_radius)),
                        )
                )
                .into(noISpotAdsImageView)
            // Disabling nested scrolling on the outer scroll view lets the horizontal lists inside
            // it scroll on their own.
            ViewCompat.setNestedScrollingEnabled(homeNestedScrollView, false)
            // Any fling listener is cleared first so the snap helper attaches to a list with none
            // set. The same is done for the videos list below.
            newsRecyclerView.onFlingListener = null
            val snapHelper = StartSnapHelper()
            snapHelper.attachToRecyclerView(newsRecyclerView)

            latestYoutubeVideosRecyclerView.onFlingListener = null
            val snapHelperLatestVideo = StartSnapHelper()
            snapHelperLatestVideo.attachToRecyclerView(latestYoutubeVideosRecyclerView)
        }
    }

    private fun setUpHomeMode() {
        (listener as? Activity)?.let {
            // Classic mode is assumed when the preference has never been written.
            val isClassicHomeModeActive = getPrefs(it).getBoolean("classicHomeMode", true)
            classicHomeContainerView.visibility = if (isClassicHomeModeActive) View.VISIBLE else View.GONE
            buttonsBarView.visibility = if (!isClassicHomeModeActive) View.VISIBLE else View.GONE

            // The screen height and width are read to size the buttons bar so it fits below the
            // fixed content.
            val display = it.windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val params = separatorView3.layoutParams as ConstraintLayout.LayoutParams
            if (!isClassicHomeModeActive) {
                // Integer arithmetic, evaluated left to right. With a 1080x1920 screen:
                // 1080*375/640 = 632. With a 144 px button and a 168 px action bar:
                // 1920-632-144-168 = 976, and 976*3/4 = 732.
                val maximumHeight = (outMetrics.heightPixels
                        - (outMetrics.widthPixels * 375/640)
                        - it.resources.getDimensionPixelOffset(R.dimen.default_button_height)
                        - ConstantsHelper.actionBarHeight(it)
                        ) * 3/4
                // The bar never exceeds the configured alternate height, and it shrinks to
                // maximumHeight on short screens.
                params.topMargin = min(it.resources.getDimensionPixelOffset(R.dimen.alternate_home_mode_height), maximumHeight)


                val buttonsBarViewLayoutParams = buttonsBarView.layoutParams
                // The buttons bar takes exactly the separator's top margin as its height, so the
                // two stay aligned.
                buttonsBarViewLayoutParams.height = params.topMargin
                buttonsBarView.layoutParams = buttonsBarViewLayoutParams

                // Both preferences are comma-separated lists. A missing value gives the
                // empty-string default, and splitting that yields a one-element list holding an
                // empty string, not an empty list.
                getPrefs(it).getString("buttonsBarOrder", "")?.let { buttonsBarOrder ->
                    val buttonsBarVector = getPrefs(it).getString("buttonsBarVector", "")
                    buttonsBarVector?.let { vector ->
                        val buttonsBarVectorList = vector.split(",")
                        val buttonsBarOrderList = buttonsBarOrder.split(",")
                        // setUp returns the first item, or null. When there is one, it gets focus
                        // and its list is loaded at once, so the bar never opens empty while data
                        // exists.
                        buttonsBarView.setUp(buttonsBarVectorList, buttonsBarOrderList)?.let { firstItem ->
                            buttonsBarView.focusIndexChanged(firstItem)
                            when (firstItem) {
                                ButtonsBarType.FavouriteTeams -> loadFavouriteTeams()
                                ButtonsBarType.Shortcuts -> loadShortcuts()
                                ButtonsBarType.FavouriteCompetitions -> loadFavouriteCompetitions()
                                ButtonsBarType.FavouritePlayers -> loadFavouritePlayers()
                                ButtonsBarType.FavouriteClubs -> loadFavouriteClubs()
                                else -> Unit //others not supported
                            }
                        }
                    }
                }
            } else {
                // Classic mode uses a fixed margin and leaves the buttons bar hidden.
                params.topMargin = it.resources.getDimensionPixelOffset(R.dimen.home_mode_height)
            }
            // The margin changes only take effect once the params object is assigned back to the
            // view.
            separatorView3.layoutParams = params
        }
    }

    private fun manageISpotSlider() {
        (listener as? Context)?.let {
            // The ads are stored in preferences as a JSON array of ISpotDirectAd. Malformed JSON
            // makes Gson throw during the parse below.
            val iSpotAdsJson = getPrefs(it).getString("iSpotMainAds", null)
            // With no stored ads, only the carousel is hidden; the placeholder container keeps its
            // current visibility.
            if (iSpotAdsJson == null) {
                iSpotRecyclerView.visibility = View.GONE
            } else {
                // The parsed list is captured by the adapter, the center-click listener and the
                // timer task, so all three index the same ads.
                val iSpotAds = Gson().fromJson(iSpotAdsJson, Array<ISpotDirectAd>::class.java).toMutableList()
                if (iSpotAds.size > 0) {
                    noISpotAdsContainerView.visibility = View.GONE

                    val carouselLayoutManager = CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true)
                    carouselLayoutManager.setPostLayoutListener(
                        CarouselZoomPostLayoutListener()
                    )
                    // No more than three ads are laid out at once, with zoom applied after layout
                    // by the post-layout listener.
                    carouselLayoutManager.setMaxVisibleItems(3)
                    iSpotRecyclerView.layoutManager = carouselLayoutManager
                    iSpotRecyclerView.setHasFixedSize(true)
                    // Tapping an ad in the adapter opens its link with a generic ACTION_VIEW
                    // intent, which is separate from the center-click path below.
                    iSpotRecyclerView.adapter = IspotAdapter(
                        it,
                        iSpotAds
                    ) { ad ->
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(ad.link)
                        startActivity(intent)
                    }
                    // Removing before adding keeps exactly one instance attached, however many
                    // times onResume rebuilds the carousel.
                    iSpotRecyclerView.removeOnScrollListener(iSpotScrollListener)
                    iSpotRecyclerView.addOnScrollListener(iSpotScrollListener)

                    // The old listener is detached before the new one is made, so a center tap
                    // fires adPressed only once.
                    iSpotSelectionListener?.let { iSpotRecyclerView.removeOnChildAttachStateChangeListener(it) }
                    iSpotSelectionListener = DefaultChildSelectionListener.initCenterItemListener(
                        object : DefaultChildSelectionListener.OnCenterItemClickListener {
                            override fun onCenterItemClicked(
                                recyclerView: RecyclerView,
                                carouselLayoutManager: CarouselLayoutManager,
                                v: View
                            ) {
                                // The child's layout position indexes straight into iSpotAds, and
                                // the matching ad goes to the host's adPressed.
                                val position = recyclerView.getChildLayoutPosition(v)
                                listener?.adPressed(iSpotAds[position])
                            }
                        }, iSpotRecyclerView, carouselLayoutManager
                    )
                    val iSpotTimerLocal = Timer()
                    iSpotTimer = iSpotTimerLocal
                    // A delay of 0 and a period of 7000 ms give an immediate first run and then
                    // one run every seven seconds. The task runs on the Timer's own thread, so the
                    // UI work is posted to the main thread, and activity and view may be null by
                    // then.
                    iSpotTimerLocal.schedule(object : TimerTask() {
                        override fun run() {
                            // moves the carousel to the next ad
                            activity?.runOnUiThread {
                                // The next position wraps around: with 3 ads and center item 2,
                                // (2+1)%3 = 0, back to the first ad.
                                val nextPosition = (carouselLayoutManager.centerItemPosition + 1) % iSpotAds.size
                                view?.iSpotRecyclerView?.smoothScrollToPosition(nextPosition)
                            }
                        }
                    }, 0, 7000)
                } else {
                    iSpotRecyclerView.visibility = View.GONE
                }
            }
        }
    }

    private fun setUpListeners() {
        // Each icon asks the host to open a fixed FragmentType; the fragment itself does not
        // navigate.
        icon1.setOnClickListener {
            listener?.loadHomeFragment(FragmentType.pruebas)
        }
        icon2.setOnClickListener {
            listener?.loadHomeFragment(FragmentType.Senderos)
        }
        icon3.setOnClickListener {
            listener?.loadHomeFragment(FragmentType.Settings)
        }
        icon4.setOnClickListener {
            listener?.loadHomeFragment(FragmentType.Twitter)
        }
        icon5.setOnClickListener {
            listener?.loadHomeFragment(FragmentType.Contact)
        }
        icon6.setOnClickListener {
            listener?.loadHomeFragment(FragmentType.Notifications)
        }
    }

    /**
     * Runs on the main dispatcher in GlobalScope, which is not tied to this fragment's lifecycle.
     * That is why the context and view are checked again inside the coroutine.
     */
    private fun loadFavouriteTeams() {
        GlobalScope.launch(Dispatchers.Main) {
            val context = listener as? Context
            if (context == null) {
                noItems(ButtonsBarType.FavouriteTeams)
                return@launch
            }

            val db = DatabaseRepository(context)
            // Overwrites the cached team list. The !! below depends on the null check that
            // follows, with no suspension between that check and its use.
            favouriteTeams = db.teams()

            if (favouriteTeams != null && favouriteTeams?.isNotEmpty() == true) {
                // When the view is gone, noItems does nothing either, so this path only avoids
                // touching a destroyed layout.
                if (view?.buttonsBarView == null) {
                    noItems(ButtonsBarType.FavouriteTeams)
                } else {
                    // The list sits inside buttonsBarView. Each load installs a fresh layout
                    // manager and adapter instead of updating the old ones.
                    with(buttonsBarView.findViewById<RecyclerView>(R.id.buttonsBarRecyclerView)) {
                        this.layoutManager = LinearLayoutManager(context)
                        adapter = HomeEntitiesAdapter(
                            context,
                            this@HomeFragment,
                            DatabaseEntity.Team,
                            favouriteTeams!!
                        )
                    }
                    // Hides the bar's empty-state view once a populated adapter is in place.
                    buttonsBarView.hideNoItems()
                }
            } else {
                noItems(ButtonsBarType.FavouriteTeams)
            }
        }
    }

    /**
     * Same flow as loadFavouriteTeams, with the view check folded into a single condition; any
     * failed check shows the Shortcuts empty state.
     */
    private fun loadShortcuts() {
        GlobalScope.launch(Dispatchers.Main) {
            val context = listener as? Context
            if (context == null) {
                noItems(ButtonsBarType.Shortcuts)
                return@launch
            }

            val db = DatabaseRepository(context)
            favouriteShortcuts = db.shortcuts()

            if (favouriteShortcuts != null && favouriteShortcuts?.isNotEmpty() == true && view?.buttonsBarView != null) {
                with(buttonsBarView.findViewById<RecyclerView>(R.id.buttonsBarRecyclerView)) {
                    this.layoutManager = LinearLayoutManager(context)
                    adapter = HomeEntitiesAdapter(
                        context,
                        this@HomeFragment,
                        DatabaseEntity.Shortcut,
                        favouriteShortcuts!!
                    )
                }
                buttonsBarView.hideNoItems()
            } else {
                noItems(ButtonsBarType.Shortcuts)
            }
        }
    }

    /**
     * Same flow as loadShortcuts for players; a missing context, an empty list or a missing view
     * all end in the Players empty state.
     */
    private fun loadFavouritePlayers() {
        GlobalScope.launch(Dispatchers.Main) {
            val context = listener as? Context
            if (context == null) {
                noItems(ButtonsBarType.FavouritePlayers)
                return@launch
            }

            val db = DatabaseRepository(context)
            favouritePlayers = db.players()

            if (favouritePlayers != null && favouritePlayers?.isNotEmpty() == true && view?.buttonsBarView != null) {
                with(buttonsBarView.findViewById<RecyclerView>(R.id.buttonsBarRecyclerView)) {
                    this.layoutManager = LinearLayoutManager(context)
                    adapter = HomeEntitiesAdapter(
                        context,
                        this@HomeFragment,
                        DatabaseEntity.Player,
                        favouritePlayers!!
                    )
                }
                buttonsBarView.hideNoItems()
            } else {
                noItems(ButtonsBarType.FavouritePlayers)
            }
        }
    }

    /**
     * Same flow as loadFavouriteTeams for competitions, with the view check nested inside the
     * non-empty branch.
     */
    private fun loadFavouriteCompetitions() {
        GlobalScope.launch(Dispatchers.Main) {
            val context = listener as? Context
            if (context == null) {
                noItems(ButtonsBarType.FavouriteCompetitions)
                return@launch
            }

            val db = DatabaseRepository(context)
            favouriteCompetitions = db.competitions()

            if (favouriteCompetitions != null && favouriteCompetitions?.isNotEmpty() == true) {
                if (view?.buttonsBarView == null) {
                    noItems(ButtonsBarType.FavouriteCompetitions)
                } else {
                    with(buttonsBarView.findViewById<RecyclerView>(R.id.buttonsBarRecyclerView)) {
                        this.layoutManager = LinearLayoutManager(context)
                        adapter = HomeEntitiesAdapter(
                            context,
                            this@HomeFragment,
                            DatabaseEntity.Competition,
                            favouriteCompetitions!!
                        )
                    }
                    buttonsBarView.hideNoItems()
                }
            } else {
                noItems(ButtonsBarType.FavouriteCompetitions)
            }
        }
    }

    /**
     * Same flow as loadShortcuts for clubs.
     */
    private fun loadFavouriteClubs() {
        GlobalScope.launch(Dispatchers.Main) {
            val context = listener as? Context
            if (context == null) {
                noItems(ButtonsBarType.FavouriteClubs)
                return@launch
            }
            val db = DatabaseRepository(context)
            favouriteClubs = db.clubs()

            if (favouriteClubs != null && favouriteClubs?.isNotEmpty() == true && view?.buttonsBarView != null) {
                with(buttonsBarView.findViewById<RecyclerView>(R.id.buttonsBarRecyclerView)) {
                    this.layoutManager = LinearLayoutManager(context)
                    adapter = HomeEntitiesAdapter(
                        context,
                        this@HomeFragment,
                        DatabaseEntity.Club,
                        favouriteClubs!!
                    )
                }
                buttonsBarView.hideNoItems()
            } else {
                noItems(ButtonsBarType.FavouriteClubs)
            }
        }
    }

    /**
     * Shows the empty state for the given tab, and is skipped when the view no longer exists.
     */
    private fun noItems(type: ButtonsBarType) {
        if (view?.buttonsBarView != null) {
            buttonsBarView.showNoItems(type)
        }
    }

    /**
     * PUBLIC INTERFACES
     */

    companion object {

        /**
         * Takes no arguments; all state is loaded from preferences, the database and the ViewModel
         * after attach.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces. Its ddbbEntityClicked has no
     * shortcut parameter, because shortcuts are handled inside this fragment.
     */
    interface HomeFragmentInteractionListener {
        fun adPressed(ad: ISpotDirectAd)
        fun ddbbEntityClicked(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, team: FavouriteTeam?, imageView: ImageView?, textView: TextView?)
        fun loadHomeFragment(type: FragmentType)
        fun newSelected(newItem: New?)
        fun videoSelected(video: Video?)
    }

    /**
     * Checks the entities in a fixed order: club, then competition, then player, then shortcut,
     * then team. Only the first non-null one is acted on, and nothing happens unless the listener
     * is a Context.
     */
    override fun ddbbEntityClicked(club: FavouriteClub?, competition: FavouriteCompetition?, player: FavouritePlayer?, shortcut: FavouriteShortcut?, team: FavouriteTeam?, imageView: ImageView?, textView: TextView?) {
        (listener as? Context)?.also { context ->
            if (club != null && listener != null) {
                listener?.ddbbEntityClicked(club, null, null, null, imageView, textView)
            } else if (competition != null && listener != null) {
                listener?.ddbbEntityClicked(null, competition, null, null, imageView, textView)
            } else if (player != null && listener != null) {
                listener?.ddbbEntityClicked(null, null, player, null, imageView, textView)
            } else {
                // The result stays null only when no shortcut was given, and that is what lets the
                // team branch run.
                var result: Boolean? = null
                if (shortcut != null) {
                    val intent = Intent("seeShortcut")
                    intent.putExtra("competitionId", shortcut.competitionId)
                    intent.putExtra("phaseId", shortcut.phaseId)
                    // The group id is sent as a string, with -1 standing in when the shortcut has
                    // none.
                    intent.putExtra("groupId", (shortcut.groupId ?: -1).toString())
                    intent.putExtra("fromDatabase", true)
                    // LocalBroadcastManager.sendBroadcast returns whether any receiver matched,
                    // but any non-null result, even false, stops the team branch below.
                    result = LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
                if (result == null && team != null) {
                    listener?.ddbbEntityClicked(null, null, null, team, imageView, textView)
                }
            }
        }
    }

    /**
     * LOCAL BROADCAST RECEIVERS
     */

    private val buttonsBarItemWithContentsClicked: BroadcastReceiver = object : BroadcastReceiver() {
        // Fired when a tab in the buttons bar is chosen. It moves the focus and loads that tab's
        // favourites.
        override fun onReceive(contxt: Context?, intent: Intent?) {
            if (intent != null) {
                if (intent.action != null) {
                    // The extra must be a ButtonsBarType. A missing or differently typed extra
                    // makes the safe cast yield null, and the broadcast is ignored.
                    intent.extras?.get("type")?.let {
                        it as? ButtonsBarType
                    }?.let {
                        // Focus moves before loading, so the bar highlights the tab whose empty or
                        // filled state follows.
                        buttonsBarView.focusIndexChanged(it)
                        when (it) {
                            ButtonsBarType.FavouriteTeams -> loadFavouriteTeams()
                            ButtonsBarType.Shortcuts -> loadShortcuts()
                            ButtonsBarType.FavouriteCompetitions -> loadFavouriteCompetitions()
                            ButtonsBarType.FavouritePlayers -> loadFavouritePlayers()
                            ButtonsBarType.FavouriteClubs -> loadFavouriteClubs()
                            else -> Unit //others not supported
                        }
                    }
                }
            }
        }
    }

    /**
     * Fired on databaseItemsChanged, it reloads only the tab that currently has focus so its list
     * matches the database.
     */
    private val refreshLocalDataReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(contxt: Context?, intent: Intent?) {
            // A reload happens only when the focus index is a valid position in items, that is,
            // not negative.
            if (intent != null && buttonsBarView.focusIndex < buttonsBarView.items.size) {
                if (buttonsBarView.focusIndex >= 0) {
                    // Example: with items [FavouriteTeams, Shortcuts] and focusIndex 1, the
                    // focused type is Shortcuts and loadShortcuts runs.
                    when (buttonsBarView.items[buttonsBarView.focusIndex].type) {
                        ButtonsBarType.FavouriteTeams -> loadFavouriteTeams()
                        ButtonsBarType.Shortcuts -> loadShortcuts()
                        ButtonsBarType.FavouriteCompetitions -> loadFavouriteCompetitions()
                        ButtonsBarType.FavouritePlayers -> loadFavouritePlayers()
                        ButtonsBarType.FavouriteClubs -> loadFavouriteClubs()
                        else -> Unit //others not supported
                    }
                }
            }
        }
    }

    /**
     * LOADING hides both the list and the empty view. SUCCESS with items shows the list. SUCCESS
     * with an empty list, or ERROR, shows a tappable empty view that retries.
     */
    private val newsObserver = Observer<Resource<List<New>>> {
        (listener as? Activity)?.let { activity ->
            when (it.status) {
                Resource.Status.LOADING -> {
                    newsEmptyContainerView.visibility = View.INVISIBLE
                    newsRecyclerView.visibility = View.INVISIBLE
                }

                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data leaves both views as they were, which after LOADING
                    // means both stay invisible.
                    it.data?.let {
                        if (it.isNotEmpty()) {
                            newsEmptyContainerView.visibility = View.INVISIBLE
                            newsRecyclerView.visibility = View.VISIBLE
                            // Clears the retry handler that an earlier empty or error state may
                            // have set.
                            newsEmptyContainerView.setOnClickListener(null)
                            newsRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                            newsRecyclerView.setHasFixedSize(true)
                            newsRecyclerView.adapter = NewsHomeAdapter(activity, it) { newItem ->
                                listener?.newSelected(newItem)
                            }
                        } else {
                            newsEmptyContainerView.visibility = View.VISIBLE
                            newsRecyclerView.visibility = View.INVISIBLE
                            newsEmptyContainerView.setOnClickListener {
                                // The retry calls news(true), whereas onResume calls news() with
                                // no argument.
                                viewModel.news(true)
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    newsEmptyContainerView.visibility = View.VISIBLE
                    newsRecyclerView.visibility = View.INVISIBLE
                    newsEmptyContainerView.setOnClickListener {
                        viewModel.news(true)
                    }
                }
            }
        }
    }

    /**
     * Follows the same states as newsObserver. On SUCCESS the list is made visible first, and the
     * empty branch below then reverses that.
     */
    private val latestYoutubeVideosObserver = Observer<Resource<List<Video>>> {
        (listener as? Activity)?.let { activity ->
            when (it.status) {
                Resource.Status.LOADING -> {
                    latestYoutubeVideosEmptyContainerView.visibility = View.INVISIBLE
                    latestYoutubeVideosRecyclerView.visibility = View.INVISIBLE
                }

                Resource.Status.SUCCESS -> {
                    // These settings apply even when data is null, so a SUCCESS without data
                    // leaves an empty list visible and no retry handler.
                    latestYoutubeVideosRecyclerView.visibility = View.VISIBLE
                    latestYoutubeVideosEmptyContainerView.visibility = View.INVISIBLE
                    latestYoutubeVideosEmptyContainerView.setOnClickListener(null)
                    it.data?.let {
                        if (it.isNotEmpty()) {
                            latestYoutubeVideosRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                            latestYoutubeVideosRecyclerView.setHasFixedSize(true)
                            latestYoutubeVideosRecyclerView.adapter = YoutubeVideosHomeAdapter(activity, it) { video ->
                                listener?.videoSelected(video)
                            }
                        } else {
                            latestYoutubeVideosEmptyContainerView.visibility = View.VISIBLE
                            latestYoutubeVideosRecyclerView.visibility = View.INVISIBLE
                            latestYoutubeVideosEmptyContainerView.setOnClickListener {
                                // The retry calls latestYoutubeVideos() with no argument, the same
                                // call onResume makes.
                                viewModel.latestYoutubeVideos()
                            }
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    latestYoutubeVideosEmptyContainerView.visibility = View.VISIBLE
                    latestYoutubeVideosRecyclerView.visibility = View.INVISIBLE
                    latestYoutubeVideosEmptyContainerView.setOnClickListener {
                        viewModel.latestYoutubeVideos()
                    }
                }
            }
        }
    }
}
