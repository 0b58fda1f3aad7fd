/*
 * Shows one team's matches as a date-sorted list, or an empty-state panel when the team has none.
 * The team comes in as a parcelable argument written by newInstance and read back in onCreate. The
 * host context must implement the nested listener interface, which onAttach checks and onDetach
 * clears. Each onResume reapplies the empty-state colours, broadcasts a request to hide help and
 * rebuilds the adapter. The adapter's callbacks give the tapped row's views transition names, set
 * a fade exit transition and pass those views with the match to the listener. previewOK is called
 * from outside to store a preview on a listed match and expand its row.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchPreview
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.competitions.results.MatchViewHolder
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsAdapter

import kotlinx.android.synthetic.main.fragment_team_matches.*

class TeamMatchesFragment : Fragment() {

    // Both the callback target and, through casts, the Context and Activity used for colours,
    // layout and dialogs. It is null from onDetach until the next onAttach, and during that time
    // themeManagement and setValues do nothing.
    private var listener: TeamMatchesFragmentInteractionListener? = null
    // Assigned only in onCreate, so any read before onCreate throws.
    private lateinit var team: Team
    // Copied onto a match's seasonId just before that match's record is passed to the listener.
    private lateinit var currentSeasonId: String
    // Null until setValues finds matches, then replaced with a new adapter on every onResume.
    // previewOK edits the matches list that this adapter holds.
    private var matchesAdapter: ResultsAdapter? = null

    companion object {
        /**
         * Stores the team under the "team" key that onCreate reads. Because it is kept in the
         * fragment arguments, the fragment manager restores it when it recreates the fragment.
         */
        fun newInstance(team: Team): TeamMatchesFragment {
            val fragment = TeamMatchesFragment()
            val args = Bundle()
            args.putParcelable("team", team)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener interface, otherwise attaching fails at once
        // instead of failing later when a callback fires.
        if (context is TeamMatchesFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement TeamMatchesFragmentInteractionListener")
        }
    }

    // Dark theme gets gray icon, title, description and retry card with black retry text. Light
    // theme swaps the two colours, so the retry label always contrasts with its card.
    fun themeManagement() {
        (listener as? Context)?.let {
            val grayColor = ContextCompat.getColor(it, R.color.almostGray)
            val blackColor = ContextCompat.getColor(it, R.color.almostBlack)

            if (ThemeHelper.isDark(
                    it
                )) {
                DrawableCompat.setTint(emptyStateImageView.drawable, grayColor)
                emptyStateTitleView.setTextColor(grayColor)
                emptyStateDescriptionView.setTextColor(grayColor)
                emptyStateRetryCardView.setCardBackgroundColor(grayColor)
                emptyStateRetryTextView.setTextColor(blackColor)
            } else {
                DrawableCompat.setTint(emptyStateImageView.drawable, blackColor)
                emptyStateTitleView.setTextColor(blackColor)
                emptyStateDescriptionView.setTextColor(blackColor)
                emptyStateRetryCardView.setCardBackgroundColor(blackColor)
                emptyStateRetryTextView.setTextColor(grayColor)
            }
        }

    }

    fun changeHelpVisibility() {
        // Sent only through the local broadcast manager under the action "changeHelpVisibility".
        // Any receiver registered for that action gets show=false each time the fragment resumes.
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or non-parcelable "team" argument stops creation with an exception, so the
        // lateinit team is always set once onCreate returns.
        arguments?.getParcelable<Team>("team")?.let {
            team = it
        } ?: kotlin.run {
            throw IllegalArgumentException("TeamMatchesFragment necesita un team válido")
        }

        // Lookup order is the repository's active season id, then the identifier of its current
        // season, then an empty string.
        currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: RestRepository.getInstance().currentSeason()?.identifier ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_team_matches, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpEmptyState()
    }

    private fun setUpEmptyState() {
        emptyStateTitleView.text = getString(R.string.no_team_matches_title)
        // The team name fills the placeholder in the description string resource.
        emptyStateDescriptionView.text = String.format(getString(R.string.no_team_matches_description), team.teamName())
        // The retry card stays hidden because the list comes from the team object already held
        // here, so no load can be retried.
        emptyStateRetryCardView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Colours are applied before setValues so the empty state looks right if it turns out to
        // be the view that is shown.
        themeManagement()
        changeHelpVisibility()
        setValues()
    }

    private fun setValues() {
        (listener as? Context)?.let { context ->
            val teamMatches = team.teamMatches
            // A null list and an empty list both lead to the empty-state branch.
            if (teamMatches != null && teamMatches.isNotEmpty()) {
                teamMatchesRecyclerView.visibility = View.VISIBLE
                emptyStateContainerView.visibility = View.GONE

                teamMatchesRecyclerView.layoutManager = LinearLayoutManager(context)

                // Sorts ascending by matchDate. compareBy puts null keys first, so matches without
                // a date come before dated ones.
                val sortedMatches = teamMatches.sortedWith(compareBy { match -> match.matchDate() })

                // A plain row tap reaches matchSelected only when the parent fragment is a
                // TeamFragment, otherwise it is ignored. Calendar taps pass match.matchDay as an
                // Int, or 1 when it is null, along with the competition name. Record taps stamp
                // currentSeasonId onto the match first, then name five views for the transition.
                matchesAdapter = ResultsAdapter(
                    context = context,
                    matches = sortedMatches,
                    selection = { match, position ->
                        if (parentFragment is TeamFragment) {
                            (parentFragment as TeamFragment).matchSelected(match, position)
                        }
                    },
                    teamSelection = { viewHolder, match, local ->

                        val matchTeamId = if (local) match.localTeamId else match.visitorTeamId

                        if (matchTeamId == team.identifier) {
                            (listener as? Activity)?.let { activity ->
                                DialogHelper.getInstance().showOKAlert(
                                    activity,
                                    R.string.ups,
                                    R.string.already_showing_team_details,
                                    R.drawable.ic_warning_circle
                                )
                            }
                        } else {
                            // Reached only when the tapped side belongs to another team. For
                            // example, with local=true and a localTeamId equal to team.identifier,
                            // the warning dialog shows instead. Only the tapped side's image and
                            // name get transition names, matching the views passed to teamPicked.
                            ViewCompat.setTransitionName(
                                if (local) viewHolder.localTeamImageView else viewHolder.visitorTeamImageView,
                                "teamImageView"
                            )

                            ViewCompat.setTransitionName(
                                if (local) viewHolder.localTeamTextView else viewHolder.visitorTeamTextView,
                                "teamNameTextView"
                            )

                            // Set before the listener call so this fragment fades out while the
                            // next screen runs its shared-element transition.
                            exitTransition = Fade()

                            // Always asks for a forced reload, because the team picked here is
                            // different from the one on screen.
                            listener?.teamPicked(
                                teamImageView = if (local) viewHolder.localTeamImageView else viewHolder.visitorTeamImageView,
                                teamNameTextView = if (local) viewHolder.localTeamTextView else viewHolder.visitorTeamTextView,
                                match = match,
                                isLocal = local,
                                forceFragmentReload = true
                            )
                        }
                    },
                    recordSelection = { viewHolder, match ->
                        match.seasonId = currentSeasonId

                        ViewCompat.setTransitionName(
                            viewHolder.localTeamImageView,
                            "localTeamImageView"
                        )

                        ViewCompat.setTransitionName(
                            viewHolder.localTeamTextView,
                            "localTeamTextView"
                        )

                        ViewCompat.setTransitionName(
                            viewHolder.visitorTeamImageView,
                            "visitorTeamImageView"
                        )

                        ViewCompat.setTransitionName(
                            viewHolder.visitorTeamTextView,
                            "visitorTeamTextView"
                        )

                        ViewCompat.setTransitionName(
                            viewHolder.resultsTextView,
                            "resultsTextView"
                        )

                        exitTransition = Fade()

                        listener?.matchRecordPicked(
                            listOf(viewHolder.localTeamImageView, viewHolder.localTeamTextView),
                            listOf(
                                viewHolder.visitorTeamImageView,
                                viewHolder.visitorTeamTextView
                            ),
                            viewHolder.resultsTextView,
                            match
                        )
                    },
                    stadiumSelection = { viewHolder, match ->
                        ViewCompat.setTransitionName(
                            viewHolder.stadiumImageView,
                            "stadiumImageView"
                        )

                        ViewCompat.setTransitionName(
                            viewHolder.stadiumTextView,
                            "stadiumTextView"
                        )

                        exitTransition = Fade()

                        listener?.stadiumPicked(
                            viewHolder.stadiumImageView,
                            viewHolder.stadiumTextView,
                            match
                        )

                    },
                    calendarSelection = { match ->
                        listener?.addMatchToCalendar(
                            match,
                            match.matchDay?.toInt() ?: 1,
                            match.competitionName()
                        )
                    },
                    share = { viewHolder, match ->
                        listener?.shareMatch(viewHolder, match)
                    },
                    recyclerView = teamMatchesRecyclerView
                )

                // Assigning a new adapter on each resume makes the list reflect the current team
                // data.
                teamMatchesRecyclerView.adapter = matchesAdapter
            } else {
                // Hides the list and shows the texts prepared by setUpEmptyState.
                teamMatchesRecyclerView.visibility = View.GONE
                emptyStateContainerView.visibility = View.VISIBLE
            }
        }
    }

    // Does nothing when matchPreview is null. position indexes the adapter's list and must lie
    // within it.
    fun previewOK(
        position: Int,
        matchPreview: MatchPreview? = null,
        weatherDescription: String? = null,
        weatherIcon: Int? = null
    ) {
        matchPreview?.let {
            matchesAdapter?.matches?.get(position)?.preview = it
            // Weather fields are overwritten only when a non-empty description arrives, so an icon
            // sent without a description is dropped.
            if (!weatherDescription.isNullOrEmpty()) {
                matchesAdapter?.matches?.get(position)?.weatherDescription = weatherDescription
                matchesAdapter?.matches?.get(position)?.weatherIcon = weatherIcon
            }

            // Returns a holder only for a row that is currently laid out. If the row is off
            // screen, the data is stored but no refresh or expansion happens here.
            val viewHolder =
                teamMatchesRecyclerView?.findViewHolderForAdapterPosition(position)
            if (viewHolder is MatchViewHolder) {
                matchesAdapter?.notifyItemChanged(position)
                matchesAdapter?.registerToggle(position)
                viewHolder.expandedView.expand()
            }
        }
    }

    // Implemented by the host context. Each view argument is one that has just been given a
    // transition name, so the host can use it as a shared element.
    interface TeamMatchesFragmentInteractionListener {

        /**
         * isLocal tells which side of the match was tapped. forceFragmentReload is always true
         * from this fragment.
         */
        fun teamPicked(teamImageView: View, teamNameTextView: View, match: Match, isLocal: Boolean, forceFragmentReload: Boolean)

        /**
         * The local views are the image and name, the visitor views likewise, and the match
         * already carries currentSeasonId.
         */
        fun matchRecordPicked(
            localViews: List<View>,
            visitorViews: List<View>,
            resultsTextView: View,
            match: Match
        )

        /**
         * Receives the stadium image and name views named "stadiumImageView" and
         * "stadiumTextView".
         */
        fun stadiumPicked(stadiumImageView: View, stadiumTextView: View, match: Match)

        /**
         * matchDay defaults to 1 when the match has none. groupName receives the match's
         * competition name.
         */
        fun addMatchToCalendar(match: Match, matchDay: Int, groupName: String)

        /**
         * Gets the whole holder rather than single views, leaving it to the host to choose what to
         * share.
         */
        fun shareMatch(viewHolder: MatchViewHolder, match: Match)

    }
}
