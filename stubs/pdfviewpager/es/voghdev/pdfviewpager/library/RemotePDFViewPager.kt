// Stand-in for pdfviewpager's RemotePDFViewPager (es.voghdev.pdfviewpager.library.RemotePDFViewPager):
// a ViewPager that, once built, downloads the URL into the cache folder on a background thread and
// reports progress, success (with the file's path) or failure to the listener on the main thread.
// Showing the file is left to the caller (PDFPagerAdapter), as in the library.
package es.voghdev.pdfviewpager.library

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import es.voghdev.pdfviewpager.library.remote.DownloadFile
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class RemotePDFViewPager(
    context: Context?,
    private val url: String,
    private val listener: DownloadFile.Listener
) : ViewPager(context!!) {

    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        val name = Uri.parse(url).lastPathSegment?.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val destination = File(context!!.cacheDir, if (name.isNullOrEmpty()) "download.pdf" else name)
        Thread { download(destination) }.start()
    }

    private fun download(destination: File) {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                if (connection.responseCode !in 200..299) {
                    throw IOException("HTTP ${connection.responseCode} for $url")
                }
                val total = connection.contentLength
                var done = 0
                connection.inputStream.use { input ->
                    destination.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            val progress = done
                            mainHandler.post { listener.onProgressUpdate(progress, total) }
                        }
                    }
                }
            } finally {
                connection.disconnect()
            }
            mainHandler.post { listener.onSuccess(url, destination.absolutePath) }
        } catch (e: Exception) {
            destination.delete()
            mainHandler.post { listener.onFailure(e) }
        }
    }
}
