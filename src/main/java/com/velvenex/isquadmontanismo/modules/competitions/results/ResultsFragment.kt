/*
 * Shows the matches of one group and match day in a swipe-to-refresh list, or an empty-state panel
 * when the list is empty. newInstance packs the group, matches and day into arguments, onCreate
 * reads them back, and onViewCreated draws them through updateMatches, which a parent can call
 * again later with new data. Pull-to-refresh and the retry card ask a parent CompetitionsFragment
 * to reload, using the group and day that updateMatches last recorded. Taps on a row's team,
 * score, stadium, calendar or share controls set transition names and then go to the host activity
 * through ResultsFragmentInteractionListener. previewOK later fills one row with preview and
 * weather data and expands it.
 */
package com.velvenex.isquadmontanismo.modules.competitions.results

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.Fade
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment

class ResultsFragment : BaseFragment() {
    /**
     * Holds the host activity from onAttach until onDetach. The safe calls below do nothing while
     * it is null, and the theme and broadcast code also use it as the Context.
     */
    private var listener: ResultsFragmentInteractionListener? = null

    var resultsRecyclerView: RecyclerView? = null
    private var resultsSwipeLayout: SwipeRefreshLayout? = null

    /**
     * Stays null until the first non-empty list arrives, and is rebuilt on every later non-empty
     * update. An empty update keeps the previous instance, so previewOK can still reach those
     * older items.
     */
    private var matchesAdapter: ResultsAdapter? = null

