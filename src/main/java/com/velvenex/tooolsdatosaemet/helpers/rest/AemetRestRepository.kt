/*
 * Fetches a weather forecast for a municipio from the AEMET REST service and turns it into a list
 * of day entries for the UI. getInstance creates a single repository, which builds an HTTP client
 * and loads the municipio catalogue from the app assets; on Android versions below API 22 the
 * client uses a TLS-wrapped socket factory. getPrediccionMunicipio turns a name or a pair of
 * coordinates into a municipio code. It then chains two requests: the first returns a data code,
 * and the second uses that code to fetch the forecast, which is formatted and passed to the
 * caller's callback on the main thread. Each new call disposes the previous pair of requests.
 */
package com.velvenex.tooolsdatosaemet.helpers.rest

import android.content.Context
import android.os.Build
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.velvenex.tooolsdatosaemet.entities.AemetMunicipioResponse
import com.velvenex.tooolsdatosaemet.entities.AemetPrediccionResponse
import com.velvenex.tooolsdatosaemet.entities.DiaPrediccion
import com.velvenex.tooolsdatosaemet.entities.Municipio
import com.velvenex.tooolsdatosaemet.entities.PrediccionMunicipio
import com.velvenex.tooolsdatosaemet.helpers.TLSSocketFactory
import com.velvenex.tooolsdatosaemet.helpers.rest.endpoints.AemetApiEndPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.InputStreamReader
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import kotlin.comparisons.nullsLast
import okhttp3.OkHttpClient

class AemetRestRepository : AemetRestBaseRepository() {

    /**
     * Set in init once a client exists; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aemetService: AemetApiEndPoint

    init {
        // The try expression is null only when the pre-API-22 branch cannot obtain a trust
        // manager; the elvis at the end then substitutes a default client.
        val client: OkHttpClient? = try {
            // Below API 22 the socket factory is wrapped in TLSSocketFactory
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
                val sslContext = SSLContext.getInstance("TLS")
                // Null arguments make the context use the platform's default key managers, trust
                // managers and random source.
                sslContext.init(null, null, null)
                val sslSocketFactory = sslContext.socketFactory
                val tlsSocketFactory = TLSSocketFactory(sslSocketFactory)

                // Despite its name, this holds the built client, or null when
                // provideX509TrustManager returned null. This branch sets no explicit timeouts.
                val trustManager = provideX509TrustManager()?.let {
                    OkHttpClient.Builder()
                            .sslSocketFactory(tlsSocketFactory, it)
                            .build()
                }

                trustManager
            } else {
                val client = OkHttpClient.Builder().apply {
                    readTimeout(15, TimeUnit.SECONDS)
                    writeTimeout(15, TimeUnit.SECONDS)
                    connectTimeout(15, TimeUnit.SECONDS)
                }
                client.build()
            }
        } catch (e: NoSuchAlgorithmException) {
            val client: OkHttpClient? = OkHttpClient.Builder().apply {
                readTimeout(15, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
                connectTimeout(15, TimeUnit.SECONDS)
            }.build()
            client
        } catch (e: KeyManagementException) {
            val client: OkHttpClient? = OkHttpClient.Builder().apply {
                readTimeout(15, TimeUnit.SECONDS)
                writeTimeout(15, TimeUnit.SECONDS)
                connectTimeout(15, TimeUnit.SECONDS)
            }.build()
            client
        } ?: OkHttpClient.Builder().build()

        if(client!= null)
            aemetService = AemetApiEndPoint.create(client)
    }

    companion object {

        /**
         * Shared catalogue, replaced on the first getInstance call. getPrediccionMunicipio sorts
         * it in place when it looks up a municipio by coordinates.
         */
        var listMunicipios: MutableList<Municipio> = mutableListOf()

        private var mInstance: AemetRestRepository? = null

