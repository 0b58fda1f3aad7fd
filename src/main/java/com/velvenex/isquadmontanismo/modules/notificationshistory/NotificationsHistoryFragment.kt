/*
 * Shows the notification history in a swipe-to-refresh list, with an empty state and error
 * handling. onActivityCreated gets the ViewModel and observes its notifications LiveData. Four
 * triggers call viewModel.notifications(): onResume, pull-to-refresh, the empty-state retry card
 * and the error dialog's retry. The observer turns each Resource status into the loading
 * animation, the list or empty state, or the error flow. The host activity must implement the
 * listener interface. It is also the Context for local broadcasts and theming, and it is cleared
 * on detach so that observer and theme code return early.
 */
package com.velvenex.isquadmontanismo.modules.notificationshistory

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotNotification
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import kotlinx.android.synthetic.main.fragment_notifications.*

class NotificationsHistoryFragment: BaseFragment() {
    // The host activity, set in onAttach and null before attach and after detach; other methods
    // cast it to Context or Activity.
    private var listener: NotificationsHistoryFragmentInteractionListener? = null
    internal lateinit var viewModel: NotificationsHistoryViewModel

    companion object {
        fun newInstance() : NotificationsHistoryFragment {
            return NotificationsHistoryFragment()
        }
    }

    /**
     * LifeCycle's Methods Management
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws when the host lacks the interface, so listener is non-null for as long as the
        // fragment is attached.
        if (context is NotificationsHistoryFragmentInteractionListener)
            listener = context
        else throw RuntimeException("$context must implement NotificationsHistoryFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        // Once this is null, the safe casts in the observer, notificationsRetrieved and
        // themeManagement return early instead of touching a detached host.
        listener = null
    }

    /**
     * ViewModel's Management
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModel
        viewModel = ViewModelProviders.of(this).get(NotificationsHistoryViewModel::class.java)
        // Uses the fragment as lifecycle owner, so updates are delivered only while it is at least
        // started.
        viewModel.notificationsLiveData.observe(this, notificationsObserver)
    }

    /**
     * UI Management
     */
    override fun changeHelpVisibility() {
        // The action names and the "show" extra must match what the host's receiver listens for;
        // false asks it to hide help.
        Intent("changeHelpVisibility").let{
            it.putExtra("show", false)
            // The unsafe cast throws if this runs while detached, because listener is then null.
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(it)
        }
    }

    override fun changeBackVisibility() {
        Intent("changeBackVisibility").let{
            it.putExtra("show", false)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(it)
        }
    }

