/*
 * Gives the YouTube-channel service a Retrofit factory and nothing else.
 */
package com.velvenex.isquadmontanismo.helpers.rest.endpoints

import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.helpers.encryptDecrypt
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The YouTube-channel service; the channel's videos are asked through FootballApiEndpoint
 * ("parsearCanalYoutube"), so it declares no call.
 */
interface YoutubeApiEndPoint {

    companion object Factory {
        /**
         * With no methods declared, the returned proxy offers only Object's members; it is built
         * with the same adapter, converter and base-URL expression as FootballApiEndpoint.
         */
        fun create(client: OkHttpClient): YoutubeApiEndPoint = Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(ConstantsHelper.serverUrl(encryptDecrypt("")))
            .client(client)
            .build()
            .create(YoutubeApiEndPoint::class.java)
    }
}
