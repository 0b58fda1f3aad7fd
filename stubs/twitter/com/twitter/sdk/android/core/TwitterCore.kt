// Stand-in for Twitter Kit's TwitterCore and its session manager (com.twitter.sdk.android.core):
// the active session, kept in SharedPreferences so it survives a restart. Like the real kit it
// needs Twitter.initialize first.
package com.twitter.sdk.android.core

import android.content.Context
import android.content.SharedPreferences

class TwitterCore private constructor(context: Context) {
    val sessionManager = SessionManager(context.getSharedPreferences("twitter_session", Context.MODE_PRIVATE))

    companion object {
        private var instance: TwitterCore? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): TwitterCore = instance ?: TwitterCore(
            Twitter.config?.context ?: throw IllegalStateException("Twitter.initialize must be called before TwitterCore.getInstance")
        ).also { instance = it }
    }
}

class SessionManager internal constructor(private val prefs: SharedPreferences) {
    var activeSession: TwitterSession?
        get() = prefs.getString(KEY, null)?.let { twitterGson.fromJson(it, TwitterSession::class.java) }
        set(session) {
            prefs.edit().putString(KEY, session?.let { twitterGson.toJson(it) }).apply()
        }

    fun clearActiveSession() {
        activeSession = null
    }

    private companion object {
        const val KEY = "active_session"
    }
}
