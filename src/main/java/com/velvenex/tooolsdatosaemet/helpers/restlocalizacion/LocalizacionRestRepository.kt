/*
 * Sends elevation requests through one shared repository. getInstance builds it on first use. Its
 * init makes an OkHttpClient with 15-second read, write and connect timeouts, patches TLS on older
 * devices, and creates the Retrofit service from that client. getLocalizacion then runs the
 * request on the io scheduler and hands the parsed reply or the error text to the callback on the
 * main thread.
 */
package com.velvenex.tooolsdatosaemet.helpers.restlocalizacion

import android.os.Build
import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionResponse
import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionSend
import com.velvenex.tooolsdatosaemet.helpers.TLSSocketFactory
import com.velvenex.tooolsdatosaemet.helpers.restlocalizacion.endpoints.LocalizacionApiEndPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.security.KeyStore
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

class LocalizacionRestRepository {

    private val localizacionService: LocalizacionApiEndPoint

    /**
     * Handle of the request in flight, disposed when the next one starts.
     */
    private var localizacion: Disposable? = null

    init {
        val client = OkHttpClient.Builder().apply {
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            connectTimeout(15, TimeUnit.SECONDS)
        }
        // Below API 22 the socket factory is wrapped in TLSSocketFactory
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, null, null)
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the system's default trusted certificates.
            // OkHttp takes this trust manager together with the wrapped socket factory, and the
            // first entry is cast to X509TrustManager.
            trustManagerFactory.init(null as KeyStore?)
            client.sslSocketFactory(TLSSocketFactory(sslContext.socketFactory), trustManagerFactory.trustManagers[0] as X509TrustManager)
        }
        localizacionService = LocalizacionApiEndPoint.create(client.build())
    }

    companion object {

        private var mInstance: LocalizacionRestRepository? = null

        fun getInstance(): LocalizacionRestRepository {
            // The instance is built on the first call and reused afterwards, so every caller
            // shares one client and one slot for the request in flight.
            if (mInstance == null) mInstance = LocalizacionRestRepository()
            return mInstance as LocalizacionRestRepository
        }
    }

    /**
     * Asks for the elevation of each point of [data]; the callback runs on the main thread.
     */
    fun getLocalizacion(data: LocalizacionSend, callback: LocalizacionRestApiCallback<LocalizacionResponse>) {
        // Disposing the previous request drops its result, and its callback is then never called.
        // When calls overlap, only the latest one reports back.
        localizacion?.dispose()
        localizacion = localizacionService.localizacion(data.getStringLocation())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { callback.onSuccess(it) },
                        { callback.onFailure(it.toString()) }
                )
    }
}
