// Stand-in for Twitter Kit's TwitterConfig and its Builder (com.twitter.sdk.android.core): only the
// builder calls this app makes (logger, twitterAuthConfig, debug, build).
package com.twitter.sdk.android.core

import android.content.Context

class TwitterConfig private constructor(
    val context: Context,
    val logger: DefaultLogger?,
    val twitterAuthConfig: TwitterAuthConfig?,
    val debug: Boolean
) {
    class Builder(context: Context) {
        private val context = context.applicationContext ?: context
        private var logger: DefaultLogger? = null
        private var twitterAuthConfig: TwitterAuthConfig? = null
        private var debug = false

        fun logger(logger: DefaultLogger): Builder { this.logger = logger; return this }
        fun twitterAuthConfig(authConfig: TwitterAuthConfig): Builder { twitterAuthConfig = authConfig; return this }
        fun debug(debug: Boolean): Builder { this.debug = debug; return this }
        fun build() = TwitterConfig(context, logger, twitterAuthConfig, debug)
    }
}
