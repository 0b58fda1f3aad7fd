package com.velvenex.tooolsdatosaemet.helpers.rest.endpoints

import com.velvenex.tooolsdatosaemet.helpers.AemetConstantsHelper
import com.velvenex.tooolsdatosaemet.helpers.urlServidor
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * AEMET OpenData: the daily forecast of a municipality is asked in two steps. The first answer
 * names the URL of the data (its last segment is codigoDatos), the second brings that data.
 */
interface AemetApiEndPoint {

    @GET("api/prediccion/especifica/municipio/diaria/{codigoMunicipio}")
    fun datosMunicipio(@Path("codigoMunicipio") codigoMunicipio: String, @Query("api_key") apiKey: String): Observable<String>

    @GET("sh/{codigoDatos}")
    fun prediccionMunicipio(@Path("codigoDatos") codigoDatos: String, @Query("api_key") apiKey: String): Observable<String>

    companion object Factory {
        fun create(client: OkHttpClient): AemetApiEndPoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(urlServidor(AemetConstantsHelper.aemetBaseUrl))
            .client(client)
            .build()
            .create(AemetApiEndPoint::class.java)
    }
}