    /**
     * These are filled only in onCreate, and only when arguments exist. Reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var initialMatches: ArrayList<Match>
    lateinit var groupId: String
    private lateinit var groupName: String
    private var initialMatchDay: Int = 0

    /**
     * Set on every updateMatches call, even when nothing is redrawn. Refresh requests fall back to
     * an empty id and day 0 while these are null.
     */
    var showingGroupId: String? = null
    var showingMatchDay: Int? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Attaching to a host that does not implement the listener fails at once, so later
        // callbacks can rely on it.
        if (context is ResultsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ResultsFragmentInteractionListener")
        }
    }

    /**
     * Tints the empty-state panel so it contrasts with the theme. In dark mode the icon, texts and
     * retry card use almostGray and the retry label uses almostBlack. Light mode swaps the two
     * colours. Runs only while the listener is a Context, and the view must exist because of the
     * forced unwraps.
     */
    override fun themeManagement() {
        // Comprueba que nuestro contexto es válido
        (listener as? Context)?.let { context ->
            val whiteColor = ContextCompat.getColor(context, R.color.almostGray)
            val blackColor = ContextCompat.getColor(context, R.color.almostBlack)

            if (ThemeHelper.isDark(context)) {
                view!!.findViewById<ImageView>(R.id.emptyStateImageView).drawable.let {
                    DrawableCompat.setTint(it, whiteColor)
                }

                view!!.findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(whiteColor)
                view!!.findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(whiteColor)
                view!!.findViewById<androidx.cardview.widget.CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(whiteColor)
                view!!.findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(blackColor)
            } else {
                view!!.findViewById<ImageView>(R.id.emptyStateImageView).drawable.let {
                    DrawableCompat.setTint(it, blackColor)
                }

                view!!.findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(blackColor)
                view!!.findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(blackColor)
                view!!.findViewById<androidx.cardview.widget.CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(blackColor)
                view!!.findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(whiteColor)
            }
        }
    }

    /**
     * Sends a local broadcast with action "changeHelpVisibility" and show=true to any receiver
     * registered for it. It needs an attached fragment, since the listener is cast to Context.
     */
    override fun changeHelpVisibility() {
        // Cambia el estado
        val changeHelpIntent = Intent("changeHelpVisibility")
        changeHelpIntent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(changeHelpIntent)
    }

    override fun changeBackVisibility() {
        val changeHelpVisibleIntent = Intent("changeBackVisibility")
        // Same pattern as the help broadcast, but this one hides the back control (show=false).
        changeHelpVisibleIntent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(changeHelpVisibleIntent)
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference stops later callbacks from reaching a host that is no longer
        // attached.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            groupId = it.getString("groupId") ?: throw IllegalArgumentException("ResultsFragment necesita un groupId válido!!!!")
            groupName = it.getString("groupName") ?: throw IllegalArgumentException("ResultsFragment necesita un groupName válido!!!!")
            initialMatches = it.getParcelableArrayList("matches") ?: throw IllegalArgumentException("ResultsFragment necesita un groupName válido!!!!")
            // getInt returns 0 when the key is missing.
            initialMatchDay = it.getInt("matchDay")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.fragment_results, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setUpViews must assign the swipe layout and list before updateMatches
        // shows or hides them. The initial matches are passed as a copy via toList.
        setUpViews(view)
        setUpEmptyState()

        // Muestra los partidos iniciales de la jornada recibida
        updateMatches(initialMatches.toList(), groupId, initialMatchDay)
    }

    private fun setUpViews(view: View) {
        resultsSwipeLayout = view.findViewById(R.id.resultsSwipeLayout)
        resultsRecyclerView = view.findViewById(R.id.resultsRecyclerView)

        // The refresh spinner cycles through these three colours.
        resultsSwipeLayout?.setColorSchemeResources(
            R.color.federationColorLighter,
            R.color.federationColor,
            R.color.federationColorDarker
        )

        // Clears the visible rows at once so stale results vanish while the parent reloads. The
        // spinner stays on until updateMatches turns it off. Only a CompetitionsFragment parent is
        // asked to refresh, and true is passed through as given.
        resultsSwipeLayout?.setOnRefreshListener {
            resultsSwipeLayout?.isRefreshing = true
            matchesAdapter?.resetMatches(emptyList())

            // Obtiene el fragmento padre para actualizar la información
            val parentFragment = parentFragment
            if (parentFragment is CompetitionsFragment) {
                parentFragment.refreshMatches(
                    showingGroupId ?: "",
                    showingMatchDay ?: 0,
                    true
                )
            }
        }
    }

    private fun setUpEmptyState() {
        view!!.findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_results_for_match_day_title)
        // The description string is a format pattern, and the app name is inserted into its
        // placeholder.
        view!!.findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_results_for_match_day_description), getString(R.string.app_name))

        // The retry card sends the same refresh request as the swipe gesture, but it neither
        // clears the adapter nor shows the spinner.
        view!!.findViewById<CardView>(R.id.emptyStateRetryCardView).setOnClickListener {
            // Obtiene el fragmento padre para actualizar la información
            val parentFragment = parentFragment
            if (parentFragment is CompetitionsFragment) {
                parentFragment.refreshMatches(
                    showingGroupId ?: "",
                    showingMatchDay ?: 0,
                    true
                )
            }
        }
    }

    /**
     * Always stops the spinner and records the group and day first. It redraws only when the
     * listener is an Activity and the view exists. Example: an empty list shows the empty-state
     * container and hides the list, leaving the old adapter in place.
     */
    fun updateMatches(
        matches: List<Match>,
        groupId: String,
        matchDay: Int) {
        resultsSwipeLayout?.isRefreshing = false

        showingGroupId = groupId
        showingMatchDay = matchDay

        // When detached or without a view, nothing is redrawn, yet the showing group and day above
        // are still updated.
        listener?.takeIf { view != null }?.let {
            (it as? Activity)?.let { activity ->
                if (matches.isNotEmpty()) {
                    resultsRecyclerView?.visibility = View.VISIBLE
                    view!!.findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE

                    // A fresh layout manager is attached on every non-empty update, together with
                    // the new adapter below.
                    resultsRecyclerView?.layoutManager = LinearLayoutManager(activity)

                    // The callbacks are passed in this order: row selected, team tapped, score
                    // tapped, stadium tapped, add to calendar, share. The calendar one falls back
                    // to day 1 when no day is recorded, while the score one falls back to 0.
                    matchesAdapter = ResultsAdapter(
                        activity,
                        matches,
                        { match: Match, position: Int ->
                            val parentFragment = parentFragment
                            // Row selection goes to the parent CompetitionsFragment, together with
                            // the row position.
                            if (parentFragment is CompetitionsFragment) {
                                parentFragment.matchSelected(match, position)
                            }
                        },
                        { viewHolder: MatchViewHolder, match: Match, isLocal: Boolean ->
                            // Asigna nombres de transición para las animaciones de navegación
                            ViewCompat.setTransitionName(if (isLocal) viewHolder.localTeamImageView else viewHolder.visitorTeamImageView, "teamImageView")
                            ViewCompat.setTransitionName(if (isLocal) viewHolder.localTeamTextView else viewHolder.visitorTeamTextView, "teamNameTextView")
                            exitTransition = Fade()

                            // Only the tapped side (local or visitor) gets the shared names
                            // "teamImageView" and "teamNameTextView". The listener receives those
                            // same two views, and forceFragmentReload is always false here. The
                            // Fade exit transition is set before the hand-off so it applies when
                            // this fragment leaves.
                            listener?.teamPicked(if (isLocal) viewHolder.localTeamImageView else viewHolder.visitorTeamImageView,
                                if (isLocal) viewHolder.localTeamTextView else viewHolder.visitorTeamTextView,
                                match, isLocal, false)
                        },
                        { viewHolder: MatchViewHolder, match: Match ->
                            // Actualiza el nombre de la competición con el del grupo mostrado
                            match.setUnformattedCompetitionName(groupName)
                            // También se actualiza el número de jornada con la que se está mostrando
                            match.setMatchDay((showingMatchDay ?: 0).toString())

                            // Asigna nombres de transición para las animaciones de navegación
                            ViewCompat.setTransitionName(viewHolder.localTeamImageView, "localTeamImageView")
                            // Before these names are set, the Match passed in is changed: its
                            // competition name becomes groupName and its match day becomes the
                            // shown day as text (day 5 becomes "5", null becomes "0"). Each of the
                            // five views gets its own fixed transition name.
                            ViewCompat.setTransitionName(viewHolder.localTeamTextView, "localTeamTextView")
                            ViewCompat.setTransitionName(viewHolder.visitorTeamImageView, "visitorTeamImageView")
                            ViewCompat.setTransitionName(viewHolder.visitorTeamTextView, "visitorTeamTextView")
                            ViewCompat.setTransitionName(viewHolder.resultsTextView, "resultsTextView")
                            exitTransition = Fade()

                            // The local and visitor views are sent as image-then-name pairs,
                            // matching the order the names were assigned.
                            listener?.matchRecordPicked(
                                listOf(viewHolder.localTeamImageView, viewHolder.localTeamTextView),
                                listOf(viewHolder.visitorTeamImageView, viewHolder.visitorTeamTextView),
                                viewHolder.resultsTextView,
                                match)
                        },
                        { viewHolder: MatchViewHolder, match: Match ->

                            // Asigna nombres de transición para las animaciones de navegación
                            ViewCompat.setTransitionName(viewHolder.stadiumImageView, "stadiumImageView")
                            // Only the stadium image and name take part in this transition.
                            ViewCompat.setTransitionName(viewHolder.stadiumTextView, "stadiumTextView")
                            exitTransition = Fade()

                            listener?.stadiumPicked(viewHolder.stadiumImageView,
                                viewHolder.stadiumTextView, match)
                        },
                        { match: Match ->
                            listener?.addMatchToCalendar(match, showingMatchDay ?: 1, groupName)
                        },
                        { viewHolder: MatchViewHolder, match: Match ->
                            listener?.shareMatch(viewHolder, match)
                        },
                        resultsRecyclerView!!)

                    // The adapter is attached only after it has been built with the current list.
                    resultsRecyclerView?.adapter = matchesAdapter
                } else {
                    // The list is hidden rather than cleared, so the previous adapter and its
                    // items survive until the next non-empty update.
                    view!!.findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
                    resultsRecyclerView?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing when matchPreview is null. Otherwise it scrolls to the row and stores the
     * preview, plus the weather when a description is given. It rebinds, registers the toggle and
     * expands only if that row's view holder currently exists. scrollToPosition takes effect on
     * the next layout pass, so a row that is not laid out yet keeps the data but is not expanded.
     */
    fun previewOK(
        position: Int,
        matchPreview: MatchPreview? = null,
        weatherDescription: String? = null,
        weatherIcon: Int? = null
    ) {
        // Muestra y expande la vista de información
        if (matchPreview != null) {
            // Primero, pedimos al RecyclerView que haga scroll hasta la vista deseada
            resultsRecyclerView?.scrollToPosition(position)

            // Actualizamos la previsualización del partido
            matchesAdapter?.matches?.get(position)?.setPreview(matchPreview)
            // An empty or null description skips both weather fields, so the icon is never stored
            // without a description.
            if (weatherDescription != null && weatherDescription.isNotEmpty()) {
                matchesAdapter?.matches?.get(position)?.setWeatherDescription(weatherDescription)
                matchesAdapter?.matches?.get(position)?.setWeatherIcon(weatherIcon)
            }

            val currentVH = resultsRecyclerView?.findViewHolderForAdapterPosition(position) as? MatchViewHolder
            if (currentVH != null) {
                // Luego, pedimos al adaptador que actualice el valor con esos datos
                matchesAdapter?.notifyItemChanged(position)

                // Actualizamos el toggle
                matchesAdapter?.registerToggle(position)

                // Finalmente, expandimos la vista
                currentVH.expandedView.expand()
            }
        }
    }

    /**
     * No work is needed here for this fragment.
     */
    override fun notifyFragmentIndex() {}

    /**
     * Must be implemented by the host activity, which onAttach enforces.
     */
    interface ResultsFragmentInteractionListener {
        fun teamPicked(teamImageView: View, teamNameTextView: View, match: Match, isLocal: Boolean, forceFragmentReload: Boolean)
        fun matchRecordPicked(localViews: List<View>, visitorViews: List<View>, resultsTextView: View, match: Match)
        fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, match: Match)
        fun addMatchToCalendar(match: Match, matchDay: Int, groupName: String)
        /**
         * Receives the whole view holder, not individual views.
         */
        fun shareMatch(viewHolder: MatchViewHolder, match: Match)
    }

    companion object {

        /**
         * Makes the factory callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance(groupId: String, groupName: String, matches: List<Match>, matchDay: Int) =
            ResultsFragment().apply {
                arguments = Bundle().apply {
                    putString("groupId", groupId)
                    putString("groupName", groupName)
                    // The list is copied into an ArrayList because the bundle API requires one.
                    // The keys must match those read in onCreate.
                    putParcelableArrayList("matches", ArrayList(matches))
                    putInt("matchDay", matchDay)
                }
            }
    }
}
