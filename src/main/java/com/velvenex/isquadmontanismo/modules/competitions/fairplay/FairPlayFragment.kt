/*
 * Shows the fair-play ranking of one competition group inside a CompetitionsFragment. The fragment
 * is built through newInstance, which stores the group id in its arguments. It then takes its
 * hosting context as a listener in onAttach and reads the group id in onCreate. It fills the list
 * from the parent's viewModel when its view is created, and again whenever the parent calls
 * updateFairPlay. Retry and pull-to-refresh ask the parent to reload, and a tapped team is passed
 * to the host with its image and name views ready for a shared-element transition.
 */
package com.velvenex.isquadmontanismo.modules.competitions.fairplay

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
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment

/**
 * Bundle key that newInstance writes and onCreate reads, so both sides must use this same
 * constant.
 */
private const val GROUP_ID = "groupId"

class FairPlayFragment : BaseFragment() {
    /**
     * Holds the hosting context, set in onAttach and cleared in onDetach. It also serves as the
     * Context for views and broadcasts, so a null value means the fragment is detached.
     */
    private var listener: FairPlayFragmentInteractionListener? = null

    /**
     * A new adapter replaces this one on every non-empty update. Pull-to-refresh empties it while
     * a reload is pending.
     */
    private var fairPlayAdapter: FairPlayAdapter? = null

    /**
     * Set in onCreate from the arguments, so the fragment must be created through newInstance
     * before anything reads this.
     */
    lateinit var groupId: String

    /**
     * Group whose data is on screen, set by updateFairPlay; retry and pull-to-refresh reload this
     * group, or groupId until the first update.
     */
    var showingGroupId: String? = null

    companion object {
        /**
         * Lets Java callers use FairPlayFragment.newInstance without going through Companion.
         */
        @JvmStatic
        fun newInstance(groupId: String) =
            FairPlayFragment().apply {
                arguments = Bundle().apply {
                    putString(GROUP_ID, groupId)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when attached to a host that cannot receive teamPicked, rather than failing
        // later on a team tap.
        if (context is FairPlayFragment.FairPlayFragmentInteractionListener) {
            this.listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement FairPlayFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing or null groupId argument throws here, so the fragment never runs with a group
        // it cannot load.
        arguments?.let {
            this.groupId =
                it.getString(GROUP_ID) ?: throw IllegalArgumentException("FairPlayFragment necesita un groupId válido!!!!")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_fair_play, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty state is hidden first, so cached data applied just below is the only thing
        // that can reveal it again.
        setUpEmptyState()
        setUpViews()
        (parentFragment as? CompetitionsFragment)?.viewModel?.let {
            it.fairPlays(groupId)?.let { fairPlays ->
                updateFairPlay(fairPlays, groupId)
            }
        }
    }

    private fun setUpEmptyState() {
        // Starts hidden, and only an empty result passed to updateFairPlay makes it visible.
        requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_fair_play_for_group_title)

        // The description string has a format slot that receives the app name.
        requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text =
            String.format(getString(R.string.no_fair_play_for_group_description), getString(R.string.app_name))
        // Retry reloads the group currently on screen, passing true as the second argument, the
        // same call that pull-to-refresh makes.
        requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setOnClickListener {
            (parentFragment as? CompetitionsFragment)?.refreshFairPlay(showingGroupId ?: groupId, true)
        }
    }

    private fun setUpViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.fairPlaySwipeLayout).setColorSchemeResources(
            R.color.federationColorLighter,
            R.color.federationColor,
            R.color.federationColorDarker
        )
        // Clears the list before asking for a reload so stale rows disappear. The spinner keeps
        // running until updateFairPlay turns it off.
        requireView().findViewById<SwipeRefreshLayout>(R.id.fairPlaySwipeLayout).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.fairPlaySwipeLayout).isRefreshing = true
            fairPlayAdapter?.resetFairPlay(listOf())

            (parentFragment as? CompetitionsFragment)?.refreshFairPlay(showingGroupId ?: groupId, true)
        }
    }

    /**
     * Called with every result, empty or not: it always stops the spinner and records the shown
     * group, but changes views only while attached and while its view exists.
     */
    fun updateFairPlay(teams: List<FairPlayTeam>, groupId: String) {
        // Stops the spinner before the attachment check, so the refresh indicator ends whenever a
        // view exists.
        view?.findViewById<SwipeRefreshLayout>(R.id.fairPlaySwipeLayout)?.isRefreshing = false
        // Recorded even when the views are not updated, so a later retry targets this group.
        this.showingGroupId = groupId

        (listener as? Context)?.takeIf { view != null }?.let {
            if (teams.isNotEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.fairPlayRecyclerView).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.fairPlayRecyclerView).layoutManager =
                    LinearLayoutManager(it)
                // Each tap tags the tapped row's image and text with fixed transition names and
                // sets a Fade exit before calling teamPicked. This lets the host pair those views
                // in the shared-element transition.
                fairPlayAdapter = FairPlayAdapter(
                    it,
                    teams,
                    { vh: FairPlayViewHolder, fairPlay: FairPlayTeam ->
                        ViewCompat.setTransitionName(vh.teamImageView, "teamImageView")
                        ViewCompat.setTransitionName(vh.teamTextView, "teamTextView")
                        exitTransition = Fade()
                        listener?.teamPicked(vh.teamImageView, vh.teamTextView, fairPlay)
                    },
                    requireView().findViewById(R.id.fairPlayRecyclerView)
                )

                requireView().findViewById<RecyclerView>(R.id.fairPlayRecyclerView).adapter = fairPlayAdapter
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.fairPlayRecyclerView).visibility = View.GONE
            }
        }
    }

    /**
     * Colors the empty state for the current theme. In dark mode the visuals are gray and the
     * retry card is gray with black text. In light mode the colors are swapped.
     */
    override fun themeManagement() {
        (listener as? Context)?.let {
            val almostGray = ContextCompat.getColor(it, R.color.almostGray)
            val almostBlack = ContextCompat.getColor(it, R.color.almostBlack)

            // Empty State theme managemente
            when (ThemeHelper.isDark(it)) {
                true -> {
                    DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, almostGray)
                    requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(almostGray)
                    requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(almostGray)
                    requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(almostGray)
                    requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(almostBlack)
                }
                false -> {
                    DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, almostBlack)
                    requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(almostBlack)
                    requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(almostBlack)
                    requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(almostBlack)
                    requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(almostGray)
                }
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface FairPlayFragmentInteractionListener {
        fun teamPicked(teamImageView: View, teamTextView: View, fairPlay: FairPlayTeam)
    }

    /**
     * Does nothing for this fragment.
     */
    override fun notifyFragmentIndex() {}

    /**
     * Broadcasts the action with show=true so a local receiver can show help. The unchecked cast
     * means this must only be called while the fragment is attached.
     */
    override fun changeHelpVisibility() {
        val localIntent = Intent("changeHelpVisibility").putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(localIntent)
    }

    /**
     * Same broadcast pattern with show=false, asking a receiver to hide the back control while
     * this list is shown.
     */
    override fun changeBackVisibility() {
        val localIntent = Intent("changeBackVisibility").putExtra("show", false)
        LocalBroadcastManager.getInstance(this.listener as Context).sendBroadcast(localIntent)
    }
}
