// Stand-in for Twitter Kit's TwitterAuthConfig (com.twitter.sdk.android.core): the app's consumer
// key and secret. The stand-in sign-in sends the key to the stand-in server.
package com.twitter.sdk.android.core

class TwitterAuthConfig(val consumerKey: String, val consumerSecret: String)
