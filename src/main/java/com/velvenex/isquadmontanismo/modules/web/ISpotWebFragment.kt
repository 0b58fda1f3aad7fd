/*
 * Shows a web page in a WebView inside the app's main navigation, taking the URL from the fragment
 * arguments set by newInstance. On view creation it installs a WebViewClient that turns main-frame
 * load and HTTP errors into a retry/cancel dialog. It then loads the URL and wires a back button
 * to the WebView's history. The BaseFragment hooks send local broadcasts that report this
 * fragment's type and hide the help and back controls. Retry reloads the stored URL, and cancel
 * broadcasts backToRoot.
 */
package com.velvenex.isquadmontanismo.modules.web

import android.app.Activity
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType

// argument key for the URL to load
private const val ARG_PARAM1 = "web"

class ISpotWebFragment : BaseFragment() {

    /**
     * Null when the fragment was created without arguments; in that case nothing is loaded and
     * retry does nothing.
     */
    private var web: String? = null

    /**
     * Sent through LocalBroadcastManager, so only receivers in this app that are registered for
     * the action see it; nothing is sent while the fragment is detached, since context is then
     * null.
     */
    override fun notifyFragmentIndex() {
        context?.let {
            val intent = Intent("broadCastFragmentIndexChange")
            intent.putExtra("type", FragmentType.ISpotWeb)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun changeHelpVisibility() {
        context?.let {
            val intent = Intent("changeHelpVisibility")
            intent.putExtra("show", false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun changeBackVisibility() {
        context?.let {
            val intent = Intent("changeBackVisibility")
            intent.putExtra("show", false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            web = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun themeManagement() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This also fires for failed subresources, so only the main frame opens the
                // dialog.
                if (request?.isForMainFrame == true) {
                    showError()
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // An HTTP error status for the page itself opens the same dialog.
                if (request?.isForMainFrame == true) {
                    showError()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Keeps the default handling, which cancels the load when the certificate check
                // fails.
                super.onReceivedSslError(view, handler, error)
            }
        }

        // Loaded after the client is set so that errors on the first load reach it.
        web?.let {
            requireView().findViewById<WebView>(R.id.webView).loadUrl(it)
        }

        //back
        requireView().findViewById<ImageView>(R.id.goBackImageView).setOnClickListener {
            // Does nothing when there is no history, so this button never leaves the fragment.
            if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
                requireView().findViewById<WebView>(R.id.webView).goBack()
            }
        }

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById(R.id.webNestedScrollView), false);
    }

    private fun showError(){
        // Needs an Activity context for the dialog; if the fragment is detached or its context is
        // not an Activity, no dialog appears.
        context?.let {
            (it as? Activity)?.let {
                DialogHelper
                        .getInstance().showTwoButtonsAlert(
                                it,
                                R.string.ups,
                                R.string.problem_loading_web,
                                R.drawable.ic_warning_circle,
                                R.string.retry,
                                {
                                    // Retry reloads the original URL from the arguments, even when
                                    // the failure happened on a page reached through a link.
                                    web?.let {
                                        requireView().findViewById<WebView>(R.id.webView).loadUrl(it)
                                    }
                                },
                                R.string.cancel,
                                {
                                    val intent = Intent("backToRoot")
                                    // Here it is the Activity from the enclosing let, used as the
                                    // broadcast context.
                                    LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                                })
            }
        }
    }

    companion object {
        /**
         * Stores the URL under ARG_PARAM1 so that onCreate reads it back, including after the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(web: String) =
            ISpotWebFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, web)
                }
            }
    }
}