        /**
         * Only the first call creates the instance and parses municipios.json. Later calls return
         * that same instance and do not use context.
         */
        fun getInstance(context: Context): AemetRestRepository {
            if (mInstance == null) {
                mInstance = AemetRestRepository()
                listMunicipios.clear()
                val data = context.assets.open("municipios.json")

                val gson = Gson()

                // use closes the reader and the asset stream, even if parsing throws.
                JsonReader(InputStreamReader(data)).use { reader ->
                    val type = object : TypeToken<MutableList<Municipio>>() {}.type
                    listMunicipios = gson.fromJson(reader, type)
                }
            }
            return mInstance as AemetRestRepository
        }
    }

    /**
     * Passing a null KeyStore selects the platform's default trust store, and the first trust
     * manager is cast to X509TrustManager. Either checked exception is logged and gives null.
     */
    private fun provideX509TrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            return trustManagerFactory.trustManagers[0] as X509TrustManager
        } catch (e: NoSuchAlgorithmException) {
             Log.e(this@AemetRestRepository.javaClass.simpleName, "not trust manager available", e)
        } catch (e: KeyStoreException) {
            Log.e(this@AemetRestRepository.javaClass.simpleName, "not trust manager available", e)
        }
        return null
    }

    fun getPrediccionMunicipio(nombreMunicipio: String?, latitud: Double?, longitud: Double?, callback: AemetRestApiCallback<PrediccionMunicipio>) {
        // Disposing the previous requests stops their responses from reaching an older callback.
        if (datosMunicipio != null) datosMunicipio!!.dispose()
        if (prediccionMunicipio != null) prediccionMunicipio!!.dispose()

        var codigoMunicipio: String? = null
        // The name is matched ignoring case, and the first match wins.
        var municipio = listMunicipios.firstOrNull { nombreMunicipio.equals(it.nombre, true) }

        if (municipio != null)
            // Every "id" is removed, so "id28079" becomes "28079".
            codigoMunicipio = municipio.id.replace("id", "")
        else {
            // Unknown name: use the municipio closest to the given coordinates
            listMunicipios.sortWith(nullsLast(compareBy { it.distanciaAlPunto(longitud, latitud) }))
            municipio = listMunicipios.first()

            codigoMunicipio = municipio.id.replace("id", "")
        }

        // First request. Its response is JSON carrying a status and the data code that the second
        // request needs.
        datosMunicipio = aemetService.datosMunicipio(codigoMunicipio, "YOUR_AEMET_API_KEY").call(object : AemetRestApiCallback<String> {
            override fun onSuccess(response: String) {
                val gson = Gson()
                var aemetMunicipioResponse = gson.fromJson(response, AemetMunicipioResponse::class.java)
                // Any non-OK status ends the chain with onFailure("Error"), and no second request
                // is made.
                if (aemetMunicipioResponse.isOK()) {

                            prediccionMunicipio = aemetService.prediccionMunicipio(aemetMunicipioResponse.getCodigoDatos(), "YOUR_AEMET_API_KEY").call(object : AemetRestApiCallback<String> {
                                override fun onSuccess(response: String) {
                                    val gson = Gson()
                                    val listType = object : TypeToken<MutableList<AemetPrediccionResponse>>() {}.type
                                    // The forecast arrives as a JSON array, and only its first
                                    // element is used. An empty array reaches the run block and
                                    // reports "Error".
                                    var list: MutableList<AemetPrediccionResponse> = gson.fromJson(response, listType)
                                    val aemetPrediccionResponse = list.firstOrNull()

                                    aemetPrediccionResponse?.apply {
                                        if (isOK()) {
                                            callback.onSuccess(prediccionFormateada(aemetPrediccionResponse))
                                        } else {
                                            callback.onFailure("Error")
                                        }
                                    } ?: run {
                                        callback.onFailure("Error")
                                    }
                                }

                                override fun onFailure(error: String) {
                                    callback.onFailure(error)
                                }
                            })
                } else {
                    callback.onFailure("Error")
                }
            }

            override fun onFailure(error: String) {
                callback.onFailure(error)
            }
        })
    }

    /**
     * Builds one DiaPrediccion per day, in response order. A null prediccion or dia gives a
     * PrediccionMunicipio with no days added.
     */
    fun prediccionFormateada(prediccionResponse: AemetPrediccionResponse): PrediccionMunicipio {
        val prediccion = PrediccionMunicipio()
        prediccionResponse.prediccion?.dia?.forEach { dia ->
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val newFormat = SimpleDateFormat("EEEE dd", Locale.getDefault())

            val date = try {
                val dateStr = dia.fecha
                format.parse(dateStr)?.let { newFormat.format(it) }
            } catch (ex: Exception) {
                ""
            }

            val diaPrediccion = DiaPrediccion(
                dia = date,
                tempMaxima = dia.temperatura.maxima,
                tempMinima = dia.temperatura.minima,
                provabilidadLluvia = dia.probPrecipitacion.firstOrNull()?.value,
                viento = dia.viento.firstOrNull()?.velocidad,
                dirViento = dia.viento.firstOrNull()?.direccion,
                estadoCielo = dia.estadoCielo.firstOrNull()
            )

            prediccion.listDias += diaPrediccion
        }
        return prediccion
    }

    /**
     * Throws IllegalArgumentException if the observable or the callback is null. Work runs on the
     * io scheduler and results are delivered on the Android main thread. An error is reported as
     * its cause's toString, which is "null" when the throwable has no cause.
     */
    private fun <T> Observable<T>?.call(apicallback: AemetRestApiCallback<T>?): Disposable {
        requireNotNull(this) { "Observable must not be null." }
        requireNotNull(apicallback) { "Callback must not be null." }
        return this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {  apicallback.onSuccess(it) },
                        {  apicallback.onFailure(it.cause.toString()) }
                )
    }
}
