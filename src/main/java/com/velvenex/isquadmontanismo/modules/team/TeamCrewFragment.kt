/*
 * Shows a team's technical staff as a list, or an empty-state panel when the team has no crew. The
 * team comes in through the arguments bundle that newInstance builds, and onCreate reads it back.
 * The host activity must implement the listener interface; onAttach stores it and onDetach clears
 * it, and the Context-dependent steps cast that listener to a Context. Each onResume does three
 * things in order: it re-tints the empty state for the current theme, broadcasts a local request
 * to hide help, and rebuilds the list. Tapping a row names that row's image and name views for a
 * transition and hands them to the host.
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
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Team
import com.velvenex.isquadmontanismo.entities.TeamMember
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository

/**
 * Fragmento que muestra la lista de miembros del cuerpo técnico del equipo
 */
class TeamCrewFragment : Fragment() {

    /**
     * Receives the row views that setValues has just given fixed transition names, so the host can
     * use them as shared elements together with the picked member.
     */
    interface TeamCrewFragmentInteractionListener {
        fun playerPicked(playerImageView: View, playerTextView: View, player: TeamMember)
    }

    private lateinit var team: Team
    /**
     * Null before onAttach and after onDetach. The same object doubles as the Context used for
     * colors, broadcasts and the adapter.
     */
    private var listener: TeamCrewFragmentInteractionListener? = null
    private var currentSeasonId: String? = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface makes the fragment fail as soon as it is
        // attached, instead of later on a tap.
        if (context is TeamCrewFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement TeamCrewFragmentInteractionListener")
        }
    }

    fun themeManagement() {
        // Because as? binds tighter than ==, this checks whether the cast result is null. A
        // detached fragment therefore leaves the colors untouched.
        if (listener as? Context == null) {
            return
        }
        val grayColor = ContextCompat.getColor(listener as Context, R.color.almostGray)
        val blackColor = ContextCompat.getColor(listener as Context, R.color.almostBlack)
        // In the dark theme, the image, texts and retry card turn gray and the retry label turns
        // black. The light theme swaps the two colors.
        if (ThemeHelper.isDark(listener as Context)) {
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, grayColor)
            requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(grayColor)
            requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(grayColor)
            requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(grayColor)
            requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(blackColor)
        } else {
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, blackColor)
            requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(blackColor)
            requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(blackColor)
            requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(blackColor)
            requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(grayColor)
        }
    }

    fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        // Uses a non-safe cast, so this must only run while attached. A null listener throws here.
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or team aborts creation, so the fragment must be built through
        // newInstance.
        team = arguments?.getParcelable(TEAM_KEY) ?: throw IllegalArgumentException("TeamCrewFragment necesita un team válido")
        // Tries the active season id first, then the current season's identifier, and ends with an
        // empty string when both are null.
        currentSeasonId = RestRepository.getInstance().activeSeasonId() ?: RestRepository.getInstance().currentSeason()?.identifier ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_team_crew, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the empty-state texts are set here. Whether the list or the empty state is visible
        // is decided later, in setValues on each resume.
        setUpEmptyState()
    }

    private fun setUpEmptyState() {
        requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_crew_title)
        // Fills the description template with the team's name.
        requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_crew_description), team.teamName())
        // The retry card is hidden for good here, although themeManagement still tints it on every
        // resume.
        requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // All three steps run after onViewCreated, which is why requireView can be used inside
        // them.
        themeManagement()
        changeHelpVisibility()
        setValues()
    }

    private fun setValues() {
        if (listener as? Context == null) {
            return
        }
        val crew = team.crew
        // A null crew and an empty crew both show the empty-state panel.
        if (!crew.isNullOrEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.crewRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
            val crewRecyclerView = requireView().findViewById<RecyclerView>(R.id.crewRecyclerView)
            // A new layout manager and adapter are built on every resume, so the list always
            // reflects the team's crew as it stands now.
            crewRecyclerView.layoutManager = LinearLayoutManager(listener as Context)
            val adapter = TeamCrewAdapter(listener as Context, crew, {holder, player ->
                ViewCompat.setTransitionName(holder.playerImageView, "playerImageView")
                ViewCompat.setTransitionName(holder.playerTextView, "playerTextView")
                exitTransition = Fade()
                listener?.playerPicked(holder.playerImageView, holder.playerTextView, player)
            }, crewRecyclerView)
            crewRecyclerView.adapter = adapter
        } else {
            requireView().findViewById<RecyclerView>(R.id.crewRecyclerView).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TEAM_KEY = "team"

        /**
         * Stores the team under TEAM_KEY; onCreate reads it back from there.
         */
        fun newInstance(team: Team) =
            TeamCrewFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(TEAM_KEY, team)
                }
            }
    }
}
