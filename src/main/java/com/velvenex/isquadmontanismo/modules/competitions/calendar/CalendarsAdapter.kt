/*
 * Shows a list of CalendarItem matches as rows, styles each row for the dark or light theme, loads
 * both teams' crests with Glide, and lets the user fold and unfold each row's detail panel. The
 * open rows are kept as a set of adapter positions. onBindViewHolder reads that set to choose the
 * expanded state and background, and the click handlers change it and then ask for a rebind. The
 * teamSelection callback gets the holder, the item and a flag for which team was chosen.
 * resetCalendars replaces the list and forgets every open row.
 */
package com.velvenex.isquadmontanismo.modules.competitions.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.CalendarItem
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class CalendarsAdapter(private val context: Context,
                       var calendars: List<CalendarItem>,
                       val teamSelection: (CalendarViewHolder, CalendarItem, Boolean) -> Unit,
                       val recyclerView: RecyclerView) : RecyclerView.Adapter<CalendarViewHolder>() {

    /**
     * The set holds positions, not items, so any change to the list's order or contents makes it
     * stale, and resetCalendars clears it for that reason.
     */
    private val unfoldedIndexes = HashSet<Int>()
    /**
     * The theme is read once, when the adapter is built, so every later bind uses the colors and
     * drawables chosen here even if the theme changes while the adapter is alive.
     */
    private var isDark = ThemeHelper.isDark(context)
    /**
     * The two text colors swap between themes: team names use almostGray on dark and almostBlack
     * on light, and the info labels use the reverse.
     */
    private var tintColor: Int = ContextCompat.getColor(context,  if (isDark)  R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor: Int = ContextCompat.getColor(context,  if (isDark)  R.color.almostBlack else R.color.almostGray)

    override fun getItemCount(): Int {
        return calendars.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val viewItem = LayoutInflater.from(context).inflate(R.layout.recycler_calendar, parent, false)
        return CalendarViewHolder(viewItem)
    }

    override fun onBindViewHolder(viewHolder: CalendarViewHolder, position: Int) {

        // This expands or collapses without animation because a recycled holder may still show the
        // state of the row it last displayed, and every styling call below is repeated on each
        // bind for the same reason.
        if (unfoldedIndexes.contains(position)) {
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        viewHolder.localTeamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.visitorTeamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.localTeamTextView.setTextColor(tintColor)
        viewHolder.visitorTeamTextView.setTextColor(tintColor)
        viewHolder.vsTextView.setTextColor(tintColor)
        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.moreLocalInfoView.setBackgroundResource(if (isDark) R.drawable.cardview_aux_button_2_background else R.drawable.cardview_aux_button_2_background_light)
        viewHolder.moreVisitorInfoView.setBackgroundResource(if (isDark) R.drawable.cardview_aux_button_background else R.drawable.cardview_aux_button_background_light)
        viewHolder.localTeamInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.visitorTeamInfoTextView.setTextColor(pseudoTintColor)

        val calendar = calendars[position]
        // Large images and thumbnails use separate default drawables as both placeholder and error
        // image, and both are cropped to circles.
        val options: RequestOptions = RequestOptions()
                .error(R.drawable.default_team_circular)
                .placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())
        val optionsMini: RequestOptions = RequestOptions()
                .error(R.drawable.default_team_mini_circular)
                .placeholder(R.drawable.default_team_mini_circular)
                .apply(RequestOptions.circleCropTransform())

        // Teams whose image URL marks them as having no crest get the default images
        if (!calendar.localImageUrl.contains("sinescudo")) {
            Glide.with(context).load(calendar.localImageUrl)
                    .apply(optionsMini).into(viewHolder.localThumbnailTeamImageView)
            Glide.with(context).load(calendar.localImageUrl)
                    .apply(options).into(viewHolder.localTeamImageView)
        } else {
            // The defaults are also loaded through Glide, which replaces any request still pending
            // on the recycled view.
            Glide.with(context)
                    .load(R.drawable.default_team_mini_circular)
                    .into(viewHolder.localThumbnailTeamImageView)
            Glide.with(context)
                    .load(R.drawable.default_team_circular)
                    .into(viewHolder.localTeamImageView)
        }

        if (!calendar.visitorImageUrl.contains("sinescudo")) {
            Glide.with(context).load(calendar.visitorImageUrl)
                    .apply(optionsMini).into(viewHolder.visitorThumbnailTeamImageView)
            Glide.with(context).load(calendar.visitorImageUrl)
                    .apply(options).into(viewHolder.visitorTeamImageView)
        } else {
            Glide.with(context)
                    .load(R.drawable.default_team_mini_circular)
                    .into(viewHolder.visitorThumbnailTeamImageView)
            Glide.with(context)
                    .load(R.drawable.default_team_circular)
                    .into(viewHolder.visitorTeamImageView)
        }

        viewHolder.localTeamTextView.text = calendar.localName()
        viewHolder.visitorTeamTextView.text = calendar.visitorName()
        // The flag tells the callback which team was chosen: true means the local side and false
        // means the visitor.
        viewHolder.moreLocalInfoView.setOnClickListener {
           teamSelection(viewHolder, calendar, true)
        }
        viewHolder.moreVisitorInfoView.setOnClickListener {
            teamSelection(viewHolder, calendar, false)
        }

        // For example, tapping collapsed row 3 adds 3 to the set and animates the opening, then
        // notifyItemChanged(3) rebinds the row, finds 3 in the set and applies the unfolded
        // background; tapping again reverses these steps.
        viewHolder.unfoldedContainerView1.setOnClickListener {
            // Collapsed
            if (unfoldedIndexes.contains(position)) {
                unfoldedIndexes.remove(position)
                viewHolder.expandedView.collapse()
                notifyItemChanged(position)
            } else { // Expanded
                unfoldedIndexes.add(position)
                viewHolder.expandedView.expand()
                notifyItemChanged(position)
            }
        }

        // Tapping the open detail panel toggles the row in the same way as tapping the top area.
        viewHolder.expandedView.setOnClickListener {
            // Collapsed
            if (unfoldedIndexes.contains(position)) {
                unfoldedIndexes.remove(position)
                viewHolder.expandedView.collapse()
                notifyItemChanged(position)
            } else { // Expanded
                unfoldedIndexes.add(position)
                viewHolder.expandedView.expand()
                notifyItemChanged(position)
            }
        }
    }

    /**
     * The open positions are cleared before the full refresh so that rows at the same positions in
     * the new list start collapsed.
     */
    fun resetCalendars(calendars: List<CalendarItem>) {
        this.calendars = calendars
        unfoldedIndexes.clear()
        notifyDataSetChanged()
    }

    /**
     * This flips a position's stored open state without touching any view or notifying the
     * adapter, so the caller must trigger a rebind for the change to show.
     */
    fun registerToggle(position: Int) {
        if (unfoldedIndexes.contains(position))
            registerFold(position)
        else
            registerUnfold(position)
    }

    private fun registerFold(position: Int) {
        unfoldedIndexes.remove(position)
    }

    private fun registerUnfold(position: Int) {
        unfoldedIndexes.add(position)
    }

}
