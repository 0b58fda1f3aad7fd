/*
 * Shows one team's statistics as a list, or an empty-state message when the team has none. The
 * Team arrives through the arguments bundle under the key "team", which newInstance fills in;
 * onCreate reads it back and throws if it is missing. The host must implement
 * TeamStatsFragmentInteractionListener, or onAttach throws, and that stored listener is cast to
 * Context for colors, the broadcast and the layout manager. Every onResume recolors the
 * empty-state views for the current theme, broadcasts a request to hide help, and then picks
 * either the list or the empty state.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

import kotlinx.android.synthetic.main.fragment_team_stats.*

class TeamStatsFragment : Fragment() {

    // Marker interface with no members; it only checks in onAttach that the host is a suitable
    // Context.
    interface TeamStatsFragmentInteractionListener

    private var listener: TeamStatsFragmentInteractionListener? = null

    companion object {

        /**
         * Use this factory: the bundle key "team" must match the one onCreate reads, or creation
         * throws IllegalArgumentException.
         */
        fun newInstance(team: Team): TeamStatsFragment {
            val f = TeamStatsFragment()
            val args = Bundle()
            args.putParcelable("team", team)
            f.arguments = args
            return f
        }
    }

    private lateinit var team: Team
    private lateinit var currentSeasonId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is TeamStatsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement TeamStatsFragmentInteractionListener")
        }
    }

    // Runs only while attached, because a null listener makes the safe cast skip the block. Dark
    // theme tints the image, texts and retry card almost-gray with almost-black retry text; light
    // theme swaps the two colors.
    fun themeManagement() {
        (listener as? Context)?.let {
            var isDark = false

            val colorAlmostGray = ContextCompat.getColor(it, R.color.almostGray)

            val colorInputsInverse = ContextCompat.getColor(it, R.color.almostBlack)

            if (ThemeHelper.isDark(it)) {
                isDark = true
            }

            if (isDark) {
                DrawableCompat.setTint(emptyStateImageView.drawable, colorAlmostGray)
                emptyStateTitleView.setTextColor(colorAlmostGray)
                emptyStateDescriptionView.setTextColor(colorAlmostGray)
                emptyStateRetryCardView.setCardBackgroundColor(colorAlmostGray)
                emptyStateRetryTextView.setTextColor(colorInputsInverse)
            } else {
                DrawableCompat.setTint(emptyStateImageView.drawable, colorInputsInverse)
                emptyStateTitleView.setTextColor(colorInputsInverse)
                emptyStateDescriptionView.setTextColor(colorInputsInverse)
                emptyStateRetryCardView.setCardBackgroundColor(colorInputsInverse)
                emptyStateRetryTextView.setTextColor(colorAlmostGray)
            }
        }
    }

    // Sends a local broadcast with action "changeHelpVisibility" and show=false, so only receivers
    // registered with the app's LocalBroadcastManager for that action get it.
    fun changeHelpVisibility() {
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
        arguments?.let {
            val argsParcel = it.getParcelable<Team>("team")
            if (argsParcel != null) {
                team = argsParcel
                // Season id falls back in order: active season id, then the current season's
                // identifier, then an empty string when both are missing.
                currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: (RestRepository.getInstance().currentSeason()?.identifier ?: "")
            } else {
                throw IllegalArgumentException("TeamStatsFragment necesita un team válido")
            }
        } ?: run {
            throw IllegalArgumentException("TeamStatsFragment necesita un team válido")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_team_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpEmptyState()
    }

    private fun setUpEmptyState() {
        emptyStateTitleView.text = getString(R.string.no_stats_title)
        // The team name fills the format placeholder in the no-stats description string.
        emptyStateDescriptionView.text = String.format(getString(R.string.no_stats_description), team.teamName())
        // The retry button stays hidden because this empty state means no stats exist, not a
        // failed load.
        emptyStateRetryCardView.visibility = View.GONE
    }

    // The order matters: theme colors are set before the empty state can appear. All three steps
    // run on every resume, so colors, help visibility and the list are rebuilt each time the
    // fragment returns.
    override fun onResume() {
        super.onResume()
        themeManagement()
        changeHelpVisibility()
        setValues()
    }

    private fun setValues() {
        (listener as? Context)?.let {
            val teamStatsObject = team.teamStats()
            // A null stats value and an empty one both lead to the empty state.
            if (!teamStatsObject.isNullOrEmpty()) {
                statsRecyclerView.visibility = View.VISIBLE
                emptyStateContainerView.visibility = View.GONE

                statsRecyclerView.layoutManager = LinearLayoutManager(it)

                // A fresh adapter is built on every resume. It gets the Context, the team and the
                // RecyclerView itself.
                statsRecyclerView.adapter = TeamStatsAdapter(it, team, statsRecyclerView)
            } else {
                // Show empty state about stats
                statsRecyclerView.visibility = View.GONE
                emptyStateContainerView.visibility = View.VISIBLE
            }
        }
    }
}
