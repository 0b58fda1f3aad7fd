/*
 * Shows the list of pruebas held in the shared RestRepository's initial data, or an empty-state
 * panel when that data has no list. The host activity must implement
 * PreubasFragmentInteractionListener. onAttach stores the host, the fragment forwards each row
 * action from PruebasAdapter to it, and the BaseFragment hooks use it as the Context for local
 * broadcasts. Those broadcasts report this screen's index and ask the host to hide its help and
 * back controls.
 */
package com.velvenex.isquadmontanismo.modules.pruebas

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Prueba
import com.velvenex.isquadmontanismo.helpers.rest.RestRepository
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType

import kotlinx.android.synthetic.main.fragment_pruebas.*

const val TAG = "PruebasFragment"

/**
 * A simple [Fragment] subclass.
 *
 */
class PruebasFragment : BaseFragment() {

    /**
     * Set to the attached host in onAttach and cleared in onDetach. The adapter callbacks call it
     * with ?., so taps that arrive after detach are dropped.
     */
    private var listener: PreubasFragmentInteractionListener? = null

    private var pruebasAdapter: PruebasAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot receive row actions, instead of later when a row
        // is tapped.
        if (context is PreubasFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement PreubasFragmentInteractionListener")
        }
    }

    /**
     * Must run while the fragment is attached. The Context comes from listener, which is null
     * after onDetach, and the cast to a non-null Context would then throw.
     */
    override fun notifyFragmentIndex() {
        val broadCast = Intent("broadCastFragmentIndexChange")
        broadCast.putExtra("type", FragmentType.pruebas)
        val localBroadcastManager = LocalBroadcastManager.getInstance(listener as Context)
        localBroadcastManager.sendBroadcast(broadCast)
    }

    override fun themeManagement() {
    }

    /**
     * Sends show=false so the host hides its help control while this screen is shown.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        val localBroadcastManager = LocalBroadcastManager.getInstance(listener as Context)
        localBroadcastManager.sendBroadcast(intent)
    }

    /**
     * Sends show=false so the host hides its back control while this screen is shown.
     */
    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        val localBroadcastManager = LocalBroadcastManager.getInstance(listener as Context)
        localBroadcastManager.sendBroadcast(intent)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    companion object {

        fun newInstance() = PruebasFragment()
    }

    /**
     * Implemented by the host activity. Each method receives the Prueba of the row whose action
     * was tapped, and sharePrueba also receives that row's view holder.
     */
    interface PreubasFragmentInteractionListener {
        fun locationPrueba(prueba: Prueba)
        fun inscripcionPrueba(prueba: Prueba)
        fun addCalendarPrueba(prueba: Prueba)
        fun sharePrueba(viewHolder: PruebaViewHolder, prueba: Prueba)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflater.inflate(R.layout.fragment_pruebas, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setUpViews decides whether the list or the empty-state panel is visible, and
        // setUpEmptyState only fills in the panel's texts.
        setUpViews()
        setUpEmptyState()
    }

    override fun onResume() {
        super.onResume()
        ViewCompat.setNestedScrollingEnabled(pruebasNestedScrollView, false)
    }

    private fun setUpViews() {
        context?.let {
            recyclerPruebas?.layoutManager = LinearLayoutManager(it)
            // The data is read once, when the view is created. A null response or a null list
            // shows the empty state, but a non-null empty list still shows the recycler with no
            // rows.
            RestRepository.getInstance().initialDataResponse?.pruebas?.let { pruebas ->
                recyclerPruebas?.visibility = View.VISIBLE
                emptyStateContainerView.visibility = View.GONE
                // The four lambdas are passed in this order: calendar, location, inscription,
                // share. Each one reaches the listener only when a row is tapped.
                pruebasAdapter = PruebasAdapter(it, pruebas, { prueba : Prueba ->
                    listener?.addCalendarPrueba(prueba)}, { prueba : Prueba ->
                    listener?.locationPrueba(prueba)}, { prueba : Prueba ->
                    listener?.inscripcionPrueba(prueba)}, { holder: PruebaViewHolder, prueba : Prueba ->
                    listener?.sharePrueba(holder, prueba)}, recyclerPruebas)
                recyclerPruebas.adapter = pruebasAdapter
            } ?: run {
                emptyStateContainerView.visibility = View.VISIBLE
                recyclerPruebas?.visibility = View.GONE
            }
        }
    }

    private fun setUpEmptyState() {
        emptyStateTitleView.text = getString(R.string.no_pruebas_title)
        // The app name is substituted into the description's format string.
        emptyStateDescriptionView.text = String.format(getString(R.string.no_pruebas_description), getString(R.string.app_name))
        emptyStateRetryCardView.setOnClickListener {

        }
    }
}
