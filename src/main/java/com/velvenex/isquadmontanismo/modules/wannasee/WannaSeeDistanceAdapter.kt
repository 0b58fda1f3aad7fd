/*
 * Shows matches as a plain list with no header rows. Each row binds both teams' crests and names,
 * the date, the competition name and the straight-line distance from the given location. Rows
 * follow the order of matches, and tapping one passes its match to matchPicked.
 */
package com.velvenex.isquadmontanismo.modules.wannasee

import android.app.Activity
import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.WannaSeeMatch
import java.util.Locale

class WannaSeeDistanceAdapter(private val activity: Activity, val matches: List<WannaSeeMatch>, private val matchPicked: (WannaSeeMatch) -> Unit, private val location: LatLng)
    : RecyclerView.Adapter<WannaSeeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WannaSeeHolder {
        return WannaSeeHolder(LayoutInflater.from(activity).inflate(R.layout.recycler_wanna_see,
                parent, false))
    }

    override fun onBindViewHolder(viewHolder: WannaSeeHolder, position: Int) {
        val match = matches[position]

        // Distance comes in metres from Location.distanceTo and is divided by 1000 and formatted
        // with two decimals in a Spanish locale, so 850 m shows as "~ 0,85 km".
        val pos1 = Location("pos")
        pos1.latitude = location.latitude
        pos1.longitude = location.longitude
        val pos2 = Location("aux")
        pos2.latitude = match.latitude()
        pos2.longitude = match.longitude()
        val dist = String.format(Locale("es", "ES"), "%.2f",  pos1.distanceTo(pos2) / 1000)

        viewHolder.apply {

            vsTextView.text = "~ $dist km"
            val options = RequestOptions()
                    .error(R.drawable.default_team_circular)
                    .apply(RequestOptions.circleCropTransform())

            Glide.with(activity)
                    .load(match.localImageUrl)
                    .apply(options)
                    .into(localTeamImageView)

            Glide.with(activity)
                    .load(match.visitorImageUrl)
                    .apply(options)
                    .into(visitorTeamImageView)

            localTeamTextView.text = match.localName()
            visitorTeamTextView.text = match.visitorName()
            dateTextView.text = match.matchDate()
            // Unlike the category list, each row shows its own competition name because this list
            // has no header rows.
            competitionNameTextView.text = match.fullCompetitionName()

            // Reset on every bind so a recycled row calls back with its current match.
            wannaSeeMatchContainerView.setOnClickListener {
                matchPicked(match)
            }
        }
    }

    override fun getItemCount(): Int = matches.size
}
