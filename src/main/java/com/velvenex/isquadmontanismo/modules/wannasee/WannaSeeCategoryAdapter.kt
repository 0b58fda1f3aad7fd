/*
 * Shows a flat list of matches in which some entries are competition header rows, with the header
 * of the topmost rows pinned by StickHeaderItemDecoration through the StickyHeaderInterface
 * methods. Header entries get view type 1 and a header row. The rest get type 0 and a match row
 * with crests, names, date and distance from the given location, and tapping one passes its match
 * to matchPicked.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.app.Activity
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.WannaSeeMatch
import com.velvenex.isquadmontanismo.helpers.StickHeaderItemDecoration
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import java.util.Locale

class WannaSeeCategoryAdapter(
    private val activity: Activity,
    val matches: List<WannaSeeMatch>,
    private val matchPicked: (WannaSeeMatch) -> Unit,
    private val location: LatLng
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * The theme is read once at construction and decides the header background and text colour for
     * every bind.
     */
    private var isDark = ThemeHelper.isDark(activity)
    private var tintColor = ContextCompat.getColor(activity, if (isDark) R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor = ContextCompat.getColor(activity, if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemViewType(position: Int): Int {
        return if (matches[position].isHeader) 1 else 0
    }

    /**
     * Walks back to the nearest header at or before itemPosition, so with headers at 0 and 4, item
     * 6 gives 4. If it passes the start without finding one, it returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var p = itemPosition
        while (!isHeader(p)) {
            if (--p < 0) {
                p = 0
                break
            }
        }
        return p
    }

    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.recycler_wanna_see_header

    /**
     * Fills the pinned header for the decoration with the same background, colour and text as the
     * header branch of onBindViewHolder, so the two must be changed together.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val headerTextView = header.findViewById<TextView>(R.id.headerTextView)
        val backgroundView = header.findViewById<View>(R.id.backgroundView)
        backgroundView.setBackgroundResource(if (isDark) R.drawable.recycler_header_background else R.drawable.recycler_header_background_light)
        headerTextView.setTextColor(tintColor)
        headerTextView.text = matches[headerPosition].fullCompetitionName()
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return matches[itemPosition].isHeader
    }

    /**
     * Any viewType other than 0 gets the header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(activity).inflate(R.layout.recycler_wanna_see, parent, false)
            WannaSeeCategoryHolder(view)
        } else {
            val view = LayoutInflater.from(activity).inflate(R.layout.recycler_wanna_see_header, parent, false)
            WannaSeeHeaderViewHolder(view)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val match = matches[position]

        if (viewHolder is WannaSeeCategoryHolder) {

            // distanceTo gives metres, which are divided by 1000 and printed with two decimals in
            // a Spanish locale, so 1234.5 m shows as "~ 1,23 km".
            val pos1 = Location("pos")
            pos1.latitude = location.latitude
            pos1.longitude = location.longitude
            val pos2 = Location("aux")
            pos2.latitude = match.latitude()
            pos2.longitude = match.longitude()
            val distanceTo = pos1.distanceTo(pos2)
            val dist = String.format(Locale("es", "ES"), "%.2f", distanceTo / 1000)
            viewHolder.vsTextView.text = "~ $dist km"

            // A failed load falls back to the default crest, and both crests are cut to circles.
            val options = RequestOptions()
                .error(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())

            Glide.with(activity)
                .load(match.localImageUrl)
                .apply(options)
                .into(viewHolder.localTeamImageView)

            Glide.with(activity)
                .load(match.visitorImageUrl)
                .apply(options)
                .into(viewHolder.visitorTeamImageView)

            viewHolder.localTeamTextView.text = match.localName()
            viewHolder.visitorTeamTextView.text = match.visitorName()
            viewHolder.dateTextView.text = match.matchDate()
            // Left blank, as the header rows carry the competition name; setting it on each bind
            // also clears a recycled view's old text.
            viewHolder.competitionNameTextView.text = ""

            // Replaced on each bind so a recycled row reports the match it now shows.
            viewHolder.wannaSeeMatchContainerView.setOnClickListener {
                matchPicked(match)
            }

        }

        if (viewHolder is WannaSeeHeaderViewHolder) {
            viewHolder.backgroundView.setBackgroundResource(if (isDark) R.drawable.recycler_header_background else R.drawable.recycler_header_background_light)
            viewHolder.headerTextView.setTextColor(tintColor)
            viewHolder.headerTextView.text = matches[position].fullCompetitionName()
        }

    }

    override fun getItemCount(): Int {
        return matches.size
    }

}
