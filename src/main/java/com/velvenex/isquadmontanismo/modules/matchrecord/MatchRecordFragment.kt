/*
 * Shows the record of one match: a summary header, then four switchable views of the same loaded
 * record (event list, line-ups, a goal-evolution line chart and a radar chart comparing the two
 * teams). The match arrives through the fragment arguments in onCreate. onResume asks the view
 * model for its record, and the observer registered in onActivityCreated reacts to LOADING,
 * SUCCESS or ERROR. On SUCCESS it opens the event list and may start the guided help. Every later
 * tab change goes through manageContent, which rebuilds the chosen adapter or chart from
 * viewModel.record, so that record must be loaded before any tab is shown.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.charts.RadarMarkerView
import com.velvenex.isquadmontanismo.custom.charts.RadarValueEntry
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.Player
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.StickHeaderItemDecoration
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.capitalizeEachWord
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.HelpFragmentInterface
import com.velvenex.isquadmontanismo.modules.main.MainActivity

/**
 * The host activity must implement MatchRecordFragmentInteractionListener. Most methods reach the
 * context by casting listener and do nothing while it is null, which is the case before onAttach
 * and after onDetach.
 */
class MatchRecordFragment : BaseFragment(), HelpFragmentInterface {

    //region Attributes

    private val localColor = Color.rgb(103, 110, 129)
    /**
     * Line and fill colour of the visitor team in both charts; localColor above plays the same
     * role for the local team.
     */
    private val visitorColor = Color.rgb(121, 162, 175)
    /**
     * Set by initChart before setData reads it. Nothing else assigns it, so it must not be read
     * before the radar tab has been opened once.
     */
    private lateinit var tfLight: Typeface

    /**
     * Read from the "selectedMatch" argument in onCreate. Its identifier and groupId are unwrapped
     * with !! in onResume and in the error retry, so both must be present.
     */
    var selectedMatch: Match? = null
    /**
     * Sticky-header decoration currently attached to lineUpsRecyclerView. It is kept so the next
     * build of tab 1 can remove it before adding a new one.
     */
    private var decoration: RecyclerView.ItemDecoration? = null
    /**
     * Same role as decoration, but for eventsRecyclerView on tab 0.
     */
    private var decorationRecord: RecyclerView.ItemDecoration? = null
    /**
     * Host activity, assigned in onAttach and cleared in onDetach. It is cast to Context, Activity
     * or MainActivity wherever those are needed.
     */
    private var listener: MatchRecordFragmentInteractionListener? = null
    /**
     * Index of the tab last passed to manageContent: 0 for events, 1 for line-ups, 2 for
     * evolution, anything else for radar.
     */
    private var selectedContet = 0
    /**
     * Created in onActivityCreated. Its record field feeds both adapters and both charts.
     */
    lateinit var viewModel: MatchRecordViewModel
    /**
     * Rebuilt every time tab 0 is shown, so items are never carried over from an earlier build.
     */
    private var matchRecordAdapter: MatchRecordAdapter? = null
    /**
     * Rebuilt every time tab 1 is shown.
     */
    private var lineUpsAdapter: LineUpsAdapter? = null

    //endregion

    //region Observers

    private val matchRecordObserver = Observer<Resource<MatchRecord>> { resource: Resource<MatchRecord> ->
        val activity = listener as? Activity?
        if (activity != null) {
            // Does nothing when the listener is not an Activity, for example after onDetach, so no
            // view is touched without a host.
            when (resource.status) {
                // Covers matchRecordContainerView with the loading animation until SUCCESS or
                // ERROR hides it again.
                Resource.Status.LOADING -> showLottieLoading(activity, requireView().findViewById(R.id.matchRecordContainerView), true)

                // After a successful load the event tab is built from the new record, and the
                // welcome dialog may follow.
                Resource.Status.SUCCESS -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.matchRecordContainerView), false)
                    manageContent(0)
                    shouldShowHelp()
                }

