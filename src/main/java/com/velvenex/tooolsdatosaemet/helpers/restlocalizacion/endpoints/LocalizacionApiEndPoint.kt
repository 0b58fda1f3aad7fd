/*
 * Declares the elevation lookup as a Retrofit GET on srtm30m, with the points passed in the
 * locations query. The service is built on the caller's OkHttpClient. Gson parses the reply into
 * LocalizacionResponse, and the RxJava2 adapter returns it as an Observable. urlServidor may swap
 * the base URL's scheme, host and port.
 */
package com.velvenex.tooolsdatosaemet.helpers.restlocalizacion.endpoints

import com.velvenex.tooolsdatosaemet.entities.location.LocalizacionResponse
import com.velvenex.tooolsdatosaemet.helpers.LocalizacionConstantsHelper
import com.velvenex.tooolsdatosaemet.helpers.urlServidor
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Elevation service: the heights of up to 100 points, given as "lat,lng|lat,lng".
 */
interface LocalizacionApiEndPoint {

    @GET("srtm30m")
    fun localizacion(@Query("locations") locations: String): Observable<LocalizacionResponse>

    companion object Factory {
        fun create(client: OkHttpClient): LocalizacionApiEndPoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(urlServidor(LocalizacionConstantsHelper.localizacionBaseUrl))
            .client(client)
            .build()
            .create(LocalizacionApiEndPoint::class.java)
    }
}
