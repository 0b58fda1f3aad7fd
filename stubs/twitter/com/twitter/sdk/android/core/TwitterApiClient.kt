// Stand-in for Twitter Kit's TwitterApiClient (com.twitter.sdk.android.core): getService builds a
// Retrofit service (Gson converter) on {velvenex.server}/twitter/ whose requests carry the
// session's token as "Authorization: Bearer <token>". Callbacks run on the main thread, as Retrofit
// gives them on Android.
package com.twitter.sdk.android.core

import android.os.Handler
import android.os.Looper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

open class TwitterApiClient(private val session: TwitterSession) {
    private val retrofit: Retrofit by lazy {
        val client = twitterHttp.newBuilder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${session.token}").build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(twitterUrl(""))
            .client(client)
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .addConverterFactory(GsonConverterFactory.create(twitterGson))
            .build()
    }

    fun <T> getService(cls: Class<T>): T = retrofit.create(cls)
}
