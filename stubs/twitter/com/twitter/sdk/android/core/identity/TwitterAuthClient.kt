// Stand-in for Twitter Kit's TwitterAuthClient (com.twitter.sdk.android.core.identity). Sign-in is a
// plain stand-in: authorize asks the stand-in server for a session,
// POST {velvenex.server}/twitter/oauth/session (form field consumer_key), and succeeds only when it
// answers 2xx with {"user_id":…,"user_name":…,"token":…,"secret":…} (user_id > 0, token not empty);
// that session becomes the active one, and the activity then gets its activity result as from a
// sign-in screen (request code 140, RESULT_OK). Anything else reports failure. No sign-in screen is
// opened, so onActivityResult has nothing to do.
package com.twitter.sdk.android.core.identity

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.twitterGson
import com.twitter.sdk.android.core.twitterHttp
import com.twitter.sdk.android.core.twitterUrl
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TwitterAuthClient {

    fun authorize(activity: Activity, callback: Callback<TwitterSession>) {
        val body = FormBody.Builder()
            .add("consumer_key", Twitter.config?.twitterAuthConfig?.consumerKey.orEmpty())
            .build()
        val request = Request.Builder().url(twitterUrl("oauth/session")).post(body).build()
        val main = Handler(Looper.getMainLooper())
        twitterHttp.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.failure(TwitterException("Twitter sign-in failed", e)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val session = response.use {
                    if (it.isSuccessful) {
                        try {
                            twitterGson.fromJson(it.body?.string(), TwitterSession::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                }
                main.post {
                    if (session != null && session.userId > 0 && !session.token.isNullOrEmpty()) {
                        TwitterCore.getInstance().sessionManager.activeSession = session
                        callback.success(Result(session, null))
                        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
                            .apply { isAccessible = true }.invoke(activity, 140, Activity.RESULT_OK, null)
                    } else {
                        callback.failure(TwitterException("Twitter sign-in was not granted (HTTP ${response.code})"))
                    }
                }
            }
        })
    }

    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
