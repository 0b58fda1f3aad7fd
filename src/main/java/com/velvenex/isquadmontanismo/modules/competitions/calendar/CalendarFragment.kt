/*
 * Shows the calendar items of one match day for a group, falling back to an empty state with a
 * retry card. newInstance packs groupId and matchDay into the arguments, and onCreate reads them
 * back. onViewCreated prepares the empty state and pull-to-refresh, then renders any calendars the
 * parent CompetitionsFragment's viewModel already holds. updateCalendars records which group and
 * match day are showing, and the refresh and retry handlers reuse those values when they ask the
 * parent to reload. Team taps set transition names on the tapped views and forward them to the
 * listener attached in onAttach.
 */
package com.velvenex.isquadmontanismo.modules.competitions.calendar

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
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment
import kotlin.jvm.JvmStatic

class CalendarFragment : BaseFragment() {

    /**
     * Set in onAttach and cleared in onDetach. Several methods cast it to Context, so they only
     * work while the fragment is attached.
     */
    private var listener: CalendarFragmentInteractionListener? = null

    /**
     * Set only in onCreate from the arguments. Without arguments it stays unset, and the read in
     * onViewCreated throws.
     */
    lateinit var groupId: String
    /**
     * Stays 0 when the arguments lack the key, because getInt also returns 0 for a missing key.
     */
    private var initialMatchDay = 0

    private var calendarsAdapter: CalendarsAdapter? = null
    /**
     * Null until the first updateCalendars call. Until then, refresh falls back to groupId and
     * retry falls back to an empty string.
     */
    var showingGroupId: String? = null

    /**
     * Null until the first updateCalendars call. Until then, refresh falls back to initialMatchDay
     * and retry falls back to 0.
     */
    var showingMatchDay: Int? = null

    companion object {
        @JvmStatic
        fun newInstance(groupId: String, matchDay: Int) =
            CalendarFragment()
                .apply {
                    // These keys must match the ones onCreate reads.
                    arguments = Bundle().apply {
                        putString("groupId", groupId)
                        putInt("matchDay", matchDay)
                    }
                }
    }

    override fun notifyFragmentIndex() {
    }

    /**
     * Sends show=true as a local broadcast under the "changeHelpVisibility" action. The listener
     * serves as the Context, so this needs the fragment attached.
     */
    override fun changeHelpVisibility() {
        Intent("changeHelpVisibility").apply {
            putExtra("show", true)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(this)
        }
    }

