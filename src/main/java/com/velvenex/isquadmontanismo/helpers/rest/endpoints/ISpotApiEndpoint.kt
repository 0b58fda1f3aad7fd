/*
 * Declares the iSpot calls to Retrofit: one form post that registers a device id, platform and
 * token, and three reads keyed by the client id, each parsed by Gson and returned as an
 * Observable. None of them sends a User-Agent header or a key.
 */
package com.velvenex.isquadmontanismo.helpers.rest.endpoints

import com.velvenex.isquadmontanismo.entities.ISpotAddUserResponse
import com.velvenex.isquadmontanismo.entities.ISpotClientDataResponse
import com.velvenex.isquadmontanismo.entities.ISpotDirectAdsResponse
import com.velvenex.isquadmontanismo.entities.ISpotNotificationsResponse
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.encryptDecrypt
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * iSpot, the platform behind each federation's (client's) menu, ads and push notifications.
 */
interface ISpotApiEndpoint {

    /**
     * pid, platform and token go in a form-encoded body.
     */
    @FormUrlEncoded
    @POST("ispot/addUser")
    fun addUser(@Field("pid") pid: String, @Field("platform") platform: String,
                @Field("token") token: String): Observable<ISpotAddUserResponse>

    @GET("ispot/clientData")
    fun clientData(@Query("client") clientId: String): Observable<ISpotClientDataResponse>

    @GET("ispot/directAds")
    fun directAds(@Query("client") clientId: String): Observable<ISpotDirectAdsResponse>

    @GET("ispot/notifications")
    fun notifications(@Query("client") clientId: String): Observable<ISpotNotificationsResponse>

    companion object Factory {
        // Built like FootballApiEndpoint.create, with the same call adapter, converter and
        // base-URL expression, so the threading and error rules described there hold here too.
        fun create(client: OkHttpClient): ISpotApiEndpoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ConstantsHelper.serverUrl(encryptDecrypt("")))
            .client(client)
            .build()
            .create(ISpotApiEndpoint::class.java)
    }
}
