// Stand-in for the maker's VelvenexPdfView (com.velvenex.tooolsphotogallery.views): the title bar
// with its back button (calling endFunction) over the served barteksc PDFView. loadPdfInto (suspending)
// and loadUrlPdf (on a thread of its own) download the URL into the cache folder and show the file;
// a failed download is logged and leaves the view empty. fullScreen gives it a black background.
package com.velvenex.tooolsphotogallery.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.github.barteksc.pdfviewer.PDFView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class VelvenexPdfView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    fullScreen: Boolean = false,
    title: String = "",
    endFunction: () -> Unit = {}
) : LinearLayout(context, attrs) {

    private val pdfView = PDFView(context, null)

    init {
        orientation = VERTICAL
        if (fullScreen) setBackgroundColor(Color.BLACK)
        addView(viewerHeader(context, title, endFunction),
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(pdfView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    suspend fun loadPdfInto(url: String) {
        val file = try {
            withContext(Dispatchers.IO) { download(url) }
        } catch (e: IOException) {
            Log.e("VelvenexPdfView", "PDF not loaded: $url", e)
            return
        }
        show(file)
    }

    fun loadUrlPdf(url: String) {
        Thread {
            try {
                val file = download(url)
                post { show(file) }
            } catch (e: IOException) {
                Log.e("VelvenexPdfView", "PDF not loaded: $url", e)
            }
        }.start()
    }

    private fun show(file: File) {
        pdfView.fromFile(file).load()
    }

    private fun download(url: String): File {
        val file = File(context.cacheDir, "velvenex_pdf_${url.hashCode().toUInt()}.pdf")
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
        } finally {
            connection.disconnect()
        }
        return file
    }
}
