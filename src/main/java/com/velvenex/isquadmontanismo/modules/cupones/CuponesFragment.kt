/*
 * Shows coupons cached as JSON in shared preferences as a list, or an animated empty state when
 * the cached list is empty. The host activity is captured as the listener in onAttach and cleared
 * in onDetach; it is also the Context used for broadcasts, preference reads and the adapter. After
 * inflation, setUpViews parses the cache and passes the result to sponsorsRetrieved, then
 * setUpEmptyState fills in the empty-state texts. Tapping a row sends that coupon to the host
 * through cuponesPressed, and the overridden base hooks send local broadcasts that report this
 * screen and hide the help and back controls.
 */
package com.velvenex.isquadmontanismo.modules.cupones

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.sponsors.SponsorsAdapter
import kotlinx.android.synthetic.main.fragment_cupones.*

/**
 * A simple [Fragment] subclass.
 * Use the [CuponesFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class CuponesFragment : BaseFragment() {

    // Set in onAttach and nulled in onDetach; the broadcast methods cast it with a plain `as`, so
    // they throw if called while detached.
    private var listener: CuponesFragmentInteractionListener? = null

    companion object {
        /**
         * Takes no arguments because the data comes from preferences, not from a Bundle.
         */
        fun newInstance(): CuponesFragment = CuponesFragment()
    }

    // Lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the listener fails at once with a
        // RuntimeException.
        if (context is CuponesFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement " +
                "SponsorsFragmentInteractionListener"
            )
        }
    }

    override fun notifyFragmentIndex() {
        // Receivers of this action read the "type" extra to learn that the coupons screen is
        // active.
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Cupones)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeHelpVisibility() {
        // A "show" value of false asks the receiver to hide the help control; the back control
        // below is handled the same way.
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
        // Once this is null, the `as?` guards in setUpViews and sponsorsRetrieved return early.
        this.listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View? {
        // Passing false for attachToRoot leaves it to the fragment manager to add the view to the
        // container.
        return inflater.inflate(R.layout.fragment_cupones, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list is set up first, so its visibility is already decided when the empty-state
        // texts are filled in.
        setUpViews()
        setUpEmptyState()
    }

    override fun onResume() {
        super.onResume()
    }

    // Set ups
    private fun setUpViews() {
        ViewCompat.setNestedScrollingEnabled(cuponesNestedScrollView, false)
        cuponesSwipeLayout.setColorSchemeResources(
            R.color.federationColorLighter,
            R.color.federationColor,
            R.color.federationColorDarker
        )
        cuponesSwipeLayout.setOnRefreshListener {
            cuponesSwipeLayout.isRefreshing = true
        }

        // This returns before any preference is read if the fragment is not attached.
        val context = listener as? Context ?: return
        val gson = Gson()
        // Coupons are cached as JSON in the shared preferences
        val rawISpotSponsors = context.getPrefs().getString("iSpotCupones", null)
        // When no key is stored, only the list is hidden, and the empty-state container keeps its
        // layout visibility.
        if (rawISpotSponsors == null)
            cuponesRecyclerView.visibility = View.GONE
        else {
            // Gson throws JsonSyntaxException on malformed JSON. A stored "[]" gives an empty
            // array, which takes the empty-state branch.
            val sponsors = gson.fromJson(rawISpotSponsors, Array<ISpotDirectAd>::class.java)
            sponsorsRetrieved(sponsors.toMutableList())
        }
    }

    private fun setUpEmptyState() {
        emptyStateTitleView.text = getString(R.string.no_cupones_title)
        // The description resource is a format template whose first argument is the app name.
        emptyStateDescriptionView.text = String.format(
            getString(R.string.no_cupones_description),
            getString(R.string.app_name)
        )
        emptyStateRetryCardView.setOnClickListener {
        }
    }

    //region ==== Callbacks ====
    private fun sponsorsRetrieved(sponsors: MutableList<ISpotDirectAd>) {
        val context = listener as? Context ?: return

        // For example, three parsed coupons produce three rows, and zero coupons show the empty
        // state instead.
        if (sponsors.isNotEmpty()) {
            emptyStateContainerView.visibility = View.GONE
            cuponesRecyclerView.visibility = View.VISIBLE

            cuponesRecyclerView.layoutManager =
                LinearLayoutManager(context)
            // The `?.` call drops taps that arrive after the fragment has been detached.
            cuponesRecyclerView.adapter =
                SponsorsAdapter(context, sponsors) { selectedSponsor ->
                    listener?.cuponesPressed(selectedSponsor)
                }
        } else {
            emptyStateContainerView.visibility = View.VISIBLE
            cuponesRecyclerView.visibility = View.GONE

            // The expand animation replays on the empty-state image every time this branch runs.
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.expand
            )
            emptyStateImageView.startAnimation(animation)
        }

    }

    override fun themeManagement() {
    }

    interface CuponesFragmentInteractionListener {
        fun cuponesPressed(cupon: ISpotDirectAd)
    }
    //endregion

}
