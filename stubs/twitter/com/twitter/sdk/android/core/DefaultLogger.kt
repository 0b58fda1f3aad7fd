// Stand-in for Twitter Kit's DefaultLogger (com.twitter.sdk.android.core): holds the log level the
// app passes (an android.util.Log level); the stand-in logs nothing of its own.
package com.twitter.sdk.android.core

class DefaultLogger(val logLevel: Int)
