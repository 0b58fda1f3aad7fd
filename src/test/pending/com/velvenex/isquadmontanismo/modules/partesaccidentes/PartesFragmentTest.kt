// Compiles once MainActivity does (it is the page's host): move it to src/test/java then.
package com.velvenex.isquadmontanismo.modules.partesaccidentes

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity
import com.velvenex.stubserver.StubServer
import im.delight.android.webview.AdvancedWebView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The accident report opens on the federation's page with the logged-in member's token. */
@RunWith(RobolectricTestRunner::class)
class PartesFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() { StubServer.start() }
    }

    @Test
    fun theReportPageCarriesTheTokenAlsoWhenRetried() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.getPrefs().edit().putString("loginIsquadUser",
            """{"id":"4401","nombre":"Ana","apellidos":"Ruiz Gil","urlFoto":"","tokenId":"tk-4401"}""").commit()
        val report = PartesFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, report).commitNow()
        val webView = report.requireView().findViewById<AdvancedWebView>(R.id.webView)
        val expected = StubServer.start() + "jugador_accidente.php?token=tk-4401"
        assertEquals(expected, shadowOf(webView).lastLoadedUrl)

        val request = object : WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(expected)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        shadowOf(webView).webViewClient.onReceivedHttpError(webView, request, WebResourceResponse("text/html", "utf-8", 500, "Error", null, null))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertEquals(expected, shadowOf(webView).lastLoadedUrl)
    }
}
