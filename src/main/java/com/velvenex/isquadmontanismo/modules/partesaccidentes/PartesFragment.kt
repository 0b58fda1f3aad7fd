/*
 * Shows the accident report web page in an AdvancedWebView, opened with the token of the login
 * saved in shared preferences. onViewCreated sets things up in order: the page listener, a
 * WebViewClient whose load failures open a retry or cancel dialog, the first load, and the in-page
 * back button. The token read there is kept in idToken so that a retry can rebuild the same
 * address; cancel broadcasts backToRoot instead. Through LocalBroadcastManager, the fragment also
 * tells its host which screen it is and that the help and back buttons should be hidden.
 */
package com.velvenex.isquadmontanismo.modules.partesaccidentes

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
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
import com.google.gson.Gson
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.IsquadLogin
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.base.BaseFragment
import com.velvenex.isquadmontanismo.modules.main.FragmentType
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import im.delight.android.webview.AdvancedWebView

class PartesFragment : BaseFragment(), AdvancedWebView.Listener {

    // The stored login's token, which the retry puts in the page address again.
    private var idToken: String? = null

    /**
     * All three broadcasts are skipped when the fragment has no context. The type extra identifies
     * this screen to the host.
     */
    override fun notifyFragmentIndex() {
        context?.let {
            val intent = Intent("broadCastFragmentIndexChange")
            intent.putExtra("type", FragmentType.partes)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun changeHelpVisibility() {
        context?.let {
            var intent = Intent("changeHelpVisibility")
            intent.putExtra("show", false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun changeBackVisibility() {
        context?.let {
            var intent = Intent("changeBackVisibility")
            intent.putExtra("show", false)
            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_partes, container, false)
    }

    /**
     * Passes activity results on to the web view so it can handle the results of activities it
     * started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        requireView().findViewById<AdvancedWebView>(R.id.webView)
            .onActivityResult(requestCode, resultCode, intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A host that is not MainActivity passes null as the activity here.
        requireView().findViewById<AdvancedWebView>(R.id.webView)
            .setListener(context as? MainActivity, this)

        requireView().findViewById<AdvancedWebView>(R.id.webView).webViewClient =
            object : WebViewClient() {
                // These callbacks can also fire for subresources; only a failure of the main page
                // opens the retry dialog.
                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)

                    if (request.isForMainFrame) {
                        showError()
                    }
                }

                override fun onReceivedHttpError(
                    view: WebView,
                    request: WebResourceRequest,
                    errorResponse: WebResourceResponse
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    if (request.isForMainFrame) {
                        showError()
                    }
                }

                // Unlike the two callbacks above, this one opens the dialog for an SSL error on
                // any request. The super call cancels the request, as WebViewClient does by
                // default.
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    super.onReceivedSslError(view, handler, error)
                    showError()
                }
            }

        (context as? MainActivity)?.let {
            // The login is stored as JSON under loginIsquadUser. If there is no stored login or no
            // token, nothing is loaded.
            val userSharedPrefs =
                it.getPrefs().getString("loginIsquadUser", null)
            if (userSharedPrefs != null) {

                val user = Gson().fromJson(userSharedPrefs, IsquadLogin::class.java)
                val idToken = user.tokenId
                // Stored even when null, so a later retry builds its address from whatever this
                // read found.
                this.idToken = idToken
                if (idToken != null) {
                    // The :idToken placeholder is replaced by the raw token, and the result is
                    // passed through ConstantsHelper.serverUrl before loading.
                    var url = ConstantsHelper.serverUrl("https://portal.example/jugador_accidente.php?token=:idToken"
                        .replace(":idToken", idToken, true))



                    requireView().findViewById<AdvancedWebView>(R.id.webView).loadUrl(url)
                }
            }
        }

        // Steps back in the page history only; with no history the tap does nothing and the
        // fragment stays on this screen.
        requireView().findViewById<ImageView>(R.id.goBackImageView).setOnClickListener {
            val webV = requireView().findViewById<AdvancedWebView>(R.id.webView)
            if (webV.canGoBack()) {
                webV.goBack()
            }
        }

        ViewCompat.setNestedScrollingEnabled(requireView().findViewById<View>(R.id.webNestedScrollView), false)
    }

    /**
     * Can be reached from any of the three error callbacks, and does nothing once the fragment has
     * no Activity context.
     */
    private fun showError() {
        (context as? Activity)?.let { activity ->
            DialogHelper.getInstance().showTwoButtonsAlert(
                activity, R.string.ups, R.string.problem_loading_web,
                R.drawable.ic_warning_circle,
                R.string.retry,
                {
                    // Rebuilds the same address as the first load from the saved idToken, because
                    // the retry runs later, after onViewCreated has returned.
                    var url = ConstantsHelper.serverUrl("https://portal.example/jugador_accidente.php?token=:idToken".replace(
                        ":idToken",
                        idToken ?: ""
                    ))
                    // requireView needs the fragment's view to still exist when the retry button
                    // is tapped.
                    requireView().findViewById<AdvancedWebView>(R.id.webView).loadUrl(url)

                },
                R.string.cancel,
                {
                    val intent = Intent("backToRoot")
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
                }
            )
        }
    }

    override fun themeManagement() {
    }

    /**
     * The AdvancedWebView.Listener callbacks are all left empty; page failures are reported
     * through the WebViewClient set in onViewCreated.
     */
    override fun onPageStarted(url: String?, favicon: Bitmap?) {
    }

    override fun onPageFinished(url: String?) {
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
    }

    override fun onExternalPageRequest(url: String?) {
    }

    companion object {
        /**
         * Creates a new instance of this fragment with an empty arguments bundle.
         */
        @JvmStatic
        fun newInstance() =
            PartesFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }
}
