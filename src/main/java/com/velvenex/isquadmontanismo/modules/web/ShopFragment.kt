/*
 * Shows a fixed store page in a WebView and turns load failures into a retry-or-cancel dialog.
 * Load errors and HTTP errors count only for the main frame, while any SSL error counts; retry
 * reloads the same address and cancel broadcasts backToRoot. The back arrow walks the WebView
 * history, and the help and back visibility overrides broadcast show=false.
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
import androidx.core.view.ViewCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_web.*


class ShopFragment : BaseFragment() {

    companion object {

        fun newInstance() = ShopFragment()           
    }

    override fun notifyFragmentIndex() {
        context?.let {
            val intent = Intent("broadCastFragmentIndexChange")

            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)

        }
    }

    override fun changeHelpVisibility() {
        context?.let {
            val intent = Intent("changeHelpVisibility")
            intent.putExtra("show",false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)

        }
    }

    override fun changeBackVisibility() {
        context?.let {
            val intent = Intent("changeBackVisibility")
            intent.putExtra("show",false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // The client must be set before loadUrl below so that errors from the first load reach
        // showError.
        webView.webViewClient = object:WebViewClient(){

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Subresource failures such as images or scripts are ignored, so one broken asset
                // does not open the dialog.
                if (request?.isForMainFrame == true) {
                    showError()
                }
            }

            // Fires for any resource that answers with an HTTP error, not only the main page; only
            // the main page opens the dialog.
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                if (request?.isForMainFrame == true) {
                    showError()
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The base WebViewClient cancels the request, so the page stays unloaded; unlike
                // the other callbacks there is no main-frame check, so a certificate problem on
                // any resource opens the dialog.
                super.onReceivedSslError(view, handler, error)
                showError()
            }
        }
        webView.loadUrl("https://www.store.example/es/")

        goBackImageView.setOnClickListener {
            // On the first page there is no history, so the tap does nothing.
            if (webView.canGoBack()) {
                webView.goBack()
            }
        }


        // Disables nested scrolling on webNestedScrollView, so it does not share scroll gestures
        // with a scrolling parent.
        ViewCompat.setNestedScrollingEnabled(webNestedScrollView, false)
    }

    // Several of the client callbacks can reach this for one failed load.
    private fun showError() {
        val cx = context
        if (cx is Activity) {

            DialogHelper.getInstance().showTwoButtonsAlert(cx,R.string.ups, R.string.problem_loading_web, R.drawable.ic_warning_circle,R.string.retry, {

                // Retry reloads the same start address, not the page that failed.
                webView.loadUrl("https://www.store.example/es/")

            },R.string.cancel,{
                val intent = Intent("backToRoot")
                LocalBroadcastManager.getInstance(cx).sendBroadcast(intent)
            })
        }
    }
    override fun themeManagement() {

    }
}
