// Stand-in for Twitter Kit's entry point (com.twitter.sdk.android.core.Twitter), which no registry
// here serves: keeps the configuration that TwitterCore and the sign-in read. This file also holds
// the stand-in's one server base: {velvenex.server}/twitter/ (https://api.velvenex.example/twitter/
// when the system property is unset), used by sign-in, TwitterApiClient and the search timeline.
package com.twitter.sdk.android.core

import com.google.gson.Gson
import okhttp3.OkHttpClient

object Twitter {
    internal var config: TwitterConfig? = null
        private set

    @JvmStatic
    fun initialize(config: TwitterConfig) {
        this.config = config
    }
}

internal fun twitterUrl(path: String): String =
    (System.getProperty("velvenex.server") ?: "https://api.velvenex.example/").trimEnd('/') + "/twitter/" + path

internal val twitterHttp = OkHttpClient()

internal val twitterGson = Gson()
