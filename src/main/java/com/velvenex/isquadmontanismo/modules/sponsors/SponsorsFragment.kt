/*
 * Shows sponsor ads in a list or, when the cached list is empty, an empty state with a retry card.
 * The ads are read from JSON cached in the shared preferences. The host activity must implement
 * SponsorsFragmentInteractionListener. It receives row taps and also serves as the Context for
 * local broadcasts that report this screen's index and hide the help and back buttons. The view
 * model is created in onActivityCreated and asked to reload on every resume, pull-to-refresh and
 * retry tap, but its results only stop the refresh spinner; the list itself is built once, from
 * the preferences, in onViewCreated.
 */
package com.velvenex.isquadmontanismo.modules.sponsors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType

import kotlinx.android.synthetic.main.fragment_sponsors.*

class SponsorsFragment : BaseFragment() {

    companion object {
        fun newInstance(): SponsorsFragment {
            return SponsorsFragment()
        }
    }

    // Implemented by the host activity; it receives the ad of the tapped row.
    interface SponsorsFragmentInteractionListener {
        fun sponsorPressed(sponsor: ISpotDirectAd)
    }

    private lateinit var viewModel: SponsorsViewModel
    // Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
    // attached.
    private var listener : SponsorsFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Failing at attach time guarantees that, while attached, listener can be cast to Context
        // by the broadcast and setup methods.
        if (context is SponsorsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement SponsorsFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        val broadCastFragmentIndexChange = Intent("broadCastFragmentIndexChange")
        broadCastFragmentIndexChange.putExtra("type", FragmentType.Sponsors)
        // The cast needs the fragment to be attached; after onDetach listener is null and the cast
        // throws.
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(broadCastFragmentIndexChange)
    }

    override fun changeHelpVisibility() {
        val changeHelpVisibilityIntent = Intent("changeHelpVisibility")
        changeHelpVisibilityIntent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(changeHelpVisibilityIntent)
    }

    override fun changeBackVisibility() {
        val changeBackVisibilityIntent = Intent("changeBackVisibility")
        changeBackVisibilityIntent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(changeBackVisibilityIntent)
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the field drops the reference to the detached activity, and sponsor taps that
        // arrive later reach no one.
        listener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before onResume, which calls viewModel.sponsors() on the lateinit field.
        viewModel = ViewModelProviders.of(this).get(SponsorsViewModel::class.java)
        // A finished reload stops the pull-to-refresh spinner.
        viewModel.sponsorsLiveData.observe(viewLifecycleOwner, Observer {
            if (it.status != Resource.Status.LOADING) sponsorsSwipeLayout.isRefreshing = false
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sponsors, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpEmptyState()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen sets LOADING again and later
        // completes it.
        viewModel.sponsors()
    }

    private fun setUpViews() {
        ViewCompat.setNestedScrollingEnabled(sponsorsNestedScrollView, false)

        sponsorsSwipeLayout.setColorSchemeResources(
            R.color.federationColorLighter,
            R.color.federationColor,
            R.color.federationColorDarker
        )
        sponsorsSwipeLayout.setOnRefreshListener {
            // Keeps the spinner showing while the reload runs; the observer stops it.
            sponsorsSwipeLayout.isRefreshing = true
            viewModel.sponsors()
        }

        // Sponsors are read from the ads cached as JSON in the preferences
        (listener as? Context)?.let {
            // With no cached JSON only the list is hidden; the empty-state views keep the
            // visibility the layout gives them.
            val spotJson = getPrefs(it).getString("iSpotPatrocinioAds", null)
            if (spotJson == null) {
                sponsorsRecyclerView.isVisible = false
            } else {
                // Gson parses the cached JSON array into ads; an empty array leads to the empty
                // state in sponsorsRetrieved.
                val spotObject =
                    Gson().fromJson(spotJson, Array<ISpotDirectAd>::class.java)
                sponsorsRetrieved(spotObject.toMutableList())
            }
        }

    }

    private fun setUpEmptyState() {
        emptyStateTitleView.text = getString(R.string.no_sponsors_title)
        // The app name fills the placeholder in the description string.
        emptyStateDescriptionView.text =
            String.format(getString(R.string.no_sponsors_description),getString(R.string.app_name))

        emptyStateRetryCardView.setOnClickListener {
            viewModel.sponsors()
        }
    }

    // Switches between the list and the empty state. It does nothing while detached, since
    // listener is then null, and each call builds a new layout manager and adapter.
    private fun sponsorsRetrieved(sponsors: MutableList<ISpotDirectAd>) {
        (listener as? Context)?.let {context->
            if (sponsors.isNotEmpty()) {
                emptyStateContainerView.isGone = true
                sponsorsRecyclerView.isVisible = true
                sponsorsRecyclerView.layoutManager = LinearLayoutManager(context)
                // Row taps are forwarded through listener?, so a tap after detach is ignored.
                sponsorsRecyclerView.adapter = SponsorsAdapter(context,sponsors,{sponsor->
                    listener?.sponsorPressed(sponsor)
                })
            } else {
                emptyStateContainerView.isVisible = true
                sponsorsRecyclerView.isGone = true
                // The expand animation replays each time the empty state is shown.
                emptyStateImageView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.expand))
            }
        }
    }

    override fun themeManagement() {
    }
}
