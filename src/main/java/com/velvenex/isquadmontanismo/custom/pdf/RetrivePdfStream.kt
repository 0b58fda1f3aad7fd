package com.velvenex.isquadmontanismo.custom.pdf

import android.os.AsyncTask
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Opens the PDF at the URL given to execute() away from the main thread and hands its stream to
 * onLoaded on the main thread. When the PDF cannot be had (no connection, an answer other than
 * 200) onLoaded gets an empty stream, so the viewer reading it reports the error.
 */
@Suppress("DEPRECATION")
class RetrivePdfStream(private val onLoaded: (InputStream) -> Unit) : AsyncTask<String, Void, InputStream>() {

    override fun doInBackground(vararg urls: String): InputStream {
        var connection: HttpURLConnection? = null
        return try {
            connection = URL(urls[0]).openConnection() as HttpURLConnection
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                BufferedInputStream(connection.inputStream)
            } else {
                connection.disconnect()
                ByteArrayInputStream(ByteArray(0))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            connection?.disconnect()
            ByteArrayInputStream(ByteArray(0))
        }
    }

    override fun onPostExecute(result: InputStream) {
        onLoaded(result)
    }
}