    /**
     * In the dark theme the icon, texts and retry card take the light color and the retry label
     * takes the dark one; the light theme swaps them. Either way the label contrasts with its
     * card. Does nothing when no listener is attached.
     */
    override fun themeManagement() {
        val activity = this.listener as? Context
        var lightColor: Int
        var darkColor: Int
        if (activity != null) {
            lightColor = ContextCompat.getColor(activity, R.color.almostGray)
            darkColor = ContextCompat.getColor(activity, R.color.almostBlack)
            if (ThemeHelper.isDark(activity)) {
                requireView().findViewById<ImageView>(R.id.emptyStateImageView).apply {
                    DrawableCompat.setTint(drawable, lightColor)
                }
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).apply {
                    setTextColor(lightColor)
                }
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).apply {
                    setTextColor(lightColor)
                }
                requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).apply {
                    setCardBackgroundColor(lightColor)
                }
                requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).apply {
                    setTextColor(darkColor)
                }
            } else {
                requireView().findViewById<ImageView>(R.id.emptyStateImageView).apply {
                    DrawableCompat.setTint(drawable, darkColor)
                }
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).apply {
                    setTextColor(darkColor)
                }
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).apply {
                    setTextColor(darkColor)
                }
                requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).apply {
                    setCardBackgroundColor(darkColor)
                }
                requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).apply {
                    setTextColor(lightColor)
                }
            }
        }
    }

    override fun changeBackVisibility() {
        // Sends show=false under the "changeBackVisibility" action, using the listener as the
        // Context like changeHelpVisibility.
        Intent("changeBackVisibility").apply {
            putExtra("show", false)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the interface, so later uses of listener can
        // rely on its type.
        if (context is CalendarFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement CalendarFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing groupId aborts creation here instead of leaving the lateinit unset.
            groupId = it.getString("groupId")
                ?: throw IllegalArgumentException("CalendarFragment necesita un groupId válido!!!!")
            initialMatchDay = it.getInt("matchDay")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before any data arrives, so the empty state starts hidden and already labeled.
        setUpEmptyState()
        setUpViews()

        (parentFragment as? CompetitionsFragment)?.viewModel?.calendars(groupId)?.let {
            // Reached only when the parent is a CompetitionsFragment whose viewModel returns
            // calendars for groupId. Otherwise nothing is rendered until updateCalendars is called
            // from outside.
            updateCalendars(it, groupId, initialMatchDay)
        }
    }

    private fun setUpEmptyState() {
        requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).apply {
            // Made visible only by updateCalendars when no items match.
            visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.emptyStateTitleView).apply {
            text = getString(R.string.no_calendars_title)
        }
        requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).apply {
            text = String.format(
                getString(R.string.no_calendars_description),
                getString(R.string.app_name)
            )
        }
        requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).apply {
            // Reloads whatever is showing. Before any update both showing fields are null, so this
            // passes an empty string and match day 0.
            setOnClickListener {
                (parentFragment as? CompetitionsFragment)?.refreshCalendars(
                    showingGroupId ?: "", showingMatchDay ?: 0, true
                )
            }
        }
    }

    private fun setUpViews() {
        // Set refresh logic for pulling down
        requireView().findViewById<SwipeRefreshLayout>(R.id.calendarsSwipeLayout).apply {
            setColorSchemeResources(
                R.color.federationColorLighter,
                R.color.federationColor,
                R.color.federationColorDarker
            )
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.calendarsSwipeLayout)
            .apply {
                setOnRefreshListener {
                    // Clears the visible rows at once, then asks the parent to reload. The spinner
                    // stops only when updateCalendars runs again.
                    isRefreshing = true
                    calendarsAdapter?.resetCalendars(emptyList())
                    (parentFragment as? CompetitionsFragment)?.refreshCalendars(
                        showingGroupId ?: groupId, showingMatchDay ?: initialMatchDay, true
                    )

                }
            }
    }

    //==============================================================================================
    // PUBLIC METHODS
    //==============================================================================================

    fun updateCalendars(calendars: List<List<CalendarItem>>, groupId: String, matchDay: Int) {
        // Stops any refresh spinner first, even when the rendering below is skipped.
        view?.findViewById<SwipeRefreshLayout>(R.id.calendarsSwipeLayout)
            ?.apply { isRefreshing = false }

        // Recorded even when there is no view or listener, so later refresh and retry use these
        // values.
        showingMatchDay = matchDay
        showingGroupId = groupId

        (listener as? Context)?.takeIf { view != null }?.apply {
            // calendars holds groups of items. The search copies the first non-empty group whose
            // first item has this matchDay, then stops. With groups for days 1, 2 and 3 and
            // matchDay 2, only the second group is kept. If nothing matches, the list stays empty.
            val filteredCalendars = ArrayList<CalendarItem>()
            for (calendarItems in calendars) {
                // Only each group's first item is checked, so every item in a group is treated as
                // belonging to the same match day.
                if (calendarItems.isNotEmpty() && calendarItems[0].matchDay == matchDay) {
                    filteredCalendars.addAll(calendarItems)
                    break
                }
            }

            if (filteredCalendars.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.calendarsRecyclerView).apply {
                    visibility = View.VISIBLE
                }
                requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).apply {
                    visibility = View.GONE
                }

                requireView().findViewById<RecyclerView>(R.id.calendarsRecyclerView).run {
                    // this@apply is the listener cast to Context. A fresh layout manager replaces
                    // the old one on every update.
                    layoutManager = LinearLayoutManager(this@apply)
                }

                // isLocal selects the local or visitor side's views. Those views get the names
                // "teamImageView" and "teamTextView", and the fragment gets a Fade exit
                // transition. Then the views, the item and the side go to the listener.
                val teamPickerCallback: (CalendarViewHolder, CalendarItem, Boolean) -> Unit =
                    { vh, ci, isLocal ->
                        ViewCompat.setTransitionName(
                            if (isLocal) vh.localTeamImageView else vh.visitorTeamImageView,
                            "teamImageView"
                        )
                        ViewCompat.setTransitionName(
                            if (isLocal) vh.localTeamTextView else vh.visitorTeamTextView,
                            "teamTextView"
                        )
                        exitTransition = Fade()
                        listener?.teamPicked(
                            if (isLocal) vh.localTeamImageView else vh.visitorTeamImageView,
                            if (isLocal) vh.localTeamTextView else vh.visitorTeamTextView,
                            ci, isLocal
                        )
                    }

                // A new adapter is built on each update. The refresh handler clears the rows
                // through calendarsAdapter, so it must point at the current adapter.
                calendarsAdapter =
                    CalendarsAdapter(
                        this,
                        filteredCalendars,
                        teamPickerCallback,
                        requireView().findViewById(R.id.calendarsRecyclerView)
                    )
                requireView().findViewById<RecyclerView>(R.id.calendarsRecyclerView).run {
                    adapter = calendarsAdapter
                }
            } else {
                //No hay partidos para esa jornada y por lo tanto no hay calendariosItem
                requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView)
                    .apply { visibility = View.VISIBLE }
                // Shown whenever no group matches matchDay, including when calendars is empty.
                requireView().findViewById<RecyclerView>(R.id.calendarsRecyclerView)
                    .apply { visibility = View.GONE }
            }
        }
    }

    /**
     * Implemented by the context attached in onAttach. It receives the tapped team's views after
     * the tap callback has set their transition names.
     */
    interface CalendarFragmentInteractionListener {
        fun teamPicked(teamImageView: View, teamTextView: View, calendar: CalendarItem, isLocal: Boolean)
    }
}
