/*
 * Shows the federation's official record of one match by loading a server page into a WebView.
 * newInstance parcels the Match into the arguments and onCreate reads it back. onViewCreated then
 * builds the page address from the match's identifier and group and loads it. The host activity is
 * kept as listener and serves as the Context for local broadcasts that tell it which screen is
 * showing and which toolbar buttons to show.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.databinding.FragmentOfficialMatchRecordBinding
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.encryptDecrypt
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The official record of a match, as the federation's API publishes it, in a WebView. It needs the
 * match argument, so build it with newInstance.
 */
class OfficialMatchRecordFragment : BaseFragment() {
    /**
     * Has no methods. It only marks valid hosts for the check in onAttach.
     */
    interface OfficialMatchRecordFragmentInteractionListener

    /**
     * The host activity, set in onAttach and cleared in onDetach. The broadcast methods cast it
     * straight to Context, so they need the fragment attached.
     */
    private var listener: OfficialMatchRecordFragmentInteractionListener? = null
    private lateinit var match: Match
    /**
     * Holds a value only between onCreateView and onDestroyView; the ?. calls skip the work
     * outside that span.
     */
    private var binding: FragmentOfficialMatchRecordBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OfficialMatchRecordFragmentInteractionListener) {
            listener = context
        } else {
            // A host without the marker interface fails on attach rather than at the first
            // broadcast.
            throw RuntimeException("$context must implement OfficialMatchRecordFragmentInteractionListener")
        }
    }

    override fun notifyFragmentIndex() {
        val intent = Intent("broadCastFragmentIndexChange")
        intent.putExtra("type", FragmentType.OfficialMatchRecord)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * On this screen the host's help button is hidden, and (below) its back button is shown.
     */
    override fun changeHelpVisibility() {
        val intent = Intent("changeHelpVisibility")
        intent.putExtra("show", false)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    override fun changeBackVisibility() {
        val intent = Intent("changeBackVisibility")
        intent.putExtra("show", true)
        LocalBroadcastManager.getInstance(listener as Context).sendBroadcast(intent)
    }

    /**
     * The record page brings its own look, so there is nothing to recolour here.
     */
    override fun themeManagement() {
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a Match under ARG_MATCH the fragment fails at creation, before any page is
        // requested.
        match = arguments?.getParcelable(ARG_MATCH) ?: throw IllegalArgumentException("OfficialMatchRecordFragment necesita un match válido")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOfficialMatchRecordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The record's own links open inside the view.
        binding?.webView?.webViewClient = WebViewClient()
        // With match identifier 123 and group 45, the request ends in
        // api/officialRecord?match=123&group=45. A null identifier or group is sent as an empty
        // parameter value.
        binding?.webView?.loadUrl(url(match))
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view tree be collected while the fragment instance itself
        // is kept.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MATCH = "match"

        /**
         * The Match is parcelled, so the fragment can be rebuilt with it after the system
         * recreates it.
         */
        fun newInstance(match: Match) = OfficialMatchRecordFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_MATCH, match)
            }
        }

        /**
         * The record's page at the football API's address (the server setting's), by match and
         * group, as the record itself is asked for.
         */
        private fun url(match: Match) = ConstantsHelper.serverUrl(encryptDecrypt("")).toHttpUrl().newBuilder()
            .addPathSegments("api/officialRecord")
            .addQueryParameter("match", match.identifier.orEmpty())
            .addQueryParameter("group", match.groupId.orEmpty())
            .build()
            .toString()
    }
}
