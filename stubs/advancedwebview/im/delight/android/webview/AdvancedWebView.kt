// Stand-in for AdvancedWebView (im.delight.android.webview.AdvancedWebView): a WebView whose own
// WebViewClient reports page start, finish and main-frame errors to the Listener given with
// setListener and hands every call on to the WebViewClient the app sets; links the WebView cannot
// open (schemes other than http/https) go to onExternalPageRequest, downloads to
// onDownloadRequested. A page's file chooser is started from the activity given to setListener,
// and its result comes back through onActivityResult.
package im.delight.android.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/**
 * Wraps WebView with one fixed internal WebViewClient: setWebViewClient only stores the app's
 * client, which the internal one calls after notifying the listener, falling back to
 * WebViewClient's defaults when none is stored. Links whose scheme is not http or https never
 * reach the app's client. The file chooser keeps one pending callback and answers an older one
 * with null before starting the picker. It returns false when the activity given to setListener is
 * no longer held.
 */
class AdvancedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface Listener {
        fun onPageStarted(url: String?, favicon: Bitmap?)
        fun onPageFinished(url: String?)
        fun onPageError(errorCode: Int, description: String?, failingUrl: String?)
        fun onDownloadRequested(
            url: String?,
            suggestedFilename: String?,
            mimeType: String?,
            contentLength: Long,
            contentDisposition: String?,
            userAgent: String?
        )
        fun onExternalPageRequest(url: String?)
    }

    private var activity: WeakReference<Activity>? = null
    private var listener: Listener? = null
    private var customWebViewClient: WebViewClient? = null
    private var fileCallback: ValueCallback<Array<Uri>?>? = null

    init {
        super.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                listener?.onPageStarted(url, favicon)
                customWebViewClient?.onPageStarted(view, url, favicon) ?: super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                listener?.onPageFinished(url)
                customWebViewClient?.onPageFinished(view, url) ?: super.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    listener?.onPageError(error.errorCode, error.description?.toString(), request.url.toString())
                }
                customWebViewClient?.onReceivedError(view, request, error) ?: super.onReceivedError(view, request, error)
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                customWebViewClient?.onReceivedHttpError(view, request, errorResponse)
                    ?: super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                customWebViewClient?.onReceivedSslError(view, handler, error) ?: super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val scheme = request.url.scheme
                if (scheme != "http" && scheme != "https") {
                    listener?.onExternalPageRequest(request.url.toString())
                    return true
                }
                return customWebViewClient?.shouldOverrideUrlLoading(view, request) ?: false
            }
        })

        webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>?>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                val host = activity?.get() ?: return false
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                host.startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_PICKER)
                return true
            }
        }

        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            listener?.onDownloadRequested(
                url, URLUtil.guessFileName(url, contentDisposition, mimeType),
                mimeType, contentLength, contentDisposition, userAgent
            )
        }
    }

    fun setListener(activity: Activity?, listener: Listener?) {
        this.activity = activity?.let { WeakReference(it) }
        this.listener = listener
    }

    override fun setWebViewClient(client: WebViewClient) {
        customWebViewClient = client
    }

    // WebView's own onActivityResult is hidden from apps; this one takes the file chooser's result.
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            fileCallback?.onReceiveValue(chosenFiles(resultCode, intent))
            fileCallback = null
        }
    }

    /** The chooser's files: its data, else each item of its clip data (no WebView provider needed). */
    private fun chosenFiles(resultCode: Int, intent: Intent?): Array<Uri>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        intent.data?.let { return arrayOf(it) }
        val clip = intent.clipData ?: return null
        return Array(clip.itemCount) { clip.getItemAt(it).uri }
    }

    companion object {
        const val REQUEST_CODE_FILE_PICKER = 0x5E1F
    }
}
