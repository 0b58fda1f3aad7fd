package com.velvenex.isquadmontanismo.helpers.rest.endpoints

import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The client's news site (its address comes with the client data): pages of news, and the full
 * text of one by the slug its url ends in (".../post/<slug>").
 */
interface NewsApiEndPoint {

    @GET("posts")
    fun news(@Query("page") page: Int): Observable<List<New>>

    @GET("post/{slug}")
    fun newDetails(@Path("slug") slug: String): Observable<String>

    companion object Factory {
        fun create(client: OkHttpClient, baseUrl: String): NewsApiEndPoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ConstantsHelper.serverUrl(baseUrl))
            .client(client)
            .build()
            .create(NewsApiEndPoint::class.java)
    }
}
