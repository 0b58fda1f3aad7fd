/*
 * Shows one of four competition statistics lists: scorers, goalkeepers, admonitions or sanctions.
 * The list is chosen by the integer `type` read from the fragment arguments; 0 to 2 pick the first
 * three and any other value picks sanctions. When the view is created, the fragment asks the
 * parent CompetitionsFragment's viewModel for data and passes the result to the matching update
 * method. Swipe refresh and the empty-state retry button both call the parent's refresh methods.
 * Each update method stops the spinner, records the group and match day shown, then builds a new
 * adapter or reveals the empty state. Row taps are forwarded to the host through
 * StatsFragmentInteractionListener, which onAttach requires.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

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
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.entities.PlayerSanction
import com.velvenex.isquadmontanismo.entities.Sanction
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.competitions.CompetitionsFragment

@Suppress("unused")
class StatsFragment : BaseFragment() {

    override fun notifyFragmentIndex() {
        // Override and implement nothing
    }

    /**
     * Holds the host context, typed as the listener. It is set in onAttach and cleared in
     * onDetach. The update methods and themeManagement return early when it is null, so results
     * that arrive after detach change no views.
     */
    private var listener: StatsFragmentInteractionListener? = null
    /**
     * Read from the "matchDay" argument, so it is 0 when that key is missing. It is used for the
     * first data request, and by swipe refresh until an update has set showingMatchDay.
     */
    private var initialMatchDay = 0
    /**
     * Null until the first update method runs, then the match day of the data last delivered.
     * Swipe refresh falls back to initialMatchDay and the retry button falls back to 0 while it is
     * null.
     */
    var showingMatchDay: Int? = null
    /**
     * Null until the first update method runs, then the group of the data last delivered. Swipe
     * refresh falls back to groupId, and the retry button uses its own default while this is null.
     */
    var showingGroupId: String? = null
    /**
     * Each adapter field is replaced by a fresh instance on every non-empty update of its kind.
     * Only the field that matches `type` is ever filled. Swipe refresh empties it first so stale
     * rows vanish while loading.
     */
    private var scorersAdapter: ScorersAdapter? = null
    private var goalkeepersAdapter: GoalkeepersAdapter? = null
    private var admonitionsAdapter: AdmonitionsAdapter? = null
    private var sanctionsAdapter: SanctionsAdapter? = null
    /**
     * Selects the list: 0 scorers, 1 goalkeepers, 2 admonitions, any other value sanctions.
     * Bundle.getInt returns 0 for a missing key, so a missing "type" shows scorers.
     */
    var type: Int = 0
    /**
     * Assigned only inside onCreate's `arguments?.let`. A fragment built without arguments
     * therefore reaches onViewCreated with this unset, so instances must come from newInstance.
     */
    lateinit var groupId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement the listener. Any other host fails at attach time rather than on
        // the first row tap.
        if (context is StatsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement StatsFragmentInteractionListener")
        }
    }

    override fun themeManagement() {
        // Returns early while detached. The requireView calls below then assume the view exists.
        val context = listener as? Context ?: return
        val lighterTextColor = ContextCompat.getColor(context, R.color.almostGray)
        val darkerTextColor = ContextCompat.getColor(context, R.color.almostBlack)

        // In dark mode the empty-state image and texts take the lighter color. The retry card
        // takes the same color and its label takes the opposite one, so the label always contrasts
        // with the card; light mode swaps both colors.
        if (ThemeHelper.isDark(context)) {
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, lighterTextColor)
            requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(lighterTextColor)
            requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(lighterTextColor)
            requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(lighterTextColor)
            requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(darkerTextColor)
        } else {
            DrawableCompat.setTint(requireView().findViewById<ImageView>(R.id.emptyStateImageView).drawable, darkerTextColor)
            requireView().findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(darkerTextColor)
            requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(darkerTextColor)
            requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(darkerTextColor)
            requireView().findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(lighterTextColor)
        }
    }

    override fun changeHelpVisibility() {
        // Mostramos el ayuda
        val helpIntent = Intent("changeHelpVisibility")
        helpIntent.putExtra("show", true)
        // `listener as Context` is a hard cast, so this must only run while attached; a null
        // listener makes the cast throw.
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(helpIntent)
    }

    override fun changeBackVisibility() {
        // Ocultamos el boton de "back"
        val backNecessary = Intent("changeBackVisibility")
        backNecessary.putExtra("show", false)
        // Same broadcast pattern as the help intent, but with show=false, so receivers of
        // "changeBackVisibility" hide the button. It also needs an attached listener.
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(backNecessary)
    }

    override fun onDetach() {
        super.onDetach()
        // From here on, the update methods' context check fails and they return before touching
        // views.
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing groupId fails fast here. Missing "type" or "matchDay" silently become 0.
            groupId = it.getString("groupId") ?: throw IllegalArgumentException("StatsFragment necesita un groupId válido!!!!")
            type = it.getInt("type")
            initialMatchDay = it.getInt("matchDay")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_stats, container, false)
    }

    /**
     * setUpViews and setUpEmptyState run before the data request because setUpEmptyState hides the
     * empty container. Running it after an update would hide an empty state that update had just
     * revealed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpEmptyState()
        // Pedimos los datos al ViewModel
        when(type) {
            // Each branch asks the viewModel for data it can return at once. If the parent is not
            // a CompetitionsFragment, or the viewModel or its result is null, no update runs and
            // the list stays as inflated.
            0 -> (parentFragment as? CompetitionsFragment)?.viewModel?.scorerss(groupId, initialMatchDay)?.let { updateScorers(it, groupId, initialMatchDay) }
            1 -> (parentFragment as? CompetitionsFragment)?.viewModel?.goalkeeperss(groupId, initialMatchDay)?.let { updateGoalkeepers(it, groupId, initialMatchDay) }
            2 -> (parentFragment as? CompetitionsFragment)?.viewModel?.admonitionss(groupId, initialMatchDay)?.let { updateAdmonitions(it, groupId, initialMatchDay) }
            else -> (parentFragment as? CompetitionsFragment)?.viewModel?.sanctionss(groupId, initialMatchDay)?.let { updateSanctions(it, groupId, initialMatchDay) }
        }
    }

    private fun setUpViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout).setColorSchemeResources(
            R.color.federationColorLighter,
            R.color.federationColor,
            R.color.federationColorDarker
        )
        // The gesture already shows the spinner; setting isRefreshing keeps it on until an update
        // method clears it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout).setOnRefreshListener {
            requireView().findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout).isRefreshing = true
            when(type) {
                // The current rows are cleared first, then the parent is asked to reload. The
                // request uses the group and match day last shown, or the argument values if
                // nothing has been shown yet.
                0 -> { scorersAdapter?.resetScorers(listOf()) ; (parentFragment as? CompetitionsFragment)?.refreshScorers(showingGroupId ?: groupId, showingMatchDay ?: initialMatchDay, true) }
                1 -> { goalkeepersAdapter?.resetGoalkeepers(listOf()) ; (parentFragment as? CompetitionsFragment)?.refreshGoalkeepers(showingGroupId ?: groupId, showingMatchDay ?: initialMatchDay, true) }
                2 -> { admonitionsAdapter?.resetAdmonitions(listOf()) ; (parentFragment as? CompetitionsFragment)?.refreshAdmonitions(showingGroupId ?: groupId, showingMatchDay ?: initialMatchDay, true) }
                else -> { sanctionsAdapter?.resetSanctions(listOf()) ; (parentFragment as? CompetitionsFragment)?.refreshSanctions(showingGroupId ?: groupId, showingMatchDay ?: initialMatchDay, true) }
            }
        }
    }

    private fun setUpEmptyState() {
        // Hidden at start. Only an update with an empty list makes it visible.
        requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
        when(type) {
            0 -> {
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_scorers_title)
                // The description string carries a format placeholder, which is filled with the
                // app name.
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_scorers_description), getString(R.string.app_name))
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_goalkeepers_title)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_goalkeepers_description), getString(R.string.app_name))
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_admonitions_title)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_admonitions_description), getString(R.string.app_name))
            }
            else -> {
                // Any type outside 0 to 2 gets the committee (sanctions) texts, matching the else
                // branches elsewhere.
                requireView().findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_commitee_title)
                requireView().findViewById<TextView>(R.id.emptyStateDescriptionView).text = String.format(getString(R.string.no_commitee_description), getString(R.string.app_name))
            }
        }

        requireView().findViewById<CardView>(R.id.emptyStateRetryCardView).setOnClickListener {
            when(type) {
                // Unlike swipe refresh, the fallbacks here are an empty string and 0, not groupId
                // and initialMatchDay.
                0 -> (parentFragment as? CompetitionsFragment)?.refreshScorers(showingGroupId ?: "", showingMatchDay ?: 0, true)
                1 -> (parentFragment as? CompetitionsFragment)?.refreshGoalkeepers(showingGroupId ?: "", showingMatchDay ?: 0, true)
                2 -> (parentFragment as? CompetitionsFragment)?.refreshAdmonitions(showingGroupId ?: "", showingMatchDay ?: 0, true)
                else -> (parentFragment as? CompetitionsFragment)?.refreshSanctions(showingGroupId ?: "", showingMatchDay ?: 0, true)
            }
        }
    }

    // Interacción con el ViewModel
    fun updateScorers(scorers: List<Scorer>, groupId: String, matchDay: Int) {

        // Runs before the attach check. The spinner stops even when the rest of the update is
        // skipped, and `view?` keeps this step harmless once the view is gone.
        view?.findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout)?.isRefreshing = false
        // Recorded before the early return, so later refreshes ask for this group and match day
        // even if this update changed no views.
        showingMatchDay = matchDay
        showingGroupId = groupId

        // The listener is null after onDetach and the view after onDestroyView, so a late update
        // returns here without touching the list or the empty state.
        val context = (listener as? Context)?.takeIf { view != null } ?: return
        if (scorers.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
            // A new layout manager and a new adapter are built on every update instead of updating
            // the old adapter's data.
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).layoutManager = LinearLayoutManager(context)
            scorersAdapter = ScorersAdapter(context,
                scorers,
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.teamImageView, "teamImageView")
                    ViewCompat.setTransitionName(viewHolder.teamTextView, "teamTextView")
                    // The exit transition is set and the tapped row's views get their transition
                    // names before the host is called. That way, whatever the host starts with
                    // these views can use them.
                    exitTransition = Fade()
                    listener?.teamPicked(viewHolder.teamImageView, viewHolder.teamTextView, item)
                },
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.playerImageView, "playerImageView")
                    ViewCompat.setTransitionName(viewHolder.playerTextView, "playerTextView")
                    exitTransition = Fade()
                    listener?.playerPicked(viewHolder.playerImageView, viewHolder.playerTextView, item)
                },
                requireView().findViewById(R.id.statsRecyclerView)
            )
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).adapter = scorersAdapter
        }else {
            // The previous adapter stays attached to the hidden list; only visibility changes.
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.GONE
        }
    }

    fun updateGoalkeepers(goalkeepers: List<Goalkeeper>, groupId: String, matchDay: Int) {

        // Same sequence as updateScorers: stop the spinner, record what is shown, skip the rest
        // while detached.
        view?.findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout)?.isRefreshing = false
        showingMatchDay = matchDay
        showingGroupId = groupId

        val context = (listener as? Context)?.takeIf { view != null } ?: return
        if (goalkeepers.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).layoutManager = LinearLayoutManager(context)
            // Team and player taps reach the Goalkeeper overloads of the listener, chosen by the
            // static item type.
            goalkeepersAdapter = GoalkeepersAdapter(context,
                goalkeepers,
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.teamImageView, "teamImageView")
                    ViewCompat.setTransitionName(viewHolder.teamTextView, "teamTextView")
                    exitTransition = Fade()
                    listener?.teamPicked(viewHolder.teamImageView, viewHolder.teamTextView, item)
                },
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.playerImageView, "playerImageView")
                    ViewCompat.setTransitionName(viewHolder.playerTextView, "playerTextView")
                    exitTransition = Fade()
                    listener?.playerPicked(viewHolder.playerImageView, viewHolder.playerTextView, item)
                },
                requireView().findViewById(R.id.statsRecyclerView)
            )
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).adapter = goalkeepersAdapter
        }else {
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.GONE
        }
    }

    fun updateAdmonitions(admonitions: List<Admonition>, groupId: String, matchDay: Int) {
        // Same sequence as updateScorers: stop the spinner, record what is shown, skip the rest
        // while detached.
        view?.findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout)?.isRefreshing = false
        showingMatchDay = matchDay
        showingGroupId = groupId
        val context = (listener as? Context)?.takeIf { view != null } ?: return
        if (admonitions.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).layoutManager = LinearLayoutManager(context)
            // Team and player taps reach the Admonition overloads of the listener.
            admonitionsAdapter = AdmonitionsAdapter(context,
                admonitions,
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.teamImageView, "teamImageView")
                    ViewCompat.setTransitionName(viewHolder.teamTextView, "teamTextView")
                    exitTransition = Fade()
                    listener?.teamPicked(viewHolder.teamImageView, viewHolder.teamTextView, item)
                },
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.playerImageView, "playerImageView")
                    ViewCompat.setTransitionName(viewHolder.playerTextView, "playerTextView")
                    exitTransition = Fade()
                    listener?.playerPicked(viewHolder.playerImageView, viewHolder.playerTextView, item)
                },
                requireView().findViewById(R.id.statsRecyclerView))

            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).adapter = admonitionsAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.GONE
        }
    }

    fun updateSanctions(sanctions: List<Sanction>, groupId: String, matchDay: Int) {

        // Stops the spinner first, like the other update methods, before any flattening work.
        view?.findViewById<SwipeRefreshLayout>(R.id.statsSwipeLayout)?.isRefreshing = false
        // Para poder hacer un listado de jugadores sancionados hay que pasar las
        // sanctions al tipo de objeto adecuado (PlayerSanction).
        val playersSorted = mutableListOf<PlayerSanction>()
        // Flattens sanctions, then their teams, then their players into one row list, stamping
        // each PlayerSanction in place with its team's image, name and id. Order follows the
        // nesting; nothing reorders it. Example: sanction A with team X (2 players) and team Y
        // (1), then sanction B with team X (1), gives 4 rows in order X, X, Y, X. A player listed
        // under two sanctions appears twice.
        sanctions.forEach { sanction ->
            sanction.sanctionedTeams.forEach { team ->
                team.players.forEach { playerSanction ->
                    playerSanction.teamImage = team.image
                    playerSanction.teamName = team.name()
                    playerSanction.teamId = team.identifier
                    playersSorted.add(playerSanction)
                }
            }
        }
        showingMatchDay = matchDay
        showingGroupId = groupId
        // The flattening above has already mutated the PlayerSanction objects by the time this
        // check can return early.
        val context = (listener as? Context)?.takeIf { view != null } ?: return

        // Emptiness is judged on the flattened players, so sanctions whose teams list no players
        // still show the empty state.
        if (playersSorted.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).layoutManager = LinearLayoutManager(context)
            sanctionsAdapter = SanctionsAdapter(context,
                playersSorted,
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.teamImageView, "teamImageView")
                    ViewCompat.setTransitionName(viewHolder.teamTextView, "teamTextView")
                    exitTransition = Fade()
                    listener?.teamPicked(viewHolder.teamImageView, viewHolder.teamTextView, item)
                },
                { viewHolder, item ->
                    ViewCompat.setTransitionName(viewHolder.playerImageView, "playerImageView")
                    ViewCompat.setTransitionName(viewHolder.playerTextView, "playerTextView")
                    exitTransition = Fade()
                    listener?.playerPicked(viewHolder.playerImageView, viewHolder.playerTextView, item)
                },
                requireView().findViewById(R.id.statsRecyclerView))
            // Team and player taps reach the PlayerSanction overloads of the listener.
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).adapter = sanctionsAdapter
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.statsRecyclerView).visibility = View.GONE
        }
    }

    // ========== INTERFAZ DE COMUNICACIÓN CON LA ACTIVIDAD ==========
    interface StatsFragmentInteractionListener {
        // Jugadores
        fun playerPicked(playerImageView: View, playerTextView: View, scorer: Scorer)
        /**
         * Each tap kind has one overload per row type. Kotlin picks the overload from the item's
         * static type in each adapter callback, so a host must implement all eight methods.
         */
        fun playerPicked(playerImageView: View, playerTextView: View, goalkeeper: Goalkeeper)
        fun playerPicked(playerImageView: View, playerTextView: View, admonition: Admonition)
        fun playerPicked(playerImageView: View, playerTextView: View, sanction: PlayerSanction)

        // Equipos
        fun teamPicked(teamImageView: View, teamTextView: View, scorer: Scorer)
        fun teamPicked(teamImageView: View, teamTextView: View, goalkeeper: Goalkeeper)
        fun teamPicked(teamImageView: View, teamTextView: View, admonition: Admonition)
        fun teamPicked(teamImageView: View, teamTextView: View, sanction: PlayerSanction)
    }

    /**
     * newInstance writes exactly the keys onCreate reads. Renaming a key on one side only breaks
     * argument loading.
     */
    companion object {
        @JvmStatic
        fun newInstance(
            groupId : String,
            type: Int,
            matchDay: Int
        ) = StatsFragment().apply {
            // groupId, type and matchDay are stored in the arguments Bundle, which onCreate reads
            // back.
            arguments = Bundle().apply {
                putString("groupId", groupId)
                putInt("type", type)
                putInt("matchDay", matchDay)
            }
        }
    }
}