    override fun notifyFragmentIndex() {
        Intent("broadCastFragmentIndexChange").let {
            // Tells the host that the notifications screen is the current fragment.
            it.putExtra("type", FragmentType.Notifications)
            LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notifications,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
        // Texts and the retry click are set once per view; the observer later decides whether the
        // empty state is visible.
        setUpEmptyState()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to the screen refreshes the list; viewModel is
        // already set because onActivityCreated runs before onResume.
        viewModel.notifications()
    }

    override fun themeManagement() {
        // Returns without theming while detached.
        val context = listener as? Context ?: return

        val tintColor = ContextCompat.getColor(context, R.color.almostGray)
        val pseudoTintColor = ContextCompat.getColor(context, R.color.almostBlack)

        // Dark theme gives gray icon and texts with black text on a gray retry card; the light
        // theme swaps the two colors.
        if (ThemeHelper.isDark(context)) {
            DrawableCompat.setTint(emptyStateImageView.drawable, tintColor)
            emptyStateTitleView.setTextColor(tintColor)
            emptyStateDescriptionView.setTextColor(tintColor)
            emptyStateRetryCardView.setCardBackgroundColor(tintColor)
            emptyStateRetryTextView.setTextColor(pseudoTintColor)
        } else {
            DrawableCompat.setTint(emptyStateImageView.drawable, pseudoTintColor)
            emptyStateTitleView.setTextColor(pseudoTintColor)
            emptyStateDescriptionView.setTextColor(pseudoTintColor)
            emptyStateRetryCardView.setCardBackgroundColor(pseudoTintColor)
            emptyStateRetryTextView.setTextColor(tintColor)
        }
    }

    /**
     * Observers Management
     */
    private val notificationsObserver = Observer<Resource<MutableList<ISpotNotification>>> { resource ->

        (listener as? Activity)?.let{ activity ->

            when (resource.status) {
                // A swipe refresh already shows its own spinner, so the Lottie animation appears
                // only for other loads, with the list and empty state hidden underneath it.
                Resource.Status.LOADING -> {
                    // If the view is refreshing is not necessary to show the Lottie
                    if (!notificationsSwipeLayout.isRefreshing) {
                        // Hide the "Empty State" view
                        emptyStateContainerView.visibility = View.GONE
                        // Hide the List if available to avoid overlapping cards
                        notificationsRecyclerView.visibility = View.GONE
                        // Show the lottie animation
                        showLottieLoading(activity, notificationsContainerView)
                    }
                }
                // Both indicators stop before rendering; null data leaves the previous list or
                // empty state untouched.
                Resource.Status.SUCCESS -> {
                    notificationsSwipeLayout.isRefreshing = false
                    showLottieLoading(activity, notificationsContainerView, false)
                    // The list of notifications management
                    resource.data?.let {
                        notificationsRetrieved(it)
                    }
                }
                Resource.Status.ERROR -> {
                    // Stop the refresh spinner
                    notificationsSwipeLayout.isRefreshing = false
                    // Hide the lottie animation
                    showLottieLoading(activity, notificationsContainerView, false)

                    val errorHelperData = ErrorHelper.notificationsError(null)

                    // Error Management
                    ErrorManagementHelper.getInstance().manageError(
                        activity,
                        resource.exception,
                        auxText = errorHelperData,
                        retry = {
                            this.viewModel.notifications(); },

                        cancel = {
                            // Send the app back to the root fragment
                            Intent("backToRoot").let {
                                LocalBroadcastManager.getInstance(activity).sendBroadcast(it)
                            }

                        }
                    )
                }
            }

        }

    }

    /**
     * Shows the retrieved notifications, or the empty state when there are none
     *
     * @param [notifications] List of [ISpotNotification] to show in the view
     */
    private fun notificationsRetrieved(notifications: MutableList<ISpotNotification>) {
        // Nothing is rendered if the fragment detached before the result arrived.
        val context = listener as? Context ?: return

        // For example, three notifications show the list with three rows, while zero hide the
        // list, show the empty state and play the expand animation on its image.
        if (notifications.isNotEmpty()) {
            // Change visibility of some elements
            this.emptyStateContainerView.visibility = View.GONE
            this.notificationsRecyclerView.visibility = View.VISIBLE
            // Show the List
            notificationsRecyclerView.layoutManager = LinearLayoutManager(context)
            // A new adapter per successful load re-reads the current theme colors and the latest
            // list.
            notificationsRecyclerView.adapter = NotificationsAdapter(context, notifications)
        } else {
            // Change visibility of some elements
            this.emptyStateContainerView.visibility = View.VISIBLE
            this.notificationsRecyclerView.visibility = View.GONE

            // Start the animation
            val hop = AnimationUtils.loadAnimation(context, R.anim.expand)
            // The animation runs each time an empty result arrives, including after a retry or
            // refresh.
            this.emptyStateImageView.startAnimation(hop)
        }

    }

    /**
     * Listeners Management
     */

    private fun setUpViews() {
        // Avoid the automatic scrolling
        ViewCompat.setNestedScrollingEnabled(this.notificationsNestedScrollView, false)

        // swipe to refresh
        this.notificationsSwipeLayout.setColorSchemeResources(
            R.color.federationColorLighter,
            R.color.federationColor,
            R.color.federationColorDarker
        )
        // Setting isRefreshing before requesting marks the request as a swipe refresh, so the
        // LOADING branch skips the Lottie animation.
        this.notificationsSwipeLayout.setOnRefreshListener {
            this.notificationsSwipeLayout.isRefreshing = true
            this.viewModel.notifications()
        }
    }

    private fun setUpEmptyState() {
        // Set up of the titleTextView
        emptyStateTitleView.text = getString(R.string.no_notifications_title)
        // Set up of the descriptionTextView
        emptyStateDescriptionView.text = String.format(getString(R.string.no_notifications_description), getString(R.string.app_name))
        // Set up of the retryCardView
        emptyStateRetryCardView.setOnClickListener {
            // Same request path as onResume; the outcome reaches the view through the observer.
            this.viewModel.notifications()
        }
    }

    /**
     * Fragment Interface that will be implemented by the activity that uses this fragment
     */
    interface NotificationsHistoryFragmentInteractionListener
}
