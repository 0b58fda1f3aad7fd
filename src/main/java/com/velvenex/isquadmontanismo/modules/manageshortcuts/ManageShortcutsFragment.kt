/*
 * Shows the saved favourite shortcuts as a list, or an empty-state panel when there are none, and
 * passes delete requests to the hosting activity. The host must implement the listener interface,
 * and onAttach enforces this. The listener also serves as the Context for every broadcast, theme
 * lookup and database call. A local receiver reloads the list whenever "databaseItemsChanged" is
 * sent; it is registered in onCreateView and removed in onDestroyView. Each load runs in a
 * main-dispatcher coroutine and sets which of the list, empty state and help panel are visible.
 */
package com.velvenex.isquadmontanismo.modules.manageshortcuts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.helpers.DatabaseRepository
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ManageShortcutsFragment : BaseFragment() {

    /**
     * Holds the last loaded result. It is null until the first load finishes and is replaced
     * wholesale on each reload.
     */
    private var favouriteShortcuts: List<FavouriteShortcut>? = null
    /**
     * The host activity, set in onAttach and cleared in onDetach. While it is null, setUpEntities
     * and themeManagement return early.
     */
    private var listener: ManageShortcutsFragmentInteractionListener? = null

    /**
     * Any non-null intent triggers a full reload; the intent's extras are not read.
     */
    private val refreshLocalDataReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                setUpEntities()
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): ManageShortcutsFragment {
            return ManageShortcutsFragment()
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks at attach time so that the later casts of listener to Context and the
        // deleteShortcut calls have a host to reach.
        if (context is ManageShortcutsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement ManageShortcutsFragmentInteractionListener")
        }
    }

    /**
     * Tells the host which screen is showing by broadcasting FragmentType.ManageShortcuts under
     * "broadCastFragmentIndexChange".
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.ManageShortcuts)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * In the dark theme, text and icons use almostGray, and the retry card is almostGray with
     * almostBlack text; the light theme swaps the two colours. This must run only once the view
     * exists, because every branch dereferences view!!.
     */
    override fun themeManagement() {
        val context = listener as? Context ?: return
        val lightGray = ContextCompat.getColor(context, R.color.almostGray)
        val darkGray = ContextCompat.getColor(context, R.color.almostBlack)
        val isDark = ThemeHelper.isDark(context)

        if (isDark) {
            val emptyStateImageView = view!!.findViewById<ImageView>(R.id.emptyStateImageView)
            DrawableCompat.setTint(emptyStateImageView.drawable, lightGray)
            view!!.findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(lightGray)
            view!!.findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(lightGray)
            view!!.findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(lightGray)
            view!!.findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(darkGray)

            view!!.findViewById<TextView>(R.id.helpDescriptionTextView).setTextColor(lightGray)
            val infoImageView = view!!.findViewById<ImageView>(R.id.infoImageView)
            DrawableCompat.setTint(infoImageView.drawable, lightGray)
        } else {
            val emptyStateImageView = view!!.findViewById<ImageView>(R.id.emptyStateImageView)
            DrawableCompat.setTint(emptyStateImageView.drawable, darkGray)
            view!!.findViewById<TextView>(R.id.emptyStateTitleView).setTextColor(darkGray)
            view!!.findViewById<TextView>(R.id.emptyStateDescriptionView).setTextColor(darkGray)
            view!!.findViewById<CardView>(R.id.emptyStateRetryCardView).setCardBackgroundColor(darkGray)
            view!!.findViewById<TextView>(R.id.emptyStateRetryTextView).setTextColor(lightGray)

            view!!.findViewById<TextView>(R.id.helpDescriptionTextView).setTextColor(darkGray)
            val infoImageView = view!!.findViewById<ImageView>(R.id.infoImageView)
            DrawableCompat.setTint(infoImageView.drawable, darkGray)
        }
    }

    /**
     * Both this method and changeBackVisibility broadcast show=false, so the host hides its help
     * and back controls on this screen.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (listener as? Context)?.let {
            // Registering here and unregistering in onDestroyView ties the receiver to the view's
            // lifetime, so broadcasts only reload while a layout exists.
            LocalBroadcastManager.getInstance(it).registerReceiver(refreshLocalDataReceiver, IntentFilter("databaseItemsChanged"))
        }
        return inflater.inflate(R.layout.fragment_manage_shortcuts, container, false)
    }

    override fun onDestroyView() {
        (listener as? Context)?.let {
            // Looks up the manager from the same host context used to register, so the same
            // receiver is removed.
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshLocalDataReceiver)
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The empty-state texts are set before loading so they are already in place if the query
        // returns nothing.
        setUpEmptyState()
        setUpEntities()
    }

    private fun setUpEmptyState() {
        view!!.findViewById<TextView>(R.id.emptyStateTitleView).text = getString(R.string.no_shortcuts_title)
        view!!.findViewById<TextView>(R.id.emptyStateDescriptionView).text = getString(R.string.no_shortcuts_description)
        // The retry card is hidden; this screen offers no retry action.
        view!!.findViewById<CardView>(R.id.emptyStateRetryCardView).visibility = View.GONE
    }

    /**
     * The result is assigned and the views are updated on the main dispatcher, so the UI work
     * needs no extra thread switch.
     */
    private fun setUpEntities() {
        val context = listener as? Context ?: return
        GlobalScope.launch (Dispatchers.Main) {
            favouriteShortcuts = DatabaseRepository(context).shortcuts()
            // The view may have been destroyed while the load was pending.
            if (view == null) return@launch
            // Null and empty both count as having no shortcuts. For example, zero rows hide the
            // list and help panel and show the empty state, while three rows show the list
            // together with the help panel.
            if (favouriteShortcuts.isNullOrEmpty()) {
                view!!.findViewById<RecyclerView>(R.id.manageShortcutsRecyclerView).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.VISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.manageShortcutsHelpContainerView).visibility = View.GONE
            } else {
                view!!.findViewById<RecyclerView>(R.id.manageShortcutsRecyclerView).visibility = View.VISIBLE
                view!!.findViewById<ConstraintLayout>(R.id.emptyStateContainerView).visibility = View.GONE
                view!!.findViewById<ConstraintLayout>(R.id.manageShortcutsHelpContainerView).visibility = View.VISIBLE
                // A new layout manager and adapter are created on every reload, so the list is
                // rebuilt from the fresh result rather than updated in place.
                view!!.findViewById<RecyclerView>(R.id.manageShortcutsRecyclerView).layoutManager = LinearLayoutManager(context)
                // The delete callback forwards the shortcut's groupId to the host. The listener?.
                // call skips it if the fragment has detached since the adapter was built.
                view!!.findViewById<RecyclerView>(R.id.manageShortcutsRecyclerView).adapter = ManageShortcutsAdapter(context, favouriteShortcuts!!) {
                    // Shortcuts without a group are reported with -1
                    listener?.deleteShortcut(it.groupId ?: -1L)
                }
            }
        }
    }

    /**
     * The contract the host activity must implement; deletion happens there. This fragment
     * refreshes only when a "databaseItemsChanged" broadcast arrives.
     */
    interface ManageShortcutsFragmentInteractionListener {
        fun deleteShortcut(identifier: Long)
    }
}
