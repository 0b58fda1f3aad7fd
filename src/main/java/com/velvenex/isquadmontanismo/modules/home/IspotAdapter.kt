/*
 * Binds a fixed list of ads to carousel rows: each row loads the ad image and a gradient overlay
 * with Glide, shows the title and passes the ad to onClick when tapped.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.ISpotDirectAd

class IspotAdapter(private val context: Context,
                   private val iSpotAds: List<ISpotDirectAd>,
                   private val onClick: (ISpotDirectAd) -> Unit) : RecyclerView.Adapter<ISpotViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ISpotViewHolder {
        return ISpotViewHolder(LayoutInflater.from(context).inflate(
            R.layout.recycler_ispot_ad, parent, false
        ))
    }

    override fun getItemCount(): Int {
        return iSpotAds.size
    }

    override fun onBindViewHolder(holder: ISpotViewHolder, position: Int) {
        // If loading the ad image fails, Glide shows the default banner instead.
        Glide.with(context).load(iSpotAds[position].image)
            .apply(RequestOptions().error(R.drawable.default_ispot_banner))
            .into(holder.iSpotImageView)

        Glide.with(context).load(R.drawable.top_gradient_overlay)
            .into(holder.iSpotOverlayImageView)

        holder.iSpotNameTextView.text = iSpotAds[position].title

        // A new listener is set on every bind, replacing the one from the item this recycled
        // holder showed before.
        holder.iSpotContainerView.setOnClickListener {
            onClick(iSpotAds[position])
        }

    }

}
