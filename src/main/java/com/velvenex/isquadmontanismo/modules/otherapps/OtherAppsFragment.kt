/*
 * Shows the other apps from ConstantsHelper in a RecyclerView and hands the tapped app back to the
 * host activity through OtherAppsFragmentInteractionListener. The host becomes the listener in
 * onAttach and is cleared in onDetach. setUpViews, the click callback and the three broadcast
 * methods all reach the host through that field. The broadcast methods use LocalBroadcastManager
 * to tell the host that this screen is now shown and that its help and back buttons should be
 * hidden.
 */
package com.velvenex.isquadmontanismo.modules.otherapps

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.RFEFApp
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.OtherRFEFAppsAdapter

class OtherAppsFragment : BaseFragment() {

    interface OtherAppsFragmentInteractionListener {
        fun appSelected(app: RFEFApp)
    }

    /**
     * Holds the attached context itself, and is null before onAttach and after onDetach.
     */
    private var listener: OtherAppsFragmentInteractionListener? = null

    /**
     * Each broadcast method casts listener to Context without a null check, so it needs the
     * fragment to be attached.
     */
    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeHelpVisibility() {
        var intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        var intent = Intent("changeBackVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun themeManagement() {
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so later code can rely on listener being the host whenever it is
        // not null.
        if (context is OtherAppsFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OtherAppsFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_other_apps, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Does nothing unless the listener is also an Activity, which the layout manager and adapter
     * are built with.
     */
    private fun setUpViews() {
        (listener as? Activity)?.let { activity ->

            requireView().findViewById<RecyclerView>(R.id.otherAppsRecyclerView).layoutManager =
                LinearLayoutManager(activity)
            // The click callback uses a safe call, so a tap that arrives after onDetach is
            // dropped.
            requireView().findViewById<RecyclerView>(R.id.otherAppsRecyclerView).adapter =
                OtherRFEFAppsAdapter(
                    activity,
                    ConstantsHelper.otherRFEFApps()
                ) { app ->
                    listener?.appSelected(app)
                }

            ViewCompat.setNestedScrollingEnabled(
                requireView().findViewById<View>(R.id.otherAppsNestedScrollView), false
            )
        }
    }

    companion object {
        fun newInstance() = OtherAppsFragment()
    }
}
