/*
 * Shows the latest videos plus one trailing entry, in the same way as NewsHomeAdapter: tapping a
 * video passes it to selection, and tapping the trailing entry passes null. Each video row gets
 * its thumbnail, its title and a cleared date label on bind.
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
import com.velvenex.isquadmontanismo.entities.Video

class YoutubeVideosHomeAdapter(
    private val context: Context,
    private val videos: List<Video>,
    private val selection: (Video?) -> Unit
) :
    RecyclerView.Adapter<YoutubeVideosHomeViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): YoutubeVideosHomeViewHolder {
        return YoutubeVideosHomeViewHolder(
            LayoutInflater.from(context).inflate(R.layout.recycler_home_videos, parent, false)
        )
    }

    // One extra trailing item acts as the "more videos" entry
    override fun getItemCount(): Int {
        return videos.size + 1
    }

    override fun onBindViewHolder(holder: YoutubeVideosHomeViewHolder, position: Int) {
        // Set on every bind because holders are recycled; with 5 videos, only position 5 shows the
        // label.
        holder.moreVideosTextView.visibility = if (position == videos.size) View.VISIBLE else View.GONE

        if (position == videos.size) {
            holder.homeVideosContainerView.setOnClickListener {
                selection(null)
            }
        } else {
            // Failed thumbnails fall back to the same default background the news rows use.
            val options = RequestOptions().error(R.drawable.default_home_new_background)

            Glide.with(context).load(videos[position].urlImagen).apply(options)
                .into(holder.homeVideosImageView)
            holder.homeVideosTitleTextView.text = videos[position].titulo
            // Cleared on each bind so a recycled holder shows no date left from an earlier row.
            holder.homeVideosDateTextView.text = ""

            holder.homeVideosContainerView.setOnClickListener {
                selection(videos[position])
            }
        }

    }

}
