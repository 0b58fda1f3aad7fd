// Stand-in for Twitter Kit's TweetTimelineRecyclerViewAdapter (com.twitter.sdk.android.tweetui):
// loads its timeline when built and on refresh, and shows each tweet as a plain TextView row
// ("@screen_name: text") in the given view style.
package com.twitter.sdk.android.tweetui

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet

/**
 * Loads the timeline at construction and on each refresh, replacing the tweets and redrawing all
 * rows before notifying any callback.
 */
class TweetTimelineRecyclerViewAdapter private constructor(
    private val timeline: SearchTimeline?,
    private val styleResId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var tweets: List<Tweet> = emptyList()

    init {
        refresh(null)
    }

    fun refresh(callback: Callback<TimelineResult<Tweet>>?) {
        val timeline = timeline ?: return
        timeline.load(object : Callback<TimelineResult<Tweet>>() {
            override fun success(result: Result<TimelineResult<Tweet>>) {
                // Unlike Twitter Kit, this stub loads no older tweets on scroll; each load
                // replaces the list.
                tweets = result.data.items
                notifyDataSetChanged()
                callback?.success(result)
            }

            override fun failure(exception: TwitterException) {
                callback?.failure(exception)
            }
        })
    }

    override fun getItemCount() = tweets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val row = TextView(parent.context, null, 0, styleResId)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return object : RecyclerView.ViewHolder(row) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tweet = tweets[position]
        (holder.itemView as TextView).text = tweet.user?.screenName?.let { "@$it: ${tweet.text}" } ?: tweet.text
    }

    class Builder(context: Context) {
        private var timeline: SearchTimeline? = null
        private var styleResId = 0

        fun setTimeline(timeline: SearchTimeline): Builder { this.timeline = timeline; return this }
        fun setViewStyle(styleResId: Int): Builder { this.styleResId = styleResId; return this }
        fun build() = TweetTimelineRecyclerViewAdapter(timeline, styleResId)
    }
}
