/*
 * Shows the home news list plus one trailing entry; tapping a story passes it to selection, and
 * tapping the trailing entry passes null. Each story's image, title and read marker are set on
 * bind, with the marker read from preferences keyed by the story's title.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.New
import com.velvenex.isquadmontanismo.helpers.getPrefs

class NewsHomeAdapter(
    private val context: Context,
    private val news: List<New>,
    private val selection: (New?) -> Unit
) :
    RecyclerView.Adapter<NewsHomeViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsHomeViewHolder {
        return NewsHomeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.recycler_home_news, parent, false)
        )
    }

    // One extra trailing item acts as the "more news" entry
    override fun getItemCount(): Int {
        return news.size + 1
    }

    override fun onBindViewHolder(holder: NewsHomeViewHolder, position: Int) {
        // Visibility is set on every bind because holders are recycled; with 4 stories, positions
        // 0 to 3 hide the label and position 4 shows it.
        holder.moreNewsTextView.visibility = if (position == news.size) View.VISIBLE else View.GONE

        if (position == news.size) {
            holder.homeNewsContainerView.setOnClickListener {
                selection(null)
            }
        } else {
            val options = RequestOptions().error(R.drawable.default_home_new_background)

            Glide.with(context).load(news[position].imagen).apply(options)
                .into(holder.homeNewsImageView)
            holder.homeNewsTitleTextView.text = news[position].title
            // A stored true under the title shows the tick; anything else, including a missing
            // key, shows the dot.
            holder.readOrNotReadImageView.setImageResource(if (context.getPrefs().getBoolean(news[position].title, false)) R.drawable.ic_tick else R.drawable.ic_dot)
            holder.homeNewsContainerView.setOnClickListener {
                selection(news[position])
            }
        }

    }

}
