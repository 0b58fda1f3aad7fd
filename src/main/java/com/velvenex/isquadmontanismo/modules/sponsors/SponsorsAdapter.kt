/*
 * Binds a list of ISpotDirectAd to card rows. The ad image loads through Glide, with the default
 * banner on failure. The title goes into the name text, and a tap on the card calls onClick with
 * that ad.
 */
package com.velvenex.isquadmontanismo.modules.sponsors

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd

/**
 * The sponsors' (and the coupons') cards: image, title, and a tap that hands the ad on.
 */
class SponsorsAdapter(private val context: Context,
                      private val sponsors: List<ISpotDirectAd>,
                      private val onClick: (ISpotDirectAd) -> Unit) : RecyclerView.Adapter<SponsorsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SponsorsViewHolder {
        return SponsorsViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_sponsors, parent, false))
    }

    override fun getItemCount(): Int = sponsors.size

    override fun onBindViewHolder(holder: SponsorsViewHolder, position: Int) {
        Glide.with(context).load(sponsors[position].image)
            .apply(RequestOptions().error(R.drawable.default_ispot_banner))
            .into(holder.sponsorImageView)

        // The same gradient drawable is loaded into every card's overlay view on each bind.
        Glide.with(context).load(R.drawable.top_gradient_overlay)
            .into(holder.sponsorOverlayImageView)

        holder.sponsorNameTextView.text = sponsors[position].title

        // The listener captures the position it was bound with. It is replaced on every bind, so a
        // recycled card always reports the ad it currently shows.
        holder.sponsorContainerView.setOnClickListener {
            onClick(sponsors[position])
        }
    }
}
