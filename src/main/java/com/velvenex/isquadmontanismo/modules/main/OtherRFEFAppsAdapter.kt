/*
 * Fills a RecyclerView with a fixed list of RFEFApp entries. Each row shows a screenshot, an icon
 * with rounded corners, a name and a description, and a tap on the row passes that entry to the
 * selection lambda.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.RFEFApp

class OtherRFEFAppsAdapter(
    private val context: Context,
    private val items: List<RFEFApp>,
    private val selection: (RFEFApp) -> Unit
) : RecyclerView.Adapter<RFEFAppViewHolder>() {
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RFEFAppViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent only
        // supplies the layout params.
        return RFEFAppViewHolder(
            LayoutInflater.from(context).inflate(R.layout.recycler_rfef_app, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: RFEFAppViewHolder, position: Int) {
        // Glide's into() cancels any earlier request on the same target. A recycled holder
        // therefore does not show an image loaded for its previous position.
        Glide.with(context).load(items[position].screenshotImageUrl).into(viewHolder.appImageView)
        Glide.with(context).load(items[position].icon)
            .apply(RequestOptions().transform(RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.default_corner_radius_mini))))
            .into(viewHolder.iconImageView)
        viewHolder.appNameTextView.text = items[position].appName
        viewHolder.appDescriptionTextView.text = items[position].appDescription
        // The lambda captures the position used at bind time. No method here changes items, so
        // that index still points at the row's entry when it is tapped.
        viewHolder.appContainerView.setOnClickListener { selection(items[position]) }
    }
}
