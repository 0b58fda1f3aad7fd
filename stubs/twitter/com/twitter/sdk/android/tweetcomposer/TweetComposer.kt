// Stand-in for Twitter Kit's TweetComposer (com.twitter.sdk.android.tweetcomposer): show() hands the
// text to the system share sheet (ACTION_SEND, text/plain) instead of the Twitter composer.
package com.twitter.sdk.android.tweetcomposer

import android.app.Activity
import android.content.Context
import android.content.Intent

class TweetComposer {
    class Builder(private val context: Context) {
        private var text: String? = null

        fun text(text: String): Builder { this.text = text; return this }

        fun show() {
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            val chooser = Intent.createChooser(send, null)
            if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        }
    }
}
