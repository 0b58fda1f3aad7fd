/*
 * Holds the view references for one calendar row, found once by id in the inflated row so that the
 * adapter can restyle and fill them on each bind without looking them up again. The row has a top
 * match area, an ExpandableLayout that opens below it, and controls for each team: a large image,
 * a thumbnail, a name and a more-info button.
 */
package com.velvenex.isquadmontanismo.modules.competitions.calendar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class CalendarViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This is the clickable top area of the row, and its background switches between folded and
     * unfolded drawables.
     */
    val unfoldedContainerView1: View = view.findViewById(R.id.unfoldedContainerView1)
    val localTeamImageView: ImageView = view.findViewById(R.id.localTeamImageView)
    val visitorTeamImageView: ImageView = view.findViewById(R.id.visitorTeamImageView)
    val localTeamTextView: TextView = view.findViewById(R.id.localTeamTextView)
    val visitorTeamTextView: TextView = view.findViewById(R.id.visitorTeamTextView)
    val vsTextView: TextView = view.findViewById(R.id.vsTextView)
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
    val lowContainerView: View = view.findViewById(R.id.lowContainerView)
    val moreLocalInfoView: View = view.findViewById(R.id.moreLocalInfoView)
    val moreVisitorInfoView: View = view.findViewById(R.id.moreVisitorInfoView)
    val localThumbnailTeamImageView: ImageView = view.findViewById(R.id.localThumbnailTeamImageView)
    val visitorThumbnailTeamImageView: ImageView = view.findViewById(R.id.visitorThumbnailTeamImageView)
    val localTeamInfoTextView: TextView = view.findViewById(R.id.localTeamInfoTextView)
    val visitorTeamInfoTextView: TextView = view.findViewById(R.id.visitorTeamInfoTextView)

}
