// Stand-in for Twitter Kit's TimelineResult (com.twitter.sdk.android.tweetui): one loaded page.
package com.twitter.sdk.android.tweetui

class TimelineResult<T>(val items: List<T>)