                // The error helper receives a retry lambda that repeats the exact request made in
                // onResume. The cancel action does nothing, so the screen stays as it is.
                Resource.Status.ERROR -> {
                    showLottieLoading(activity, requireView().findViewById(R.id.matchRecordContainerView), false)
                    ErrorManagementHelper.getInstance().manageError(
                        activity, resource.exception, auxText = ErrorHelper.matchRecordError(null), retry = {
                            viewModel.matchRecord(selectedMatch?.identifier!!, selectedMatch?.groupId!!, selectedMatch?.localTeamId ?: "-1")
                        }, cancelText = null, cancel = {}
                    )
                }
            }
        }
    }

    //endregion

    interface MatchRecordFragmentInteractionListener {
        /**
         * Called by the floating button with the current match.
         */
        fun officialRecordPicked(match: Match)
        /**
         * Called from both adapters when a player row is tapped. The row's image and text views
         * are passed along with the player.
         */
        fun playerPicked(imageView: ImageView, textview: TextView, player: Player)
    }

    /**
     * Fails fast with a RuntimeException when the host does not implement the interface, so the
     * rest of the class can cast listener freely.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MatchRecordFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement MatchRecordFragmentInteractionListener")
        }
    }

    /**
     * Sends a local broadcast telling receivers that the MatchRecord fragment is now current. The
     * listener must be attached, because the cast to Context has no null check.
     */
    override fun notifyFragmentIndex() {
        val helpIntent = Intent("broadCastFragmentIndexChange")
        helpIntent.putExtra("type", FragmentType.MatchRecord)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(helpIntent)
    }

    /**
     * Switches the summary header and the options bar between the dark and light backgrounds, and
     * uses the matching gray for the header texts.
     */
    override fun themeManagement() {
        val context = listener as? Context?
        if (context != null) {
            val lightGray = ContextCompat.getColor(context, R.color.almostGray)
            val darkGray = ContextCompat.getColor(context, R.color.almostBlack)

            if (ThemeHelper.isDark(context)) {
                requireView().findViewById<ConstraintLayout>(R.id.summaryContainerView).setBackgroundResource(R.drawable.match_background)

                requireView().findViewById<TextView>(R.id.dateTextView).setTextColor(lightGray)
                // Tints the drawable instance held by the image view, so the chronometer icon
                // follows the theme like the texts around it.
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.matchChronometerImageView).drawable, lightGray)
                requireView().findViewById<TextView>(R.id.matchStatusTextView).setTextColor(lightGray)
                requireView().findViewById<TextView>(R.id.resultsTextView).setTextColor(lightGray)
                requireView().findViewById<TextView>(R.id.localTeamTextView).setTextColor(lightGray)
                requireView().findViewById<TextView>(R.id.visitorTeamTextView).setTextColor(lightGray)

                requireView().findViewById<LinearLayout>(R.id.optionsBackgroundView).setBackgroundResource(R.drawable.match_background)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.summaryContainerView).setBackgroundResource(R.drawable.match_background_light)

                requireView().findViewById<TextView>(R.id.dateTextView).setTextColor(darkGray)
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.matchChronometerImageView).drawable, darkGray)
                requireView().findViewById<TextView>(R.id.matchStatusTextView).setTextColor(darkGray)
                requireView().findViewById<TextView>(R.id.resultsTextView).setTextColor(darkGray)
                requireView().findViewById<TextView>(R.id.localTeamTextView).setTextColor(darkGray)
                requireView().findViewById<TextView>(R.id.visitorTeamTextView).setTextColor(darkGray)

                requireView().findViewById<LinearLayout>(R.id.optionsBackgroundView).setBackgroundResource(R.drawable.match_background_light)
            }
        }
    }

    /**
     * Broadcasts show=true so receivers display the help control while this screen is active.
     */
    override fun changeHelpVisibility() {
        val helpIntent = Intent("changeHelpVisibility")
        helpIntent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(helpIntent)
    }

    /**
     * Broadcasts show=true so receivers display the back control while this screen is active.
     */
    override fun changeBackVisibility() {
        val helpIntent = Intent("changeBackVisibility")
        helpIntent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(helpIntent)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the null-checked casts elsewhere stop touching the detached host.
        listener = null
    }

    /**
     * The view model is scoped to this fragment, and the observer is bound to the fragment's
     * lifecycle. Registration happens before onResume makes the first request.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(MatchRecordViewModel::class.java)
        // Observer lifetime follows the fragment, not its view, and each call of this method
        // registers matchRecordObserver once more.
        viewModel.matchRecordLiveData.observe(this, matchRecordObserver)
    }

    /**
     * Runs only when the host is MainActivity. The sequence highlights the four tab labels and
     * then the floating button, in that order.
     */
    override fun helpPressed() {
        val activity = listener as? MainActivity?
        if (activity != null) {
            val blueColor = ContextCompat.getColor(activity, R.color.federationColorLighter)
            val almostBlackColor = ContextCompat.getColor(activity, R.color.almostBlack)
            val blackColor = ContextCompat.getColor(activity, android.R.color.black)

            // All five targets share the same styling: untinted target, lighter federation colour
            // for the outer circle, near-black dimming and near-black description text.
            val recordTarget = TapTarget.forView(
                requireView().findViewById<TextView>(R.id.recordTextView), activity.getString(R.string.home_help_11_title), activity.getString(R.string.home_help_11_description)
            ).outerCircleColorInt(blueColor).tintTarget(false).dimColorInt(almostBlackColor).textColorInt(blackColor).descriptionTextColorInt(almostBlackColor)

            val lineupsTarget = TapTarget.forView(
                requireView().findViewById<TextView>(R.id.lineUpsTextView), activity.getString(R.string.home_help_12_title), activity.getString(R.string.home_help_12_description)
            ).outerCircleColorInt(blueColor).tintTarget(false).dimColorInt(almostBlackColor).textColorInt(blackColor).descriptionTextColorInt(almostBlackColor)

            val evolutionTarget = TapTarget.forView(
                requireView().findViewById<TextView>(R.id.evolutionTextView), activity.getString(R.string.home_help_13_title), activity.getString(R.string.home_help_13_description)
            ).outerCircleColorInt(blueColor).tintTarget(false).dimColorInt(almostBlackColor).textColorInt(blackColor).descriptionTextColorInt(almostBlackColor)

            val radarTarget = TapTarget.forView(
                requireView().findViewById<TextView>(R.id.radarTextView), activity.getString(R.string.home_help_14_title), activity.getString(R.string.home_help_14_description)
            ).outerCircleColorInt(blueColor).tintTarget(false).dimColorInt(almostBlackColor).textColorInt(blackColor).descriptionTextColorInt(almostBlackColor)

            val recordFloatingButtonTarget = TapTarget.forView(
                requireView().findViewById<FloatingActionButton>(R.id.recordFloatingButton), activity.getString(R.string.home_help_15_title), activity.getString(R.string.home_help_15_description)
            ).outerCircleColorInt(blueColor).tintTarget(false).dimColorInt(almostBlackColor).textColorInt(blackColor).descriptionTextColorInt(almostBlackColor)

            // With continueOnCancel(true) a cancelled target moves on to the next one instead of
            // ending the sequence. Only onSequenceFinish records that help was shown.
            TapTargetSequence(activity).targets(recordTarget, lineupsTarget, evolutionTarget, radarTarget, recordFloatingButtonTarget).listener(object : TapTargetSequence.Listener {
                override fun onSequenceFinish() {
                    // Remember that the help was already shown
                    activity.getPrefs().edit().putBoolean("recordFragmentHelpShowed", true).apply()
                }

                // Step and cancel callbacks are left empty. Cancelling therefore never sets the
                // preference, and the welcome dialog can return after the next successful load.
                override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {}

                override fun onSequenceCanceled(lastTarget: TapTarget?) {}
            }).continueOnCancel(true).start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment created without arguments keeps selectedMatch null, and onResume then fails
        // on the !! unwraps.
        arguments?.let {
            selectedMatch = it.getParcelable("selectedMatch")
        }
    }

    /**
     * Returns the layout without attaching it to the container, as fragments require.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_match_record, container, false)
    }

    /**
     * Fills the static header and wires the click handlers. The tab contents wait for the record,
     * which arrives later through the observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nested scrolling is turned off on the outer scroll view so that it does not take part in
        // nested scrolling with the lists and charts inside it.
        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.matchRecordNestedScrollView), false)
        setUpContents()
        setUpListeners()
    }

    private fun setUpContents() {
        val context = listener as? Context?
        if (context != null) {
            // Empty strings replace missing match data, so the header never shows "null".
            requireView().findViewById<TextView>(R.id.dateTextView).text = selectedMatch?.formattedDate() ?: ""
            requireView().findViewById<TextView>(R.id.matchStatusTextView).text =
                capitalizeEachWord(selectedMatch?.status ?: "")
            // "-1" in either result hides the score. When selectedMatch is null both safe calls
            // give null, which is not "-1", so the score is formatted with two empty strings.
            if (selectedMatch?.localResult != "-1" && selectedMatch?.visitorResult != "-1") {
                requireView().findViewById<TextView>(R.id.resultsTextView).text = String.format(
                    context.getString(R.string.match_result), selectedMatch?.localResult ?: "", selectedMatch?.visitorResult ?: ""
                )
            } else {
                requireView().findViewById<TextView>(R.id.resultsTextView).text = ""
            }
            // The default circular crest is used both while loading and when loading fails, and
            // successful images are cropped to a circle.
            val requestOptions = RequestOptions().error(R.drawable.default_team_circular).placeholder(R.drawable.default_team_circular).apply(RequestOptions.circleCropTransform())

            // A shield URL that contains "sinescudo" is never requested. The bundled default crest
            // is loaded directly instead.
            if ((selectedMatch?.localShieldUrl ?: "").contains("sinescudo")) {
                Glide.with(context).load(R.drawable.default_team_circular).into(requireView().findViewById(R.id.localTeamImageView))
            } else {
                Glide.with(context).load(selectedMatch?.localShieldUrl ?: "").apply(requestOptions).into(requireView().findViewById(R.id.localTeamImageView))
            }
            if ((selectedMatch?.visitorShieldUrl ?: "").contains("sinescudo")) {
                Glide.with(context).load(R.drawable.default_team_circular).into(requireView().findViewById(R.id.visitorTeamImageView))
            } else {
                Glide.with(context).load(selectedMatch?.visitorShieldUrl ?: "").apply(requestOptions).into(requireView().findViewById(R.id.visitorTeamImageView))
            }

            requireView().findViewById<TextView>(R.id.localTeamTextView).text = selectedMatch?.localName() ?: ""
            requireView().findViewById<TextView>(R.id.visitorTeamTextView).text = selectedMatch?.visitorName() ?: ""
            // Each tab label switches content by index through manageContent, reusing the record
            // already in the view model.
            requireView().findViewById<TextView>(R.id.recordTextView).setOnClickListener { manageContent(0) }
            requireView().findViewById<TextView>(R.id.lineUpsTextView).setOnClickListener { manageContent(1) }
            // The evolution and radar labels call manageContent twice in a row, so the chart and
            // its listener are configured and filled twice on each tap.
            requireView().findViewById<TextView>(R.id.evolutionTextView).setOnClickListener {
                manageContent(2)
                manageContent(2)
            }
            requireView().findViewById<TextView>(R.id.radarTextView).setOnClickListener {
                manageContent(3)
                manageContent(3)
            }
        }
    }

    /**
     * The floating button hands the current match to the host. selectedMatch must be non-null here
     * because of the !! unwrap.
     */
    private fun setUpListeners() {
        requireView().findViewById<FloatingActionButton>(R.id.recordFloatingButton).setOnClickListener {
            listener?.officialRecordPicked(selectedMatch!!)
        }
    }

    /**
     * Rebuilds one of the four content areas from viewModel.record and restyles the tab labels.
     * The selected label is white in dark theme and black in light theme; the others use the
     * translucent grays. Views are hidden with INVISIBLE, so every area keeps its layout space.
     */
    private fun manageContent(index: Int) {
        val context = listener as? Context?
        if (context != null) {
            // The theme is read once and used for all four label colours below.
            val isDark = ThemeHelper.isDark(context)

            selectedContet = index
            // Indices 0, 1 and 2 pick events, line-ups and evolution. Any other value, such as 3
            // from the radar label, falls into the radar branch.
            when (selectedContet) {
                0 -> {
                    requireView().findViewById<TextView>(R.id.recordTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) android.R.color.white else android.R.color.black, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.lineUpsTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.evolutionTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.radarTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )

                    // Only the event list is visible. Both chart containers and the radar
                    // background are hidden.
                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).visibility = View.INVISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.radarChartContainerView).visibility = View.INVISIBLE
                    requireView().findViewById<View>(R.id.radarChartBackgroundView).visibility = View.INVISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.lineChartContainerView).visibility = View.INVISIBLE

                    // A new layout manager and a new adapter are set on every visit. The adapter
                    // receives the recycler itself and a callback that forwards player taps to the
                    // host.
                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).layoutManager = LinearLayoutManager(context)
                    matchRecordAdapter = MatchRecordAdapter(context, viewModel.record, selectedMatch, requireView().findViewById(R.id.eventsRecyclerView)) { clickedView: Triple<ImageView, TextView, Player> ->
                        listener?.playerPicked(clickedView.first, clickedView.second, clickedView.third)
                    }
                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).adapter = matchRecordAdapter
                    // The previous sticky-header decoration is removed first. Without this,
                    // repeated visits would stack one extra header drawer per visit.
                    decorationRecord?.let { requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).removeItemDecoration(it) }
                    // The cast requires MatchRecordAdapter to implement StickyHeaderInterface,
                    // otherwise a ClassCastException is thrown here.
                    decorationRecord = StickHeaderItemDecoration(matchRecordAdapter as StickHeaderItemDecoration.StickyHeaderInterface)
                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).addItemDecoration(decorationRecord!!)
                }

                // Line-ups tab: only lineUpsRecyclerView is visible.
                1 -> {
                    requireView().findViewById<TextView>(R.id.recordTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.lineUpsTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) android.R.color.white else android.R.color.black, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.evolutionTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.radarTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )

                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).visibility = View.INVISIBLE
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.radarChartContainerView).visibility = View.INVISIBLE
                    requireView().findViewById<View>(R.id.radarChartBackgroundView).visibility = View.INVISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.lineChartContainerView).visibility = View.INVISIBLE

                    // Same pattern as tab 0, but the adapter is given no match. Here the adapter
                    // is set before the layout manager, and LineUpsAdapter must also implement
                    // StickyHeaderInterface.
                    lineUpsAdapter = LineUpsAdapter(context, viewModel.record, requireView().findViewById(R.id.lineUpsRecyclerView)) { clickedView: Triple<ImageView, TextView, Player> ->
                        listener?.playerPicked(clickedView.first, clickedView.second, clickedView.third)
                    }
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).adapter = lineUpsAdapter
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).layoutManager = LinearLayoutManager(context)
                    // The old decoration is removed before the new one is added, for the same
                    // reason as on tab 0.
                    decoration?.let { requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).removeItemDecoration(it) }
                    decoration = StickHeaderItemDecoration(lineUpsAdapter as StickHeaderItemDecoration.StickyHeaderInterface)
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).addItemDecoration(decoration!!)
                }

                // Evolution tab: the line chart container is shown together with
                // radarChartBackgroundView, which serves as the backdrop for both charts.
                2 -> {
                    requireView().findViewById<TextView>(R.id.recordTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.lineUpsTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.evolutionTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) android.R.color.white else android.R.color.black, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.radarTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )

                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).visibility = View.INVISIBLE
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).visibility = View.INVISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.radarChartContainerView).visibility = View.INVISIBLE
                    // The background view is shared with the radar tab, which is why only the
                    // events and line-ups tabs hide it.
                    requireView().findViewById<View>(R.id.radarChartBackgroundView).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.lineChartContainerView).visibility = View.VISIBLE

                    // Configures the line chart and fills it from the record's goals.
                    initEvolution()
                }

                else -> {
                    // Radar tab: the radar container and the shared background are shown, and
                    // everything else is hidden.
                    requireView().findViewById<TextView>(R.id.recordTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.lineUpsTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.evolutionTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) R.color.almostGrayTrans else R.color.transAlmostBlack, null
                        )
                    )
                    requireView().findViewById<TextView>(R.id.radarTextView).setTextColor(
                        ResourcesCompat.getColor(
                            context.resources, if (isDark) android.R.color.white else android.R.color.black, null
                        )
                    )

                    requireView().findViewById<RecyclerView>(R.id.eventsRecyclerView).visibility = View.INVISIBLE
                    requireView().findViewById<RecyclerView>(R.id.lineUpsRecyclerView).visibility = View.INVISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.radarChartContainerView).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.radarChartBackgroundView).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(R.id.lineChartContainerView).visibility = View.INVISIBLE

                    // Loads the typeface, then styles the radar and fills it.
                    initChart()
                }
            }
        }
    }

    /**
     * A new request is made on every resume, so returning to this screen reloads the record and
     * runs the observer again.
     */
    override fun onResume() {
        super.onResume()

        val matchId = selectedMatch?.identifier
        val groupId = selectedMatch?.groupId
        // "-1" is sent as the team id when the match has no local team id.
        val idTeam = selectedMatch?.localTeamId ?: "-1"

        // Throws if the match, its identifier or its groupId is null.
        viewModel.matchRecord(matchId!!, groupId!!, idTeam)
    }

    /**
     * Called after each successful load. While "recordFragmentHelpShowed" is false, an OK dialog
     * is shown whose confirmation starts the help sequence.
     */
    private fun shouldShowHelp() {
        val activity = listener as? Activity?
        if (activity != null) {
            // The flag is written only in onSequenceFinish, so the dialog keeps coming back until
            // a sequence has run to its end.
            if (!activity.getPrefs().getBoolean("recordFragmentHelpShowed", false)) {
                DialogHelper.getInstance().showOKAlert(activity, R.string.record_welcome_title, R.string.record_welcome_description) { helpPressed() }
            }
        }
    }

    //region Charts

    private fun initChart() {
        // Sets up the radar chart once per call. tfLight has to be assigned before setData,
        // because setData reads it.
        val context = listener as? Context
        if (context != null) {
            // Custom typeface
            tfLight = Typeface.createFromAsset(context.assets, context.getString(R.string.default_font))

            val lightGray = ResourcesCompat.getColor(context.resources, R.color.almostGray, null)
            val darkGray = ResourcesCompat.getColor(context.resources, R.color.almostBlack, null)

            // Radar Chart para equipos
            requireView().findViewById<RadarChart>(R.id.radarChart).description.isEnabled = false
            // Outer and inner web lines share the light gray at width 1, with web alpha 100 of
            // 255.
            requireView().findViewById<RadarChart>(R.id.radarChart).webLineWidth = 1f
            requireView().findViewById<RadarChart>(R.id.radarChart).webColor = lightGray
            requireView().findViewById<RadarChart>(R.id.radarChart).webLineWidthInner = 1f
            requireView().findViewById<RadarChart>(R.id.radarChart).webColorInner = lightGray
            requireView().findViewById<RadarChart>(R.id.radarChart).webAlpha = 100

            // Marcador del Radar Chart
            val mv = RadarMarkerView(context, R.layout.radar_markerview)
            // The marker view needs a reference to its chart in order to position itself.
            mv.chartView = requireView().findViewById(R.id.radarChart)
            requireView().findViewById<RadarChart>(R.id.radarChart).marker = mv

            // Información del radar
            setData()

            // Both axes animate over 750 ms with ease-in-out, starting from the data just set.
            requireView().findViewById<RadarChart>(R.id.radarChart).animateXY(750, 750, Easing.EaseInOutQuad)

            val xAxis = requireView().findViewById<RadarChart>(R.id.radarChart).xAxis
            xAxis.typeface = tfLight
            xAxis.textSize = 12f
            xAxis.yOffset = 0f
            xAxis.xOffset = 0f
            // The formatter returns an empty string for every axis, so the radar corners carry no
            // labels. The marker shows the numbers instead.
            xAxis.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String = ""
            }
            // The text colour follows the theme, although the empty labels make it invisible.
            xAxis.textColor = if (ThemeHelper.isDark(context)) lightGray else darkGray

            val yAxis = requireView().findViewById<RadarChart>(R.id.radarChart).yAxis
            yAxis.typeface = tfLight
            // The scale is fixed to 0 through 80 to match the 80 cap in addDataParam, so a share
            // above 80 % lands on the outer ring instead of extending the scale.
            yAxis.setLabelCount(5, false)
            yAxis.textSize = 9f
            yAxis.axisMinimum = 0f
            // Together with axisMinimum, this pins the radial scale so that both teams' shapes are
            // always drawn against the same range.
            yAxis.axisMaximum = 80f
            yAxis.setDrawLabels(false)

            // The legend sits above the chart, outside the plot, and lists one entry per team.
            val l = requireView().findViewById<RadarChart>(R.id.radarChart).legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.typeface = tfLight
            l.xEntrySpace = 7f
            l.yEntrySpace = 5f
            l.textColor = if (ThemeHelper.isDark(context)) lightGray else darkGray
        }
    }

    // Pone los datos en el radarchart
    private fun setData() {
        // en1 holds the local team's points and en2 the visitor's. Both grow by one point per
        // addDataParam call.
        val en1 = java.util.ArrayList<RadarValueEntry>()
        val en2 = java.util.ArrayList<RadarValueEntry>()

        // Each call adds one radar corner for one event type code. The five calls fix the number
        // and order of the corners, and both lists must receive the same number of points.
        addDataParam(en1, en2, "15")
        addDataParam(en1, en2, "2")
        addDataParam(en1, en2, "8")
        addDataParam(en1, en2, "16")
        addDataParam(en1, en2, "30")

        // The dataset labels are the team names, and they appear in the legend.
        val set1 = RadarDataSet(en1, selectedMatch?.localName() ?: "")
        set1.color = localColor
        set1.fillColor = localColor
        set1.setDrawFilled(true)
        // The fill alpha of 180 of 255 leaves the overlap between the two shapes partly visible.
        set1.fillAlpha = 180
        set1.lineWidth = 2f
        set1.isDrawHighlightCircleEnabled = true
        // Taps draw a highlight circle but no crosshair lines, and the marker view shows the
        // count.
        set1.setDrawHighlightIndicators(false)

        val set2 = RadarDataSet(en2, selectedMatch?.visitorName() ?: "")
        set2.color = visitorColor
        set2.fillColor = visitorColor
        set2.setDrawFilled(true)
        set2.fillAlpha = 180
        set2.lineWidth = 2f
        set2.isDrawHighlightCircleEnabled = true
        set2.setDrawHighlightIndicators(false)

        // The local set is added before the visitor set, so the visitor shape is drawn over the
        // local one.
        val sets = java.util.ArrayList<IRadarDataSet>()
        sets.add(set1)
        sets.add(set2)

        // The values are configured but not drawn on the chart, because setDrawValues is false.
        val data = RadarData(sets)
        data.setValueTypeface(tfLight)
        data.setValueTextSize(8f)
        data.setDrawValues(false)
        data.setValueTextColor(Color.WHITE)

        // invalidate forces a redraw with the new data.
        requireView().findViewById<RadarChart>(R.id.radarChart).data = data
        requireView().findViewById<RadarChart>(R.id.radarChart).invalidate()
    }

    /**
     * For one event type, works out each team's share of that type's events and appends one point
     * to each list. markerValue keeps the raw count for the marker, while the plotted value is the
     * percentage.
     */
    private fun addDataParam(en1: java.util.ArrayList<RadarValueEntry>, en2: java.util.ArrayList<RadarValueEntry>, tipo: String) {
        var golesLocales = 0
        var golesVisitante = 0

        // getTypeEvento(tipo) supplies the events of the given type, and each one is counted
        // exactly once.
        for (evento in viewModel.record.getTypeEvento(tipo)) {
            // Any event whose idEquipo is not the local team id counts for the visitor, including
            // events with no team.
            if (evento.idEquipo == selectedMatch?.localTeamId) golesLocales++ else golesVisitante++
        }

        // The sum is only used as a divisor after the check below, so division by zero cannot
        // happen.
        val total = golesLocales + golesVisitante
        if (total >= 1) {
            // The share is capped at 80 to fit the axis. For example, 3 local and 1 visitor give
            // 75 and 25, while 5 and 0 give 100, which is capped to 80, and 0.
            en1.add(RadarValueEntry(minOf((golesLocales.toFloat() / total.toFloat()) * 100f, 80f)).apply { markerValue = golesLocales })
            en2.add(RadarValueEntry(minOf((golesVisitante.toFloat() / total.toFloat()) * 100f, 80f)).apply { markerValue = golesVisitante })
        } else {
            // With no events of the type, both teams get the same small value of 20 so that the
            // shape still spans that corner, and their marker counts stay 0.
            en1.add(RadarValueEntry(20f).apply { markerValue = 0 })
            en2.add(RadarValueEntry(20f).apply { markerValue = 0 })
        }
    }

    /**
     * Attaches the tap listener, styles the line chart and then fills it through setLineData. The
     * line chart uses the default typeface, not tfLight.
     */
    private fun initEvolution() {
        val context = listener as? Context
        if (context != null) {

            val lightGray = ResourcesCompat.getColor(context.resources, R.color.almostGray, null)
            val darkGray = ResourcesCompat.getColor(context.resources, R.color.almostBlack, null)

            // A tap on a point shows a toast with the score at that x, rebuilt from the goals
            // using the placement formula from setLineData.
            requireView().findViewById<LineChart>(R.id.lineChart).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: com.github.mikephil.charting.data.Entry?, h: Highlight?) {
                    val context = listener as? Context
                    if (context != null && e != null) {
                        var localGoals = 0
                        var visitorGoals = 0
                        // Holds for any tapped x of 0 or more. A negative x skips the loop, and
                        // the toast reports 0 to 0.
                        if (e.x.toInt() + 1 > 0) {
                            for (evento in viewModel.record.goals) {
                                // Each goal is placed at the same x as in setLineData, and every
                                // goal at or before the tapped x is counted. minuto must start with
                                // a whole number before ":", otherwise toInt throws NumberFormatException.
                                val parte = viewModel.record.partes.indexOfFirst { it.nombre == evento.bloque }
                                // Example with minutesParte 40: a goal in parte 1 with minuto
                                // "30:05" gets x = 40 + 40 − 30 = 50. Tapping x 55 counts it,
                                // while tapping x 45 does not.
                                val x = parte * viewModel.record.minutesParte + viewModel.record.minutesParte - evento.minuto.split(":")[0].toInt()
                                // parte is −1 when evento.bloque names no entry in partes, and
                                // such goals are left out even though x was already computed.
                                if (parte >= 0 && x <= e.x.toInt()) {
                                    // A goal that matches neither team id counts for nobody,
                                    // unlike the radar, which gives every non-local event to the
                                    // visitor.
                                    if (evento.idEquipo == selectedMatch?.localTeamId) {
                                        localGoals++
                                    } else if (evento.idEquipo == selectedMatch?.visitorTeamId) {
                                        visitorGoals++
                                    }
                                }
                            }
                        }
                        // The format receives the tapped x as a whole number, then the local
                        // goals, then the visitor goals.
                        Toast.makeText(context, String.format(context.getString(R.string.match_record_partial_result), e.x.toInt(), localGoals, visitorGoals), Toast.LENGTH_LONG).show()
                    }
                }

                // Clearing the selection does nothing. The last toast simply expires.
                override fun onNothingSelected() {

                }
            })

            // The chart is stripped down to the two lines: no grid background, no description and
            // no borders.
            requireView().findViewById<LineChart>(R.id.lineChart).setDrawGridBackground(false)
            requireView().findViewById<LineChart>(R.id.lineChart).description.isEnabled = false
            requireView().findViewById<LineChart>(R.id.lineChart).setDrawBorders(false)

            // Only the right axis keeps its labels, and its line and grid are hidden.
            requireView().findViewById<LineChart>(R.id.lineChart).axisLeft.isEnabled = false
            requireView().findViewById<LineChart>(R.id.lineChart).axisRight.setDrawAxisLine(false)
            requireView().findViewById<LineChart>(R.id.lineChart).axisRight.setDrawGridLines(false)

            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.setDrawAxisLine(false)
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.setDrawGridLines(false)
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.textColor = if (ThemeHelper.isDark(context)) lightGray else darkGray
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.position = XAxis.XAxisPosition.BOTTOM_INSIDE
            // The x axis stops at 80, while setLineData places points up to minutesParte ×
            // numPartes.
            requireView().findViewById<LineChart>(R.id.lineChart).xAxis.axisMaximum = 80F

            // Touch must stay enabled for onValueSelected to fire. Drag and pinch zoom allow
            // closer inspection of dense minutes.
            requireView().findViewById<LineChart>(R.id.lineChart).setTouchEnabled(true)
            requireView().findViewById<LineChart>(R.id.lineChart).isDragEnabled = true
            requireView().findViewById<LineChart>(R.id.lineChart).setScaleEnabled(true)
            requireView().findViewById<LineChart>(R.id.lineChart).setPinchZoom(true)

            // The same chart is fetched once more into a local variable to configure the legend.
            val mChart = requireView().findViewById<LineChart>(R.id.lineChart)
            val l = mChart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            l.orientation = Legend.LegendOrientation.VERTICAL
            l.textColor = if (ThemeHelper.isDark(context)) lightGray else darkGray
            // Sets the legend's mNeededHeight field to 100 directly, together with word wrap, so
            // long team labels have room.
            l.mNeededHeight = 100f
            l.isWordWrapEnabled = true
            l.setDrawInside(false)

            // Runs after the styling, so the first draw uses the settings above.
            setLineData()
        }
    }

    /**
     * Builds two step series of cumulative goals, one point per minute slot, with parts laid end
     * to end. Each series is a running total, so it never decreases.
     */
    private fun setLineData() {
        val context = listener as? Context
        if (context != null) {
            // The visitor set is added first below, so it comes first in the legend.
            val dataSets = arrayListOf<LineDataSet>()

            val values1 = arrayListOf<Entry>()
            val values2 = arrayListOf<Entry>()

            // Accumulated over all the parts of the match
            var localGoals = 0
            var visitorGoals = 0
            // With numPartes 0 both lists stay empty, and the chart receives two empty sets.
            if (viewModel.record.numPartes > 0) {
                // partes must hold at least numPartes entries, because partes[j] is indexed for
                // every j.
                for (j in 0 until viewModel.record.numPartes) {
                    // Slots run from minutesParte − 1 down to 0, so x rises from 1 up to
                    // minutesParte within each part.
                    for (i in viewModel.record.minutesParte - 1 downTo 0) {
                        // Scans every goal for every slot. A goal is counted only when its minute
                        // prefix is a whole number from 0 to minutesParte − 1 and its bloque names
                        // part j. A prefix that is not numeric makes toInt throw.
                        viewModel.record.goals.filter { it.minuto.split(":")[0].toInt() == i && it.bloque == viewModel.record.partes[j].nombre }.forEach {
                            if (it.idEquipo == selectedMatch?.localTeamId) {
                                localGoals++
                            } else if (it.idEquipo == selectedMatch?.visitorTeamId) {
                                visitorGoals++
                            }
                        }
                        // Example with minutesParte 40: in part 0, slot 39 maps to x 1 and slot 0
                        // to x 40. In part 1, slot 39 maps to x 41 and slot 0 to x 80. Both teams
                        // receive a point at every x.
                        values1.add(Entry((viewModel.record.minutesParte * j + viewModel.record.minutesParte - i).toFloat(), localGoals.toFloat()))
                        values2.add(Entry((viewModel.record.minutesParte * j + viewModel.record.minutesParte - i).toFloat(), visitorGoals.toFloat()))
                    }
                }
            }

            // Each label is the team_evolution_result string formatted with the team name.
            val set1 = LineDataSet(values1, String.format(context.getString(R.string.team_evolution_result), selectedMatch?.localName() ?: ""))
            set1.lineWidth = 2.5f
            set1.setDrawValues(false)
            set1.setDrawCircles(false)
            set1.color = localColor

            val set2 = LineDataSet(values2, String.format(context.getString(R.string.team_evolution_result), selectedMatch?.visitorName() ?: ""))
            set2.lineWidth = 2.5f
            set2.setDrawValues(false)
            set2.setDrawCircles(false)
            set2.color = visitorColor

            // The visitor set goes in before the local set, so the local line is drawn over it.
            dataSets.add(set2)
            dataSets.add(set1)

            // The list is passed as its interface type, which is the type LineData takes.
            val data = LineData(dataSets as List<ILineDataSet>?)

            // Replaces any data from an earlier visit, and invalidate redraws the chart.
            requireView().findViewById<LineChart>(R.id.lineChart).data = data
            requireView().findViewById<LineChart>(R.id.lineChart).invalidate()


        }
    }
    //endregion

    companion object {
        /**
         * Creates the fragment with the match stored under "selectedMatch", the key onCreate reads
         * back.
         */
        @JvmStatic
        fun newInstance(match: Match) = MatchRecordFragment().apply {
            // Match must be Parcelable for putParcelable, and the same key has to be used on both
            // sides.
            arguments = Bundle().apply {
                putParcelable("selectedMatch", match)
            }
        }
    }
}
