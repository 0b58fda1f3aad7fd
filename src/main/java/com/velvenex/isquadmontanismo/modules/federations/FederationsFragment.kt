/*
 * Shows the federations as a three-column grid and passes each tap to the host activity.
 * setUpViews starts the view model's federations() request. The result reaches
 * onFederationsResource through the LiveData observer, which toggles the loading animation and
 * then either fills the adapter or hands the error to ErrorManagementHelper with retry and cancel
 * actions. The host must implement FederationsFragmentInteractionListener, and it also serves as
 * the Context for broadcasts and preferences. A federation stored in preferences marks the current
 * choice in the grid.
 */
package com.velvenex.isquadmontanismo.modules.federations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Federation
import com.velvenex.isquadmontanismo.entities.FederationsResponse
import com.velvenex.isquadmontanismo.entities.Resource
import com.velvenex.isquadmontanismo.helpers.ErrorHelper
import com.velvenex.isquadmontanismo.helpers.ErrorManagementHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity

import kotlinx.android.synthetic.main.fragment_federations.*

const val TAG = "federations"

class FederationsFragment : BaseFragment() {
    /**
     * Set in onAttach and cleared in onDetach. Uses cast it to Context, Activity or MainActivity,
     * so the host is expected to be all of these while attached.
     */
    private var listener: FederationsFragmentInteractionListener? = null
    private val viewModel by lazy { ViewModelProvider(this).get(FederationsViewModel::class.java) }
    private var federationsAdapter: FederationsAdapter? = null
    /**
     * Replaced as a whole by each successful response and passed to the adapter.
     */
    private var listFederations: List<Federation> = ArrayList()
    // Id of the federation stored in preferences, highlighted in the list
    private var idFede: String? = null
    private val federationsObserver = Observer<Resource<FederationsResponse>> {
        onFederationsResource(it)
    }
    companion object {
        fun newInstance(): FederationsFragment = FederationsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the listener is rejected here with a RuntimeException, so later casts of
        // listener can rely on it while the fragment is attached.
        if (context is FederationsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement FederationsFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun notifyFragmentIndex() {
        // Broadcasts over the local broadcast manager which screen is showing, with
        // FragmentType.Federations as the type extra.
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.Federations)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun themeManagement() {
    }

    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        // This screen always broadcasts show=false for help, and changeBackVisibility below does
        // the same for back.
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

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Using viewLifecycleOwner stops delivery once the view is destroyed. LiveData also hands
        // its latest stored value to a new observer, so a result that arrived before this call
        // still reaches onFederationsResource.
        viewModel.federationsLiveData.observe(viewLifecycleOwner, federationsObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_federations, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpEmptyState()
    }

    private fun setUpViews() {
        // With nested scrolling off, the enclosing NestedScrollView scrolls the whole grid rather
        // than the RecyclerView scrolling on its own.
        ViewCompat.setNestedScrollingEnabled(federationsNestedScrollView, false)
        // The request starts before the observer is registered in onActivityCreated; the stored
        // LiveData value covers that gap.
        viewModel.federations()
        val layoutManager = GridLayoutManager(context, 3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        federationsRecyclerView.layoutManager = layoutManager
        // Turning off change animations avoids the cross-fade when rows are rebound after setList.
        federationsRecyclerView.setHasFixedSize(true)
        (federationsRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        (listener as MainActivity).getPrefs().getString("constanteFederacion", null)?.let {
            // The preference holds a whole Federation serialized as JSON. Only its idFederacion is
            // kept, so the matching cell can be highlighted, and the message switches to the menu
            // variant.
            idFede = Gson().fromJson(
                it,
                Federation::class.java
            ).idFederacion
            tvFederationMessage.text = getString(R.string.select_federation_menu)
        } ?: run {
            // With no stored federation, idFede stays null, no cell is highlighted and the
            // main-screen message is used.
            tvFederationMessage.text = getString(R.string.select_federation_main)
        }
    }

    private fun onFederationsResource(resource: Resource<FederationsResponse>) {
        (listener as? Activity)?.let { context ->
            when (resource.status) {
                // Each branch first sets the loading animation: it is shown while loading and
                // hidden on success or error.
                Resource.Status.LOADING -> {
                    showLottieLoading(context, federationsConstraintLayout)
                }
                Resource.Status.SUCCESS -> {
                    showLottieLoading(context, federationsConstraintLayout, false)
                    // A SUCCESS resource is expected to carry data; the !! throws if it is null.
                    federationsRetrieved(resource.data!!)
                }
                Resource.Status.ERROR -> {
                    showLottieLoading(context, federationsConstraintLayout, false)
                    // Retry re-issues the request, and its outcome comes back through the same
                    // observer. Cancel broadcasts backToRoot instead.
                    ErrorManagementHelper.getInstance()
                        .manageError(context,
                            resource.exception,
                            null,
                            ErrorHelper.federationsError(null),
                            retry = {
                                viewModel.federations()
                            },
                            cancel = {
                                val intent = Intent("backToRoot")
                                LocalBroadcastManager.getInstance(context)
                                    .sendBroadcast(intent)
                            })
                }
            }
        }
    }

    private fun federationsRetrieved(response: FederationsResponse) {
        (listener as? Context)?.let { context ->
            listFederations = response.federations
            // The first response creates the adapter with idFede as read in setUpViews. Later
            // responses, such as after a retry, only swap the list, so idFede is captured once, at
            // creation.
            federationsAdapter?.setList(listFederations) ?: run {
                federationsAdapter = FederationsAdapter(
                    context,
                    listFederations,
                    idFede
                ) {
                    // Taps go straight to the host through listener, which is null after detach.
                    listener?.federationsPressed(it)
                }
            }
            // The synthetic view reference is null once the fragment's view is gone, so the
            // adapter is attached only while a view exists.
            if (federationsRecyclerView != null) {
                federationsRecyclerView.adapter = federationsAdapter
            }
        }
    }

    private fun setUpEmptyState() {}

    /**
     * Implemented by the host activity to receive the federation tapped in the grid.
     */
    interface FederationsFragmentInteractionListener {
        fun federationsPressed(federation: Federation)
    }
}
