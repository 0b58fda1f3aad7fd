/*
 * Declares a Retrofit endpoint that fetches an AEMET weather resource as raw text. The code is
 * placed into the path with ".xml" appended; for example, "12345" requests "12345.xml" under the
 * base URL. The scalars converter returns the body as a String, which the RxJava2 adapter emits
 * through an Observable.
 */
package com.velvenex.isquadmontanismo.helpers.rest.endpoints

import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.encryptDecrypt
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface AemetApiEndPoint {

    @GET("{url}.xml")
    fun weather(@Path("url") aemetCode: String): Observable<String>

    companion object Factory {
        // Uses the caller's OkHttpClient, with the base URL produced by ConstantsHelper.serverUrl.
        fun create(client: OkHttpClient): AemetApiEndPoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(ConstantsHelper.serverUrl(encryptDecrypt("")))
            .client(client)
            .build()
            .create(AemetApiEndPoint::class.java)
    }
}
