// Stand-in for Twitter Kit's SearchTimeline (com.twitter.sdk.android.tweetui): loads the newest page
// from GET {velvenex.server}/twitter/search/tweets.json?q=<query>&count=<maxItemsPerRequest>, which
// answers {"statuses":[{"id":…,"text":…,"user":{"screen_name":…,…}},…]}.
package com.twitter.sdk.android.tweetui

import android.os.Handler
import android.os.Looper
import com.google.gson.annotations.SerializedName
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.core.twitterGson
import com.twitter.sdk.android.core.twitterHttp
import com.twitter.sdk.android.core.twitterUrl
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class SearchTimeline private constructor(private val query: String, private val maxItemsPerRequest: Int) {

    class Builder {
        private var query = ""
        private var maxItemsPerRequest = 30

        fun query(query: String): Builder { this.query = query; return this }
        fun maxItemsPerRequest(maxItemsPerRequest: Int): Builder { this.maxItemsPerRequest = maxItemsPerRequest; return this }
        fun build() = SearchTimeline(query, maxItemsPerRequest)
    }

    private class Search(@SerializedName("statuses") val statuses: List<Tweet>?)

    /** Delivers the page on the main thread. */
    internal fun load(callback: Callback<TimelineResult<Tweet>>) {
        val url = twitterUrl("search/tweets.json").toHttpUrl().newBuilder()
            .addQueryParameter("q", query)
            .addQueryParameter("count", maxItemsPerRequest.toString())
            .build()
        val main = Handler(Looper.getMainLooper())
        /**
         * The search request carries no authorization, unlike Twitter Kit, which signs its search
         * calls.
         */
        twitterHttp.newCall(Request.Builder().url(url).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.failure(TwitterException("Search timeline failed", e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val tweets = response.use {
                    if (it.isSuccessful) {
                        try {
                            twitterGson.fromJson(it.body?.string(), Search::class.java)?.statuses
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                }
                main.post {
                    if (tweets != null) callback.success(Result(TimelineResult(tweets), null))
                    else callback.failure(TwitterException("Search timeline failed (HTTP ${response.code})"))
                }
            }
        })
    }
}
