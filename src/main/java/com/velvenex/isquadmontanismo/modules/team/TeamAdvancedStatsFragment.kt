/*
 * Shows an empty-state panel on a team's advanced-stats screen. onCreate reads the team argument
 * written by newInstance and chooses a season id. onViewCreated fills the title and description
 * and hides the retry card. Each onResume reapplies the theme colours, broadcasts show=false for
 * the help control and makes the panel visible.
 */
package com.velvenex.isquadmontanismo.modules.team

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
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

/**
 * Team Advanced Stats Fragment. Vista que muestra los stats avanzados de un equipo.
 *
 */
class TeamAdvancedStatsFragment : Fragment() {

    private var currentSeasonId: String? = null
    private var team: Team? = null
    /**
     * Set in onAttach and cleared in onDetach. changeHelpVisibility casts it directly, so it needs
     * the fragment attached.
     */
    private var listener: TeamAdvancedStatsFragmentInteractionListener? = null
    
    companion object {
        private const val ARG_TEAM = "team"

        fun newInstance(team: Team) =
            TeamAdvancedStatsFragment().apply {
                arguments = Bundle().apply {
                    // The team is stored as a Parcelable, so Team has to implement Parcelable;
                    // onCreate reads it back with the same key.
                    putParcelable(ARG_TEAM, team)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is both the listener and the Context used for theme lookups and
        // broadcasts.
        if (context is TeamAdvancedStatsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement TeamAdvancedStatsFragmentInteractionListener")
        }
    }

    fun themeManagement() {
        (listener as? Context)?.let { theListener ->
            val highInk = ContextCompat.getColor(theListener, R.color.almostGray)
            val darkInk = ContextCompat.getColor(theListener, R.color.almostBlack)

            // Dark theme uses almostGray ink with an almostBlack retry label, and light theme
            // swaps them. Either way the retry label contrasts with the card colour behind it.
            if (ThemeHelper.isDark(theListener)) {
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, highInk)

                requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(highInk)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(highInk)

                requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(highInk)
                requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(darkInk)
            } else {
                DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, darkInk)

                requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(darkInk)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(darkInk)

                requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(darkInk)
                requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(highInk)
            }

        }
    }

    fun changeHelpVisibility() {
        val broadcastIntent = Intent("changeHelpVisibility")
        // Carries show=false, so the host is told to hide its help control while this tab is
        // showing.
        broadcastIntent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(broadcastIntent)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        team = arguments?.getParcelable(ARG_TEAM)
        // Throws when the arguments or the team are missing, so create this fragment through
        // newInstance.
        if (team == null) {
            throw IllegalArgumentException("TeamMatchesFragment necesita un team válido")
        }

        // Uses the repository's active season first, then the current season's identifier, and
        // finally an empty string, so the value is non-null after onCreate.
        currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: RestRepository.getInstance().currentSeason()?.identifier ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team_advanced_stats, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpEmptyState()
    }

    private fun setUpEmptyState() {
        requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_advanced_stats_title)
        requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = getString(R.string.no_advanced_stats_description)
        // The retry card is removed from the layout, so the panel offers no action.
        requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so a theme change made while away takes effect when the tab comes
        // back.
        themeManagement()
        changeHelpVisibility()

        setValues()
    }

    private fun setValues() {
        // Becomes visible only once the fragment resumes.
        requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
    }

    interface TeamAdvancedStatsFragmentInteractionListener
}
