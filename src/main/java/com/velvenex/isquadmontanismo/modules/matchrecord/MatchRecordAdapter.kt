/*
 * Binds the incidents of a match record to a RecyclerView, one row per incident, and supplies
 * sticky section headers through StickHeaderItemDecoration.StickyHeaderInterface. Each bind first
 * sets theme-dependent backgrounds and text colors, then picks a layout by incident type: timeouts
 * show a team shield and name with no click action, while every other type shows the player's
 * photo and name, and goals also show the partial score. Tapping a player card searches
 * matchRecord.players for the incident's playerId and passes the image view, text view and player
 * to playerSelection. Rows are read from matchRecord.incidents, while header positions and titles
 * are read from matchRecord.eventos by the same position indexes. Theme colors are resolved once,
 * when the adapter is constructed.
 */
package com.velvenex.isquadmontanismo.modules.matchrecord

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Match
import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.MatchRecordIncidentType
import com.velvenex.isquadmontanismo.entities.Player
import com.velvenex.isquadmontanismo.helpers.StickHeaderItemDecoration
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * playerSelection is the only way a row reports a tap; it receives the tapped card's image view
 * and name view together with the matching Player.
 */
class MatchRecordAdapter(
    private val context: Context,
    private var matchRecord: MatchRecord,
    private val selectedMatch: Match?,
    val recyclerView: RecyclerView,
    val playerSelection: ((Triple<ImageView, TextView, Player>) -> Unit)
) : RecyclerView.Adapter<MatchRecordIncidentViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface{

    /**
     * Read once per adapter, so a theme change after construction only shows up once a new adapter
     * is built.
     */
    private val isDark = ThemeHelper.isDark(context)
    /**
     * tintColor and pseudoTintColor are the same two colors swapped by theme; tintColor is used
     * for the minute text and header titles, the opposite shade for player and team names.
     */
    private val tintColor = ContextCompat.getColor(context, if(isDark) R.color.almostGray else R.color.almostBlack)
    private val pseudoTintColor = ContextCompat.getColor(context, if(isDark) R.color.almostBlack else R.color.almostGray)
    /**
     * The translucent variant is used only for the partial result texts.
     */
    private val transTintColor = ContextCompat.getColor(context, if(isDark) R.color.transAlmostGray else R.color.transAlmostBlack)

    /**
     * The row count comes from incidents, not from eventos, even though the header methods index
     * eventos.
     */
    override fun getItemCount() = matchRecord.incidents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MatchRecordIncidentViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_match_record, parent, false))

    /**
     * This method updates the UI of the ViewHolder.
     * Since the ViewHolders are recycled we have to overwrite
     * the visibility property and reset it whenever needed.
     */

    override fun onBindViewHolder(viewHolder: MatchRecordIncidentViewHolder, position: Int) {
        viewHolder.localImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.visitorImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.localSubstitutionImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.visitorSubstitutionImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.localIncidentContainerView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_background else R.drawable.match_unfolded_background_light)
        viewHolder.localSubstitutionIncidentContainerView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_background else R.drawable.match_unfolded_background_light)
        viewHolder.visitorIncidentContainerView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_background else R.drawable.match_unfolded_background_light)
        viewHolder.visitorSubstitutionIncidentContainerView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_background else R.drawable.match_unfolded_background_light)

        // Colors are set again on every bind, so a holder never keeps colors from its previous
        // row.
        viewHolder.localTextView.setTextColor(pseudoTintColor)
        viewHolder.visitorTextView.setTextColor(pseudoTintColor)
        viewHolder.localSubstitutionTextView.setTextColor(pseudoTintColor)
        viewHolder.visitorSubstitutionTextView.setTextColor(pseudoTintColor)
        viewHolder.minutesTextView.setTextColor(tintColor)
        viewHolder.partialLocalResultTextView.setTextColor(transTintColor)
        viewHolder.partialVisitorResultTextView.setTextColor(transTintColor)

        // position must be a valid index into incidents; nothing here guards it.
        val incident = matchRecord.incidents[position]


        /**
         * There's a single UI where we set the proper
         * custom UI to show for each type
         */
        when (incident.type) {
            // Timeout rows show a team shield and team name instead of a player.
            MatchRecordIncidentType.TiempoMuerto -> {
                viewHolder.timeCardView.visibility = View.VISIBLE
                // The card height comes from a dimension resource chosen by showMinutes, so rows
                // with and without a minute label get different heights.
                viewHolder.timeCardView.layoutParams.height = context.resources.getDimensionPixelOffset(if (incident.showMinutes) R.dimen.match_record_time_cardview_minutes_height else R.dimen.match_record_time_cardview_no_minutes_height)
                viewHolder.timeContainerView.setBackgroundResource(if (isDark) R.drawable.match_record_event_background else R.drawable.match_record_event_background_light)
                viewHolder.minutesTextView.visibility = if (incident.showMinutes) View.VISIBLE else View.GONE
                viewHolder.minutesTextView.text = incident.minute

                if(!isDark)
                    Glide.with(context).load(incident.localImage).into(viewHolder.eventImageView)
                else
                    Glide.with(context).load(incident.localImageDark).into(viewHolder.eventImageView)

                // For team shields the placeholder and error image are default_team, cropped to a
                // circle.
                val options = RequestOptions()
                    .error(R.drawable.default_team)
                    .placeholder(R.drawable.default_team)
                    .apply(RequestOptions.circleCropTransform())

                // isLocal decides which side the card appears on; the other side's cards are made
                // INVISIBLE rather than GONE, so they keep their space and the row layout does not
                // shift.
                if (incident.isLocal()) {
                    viewHolder.visitorCardView.visibility = View.INVISIBLE
                    viewHolder.visitorSubstitutionCardView.visibility = View.INVISIBLE

                    viewHolder.localSubstitutionCardView.visibility = View.INVISIBLE
                    viewHolder.localCardView.visibility = View.VISIBLE

                    // A null selectedMatch gives a null URL here, which falls through to the
                    // default_player_circle drawable.
                    val URL =
                        selectedMatch?.getLocalShieldUrl()


                    if (URL != null)
                        Glide.with(context)
                            .load(URL)
                            .apply(options)
                            .into(viewHolder.localImageView)
                    else
                        Glide.with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.localImageView)

                    // With no selectedMatch the name is left empty rather than keeping the
                    // recycled holder's old text.
                    viewHolder.localTextView.text =
                        selectedMatch?.localName() ?: ""
                } else {
                    viewHolder.localCardView.visibility = View.INVISIBLE
                    viewHolder.localSubstitutionCardView.visibility = View.INVISIBLE

                    viewHolder.visitorSubstitutionCardView.visibility = View.INVISIBLE
                    viewHolder.visitorCardView.visibility = View.VISIBLE

                    val URL =
                        selectedMatch?.getVisitorShieldUrl()

                    if (URL != null)
                        Glide.with(context)
                            .load(URL)
                            .apply(options)
                            .into(viewHolder.visitorImageView)
                    else
                        Glide.with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.visitorImageView)

                    viewHolder.visitorTextView.text =
                        selectedMatch?.visitorName() ?: ""
                }

                // Listeners are removed because this holder may have been bound to a player row
                // before, and a timeout card must not call playerSelection.
                viewHolder.localCardView.setOnClickListener(null)
                viewHolder.visitorCardView.setOnClickListener(null)
                // Timeouts never show a partial result, so both result texts are hidden here.
                viewHolder.partialLocalResultTextView.visibility = View.INVISIBLE
                viewHolder.partialVisitorResultTextView.visibility = View.INVISIBLE
                viewHolder.localSubstitutionCardView.visibility = View.INVISIBLE
                viewHolder.visitorSubstitutionCardView.visibility = View.INVISIBLE
            }
            else -> {
                // Every non-timeout type shows the incident's player on the side given by isLocal.
                viewHolder.timeCardView.visibility = View.VISIBLE
                viewHolder.minutesTextView.visibility = if (incident.showMinutes) View.VISIBLE else View.GONE
                viewHolder.minutesTextView.text = incident.minute
                if(!incident.showMinutes)
                    // The height is set in both branches because a recycled holder may carry the
                    // other height.
                    viewHolder.timeCardView.layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.match_record_time_cardview_no_minutes_height)
                else
                    viewHolder.timeCardView.layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.match_record_time_cardview_minutes_height)

                if(!isDark)
                    Glide.with(context).load(incident.localImage).into(viewHolder.eventImageView)
                else
                    Glide.with(context).load(incident.localImageDark).into(viewHolder.eventImageView)


                // Only goals use the goal background and may show a partial result.
                if (incident.type == MatchRecordIncidentType.Gol) {
                    viewHolder.timeContainerView.setBackgroundResource(if (isDark) R.drawable.match_record_goal_event_background else R.drawable.match_record_goal_event_background_light)

                    // The result is shown opposite the scoring side: a local goal with
                    // partialResult "2-1" writes "2-1" into the visitor-side text and hides the
                    // local one with GONE.
                    if(incident.isLocal() && !incident.partialResult.isNullOrEmpty()){
                        viewHolder.partialLocalResultTextView.visibility = View.GONE
                        viewHolder.partialVisitorResultTextView.visibility = View.VISIBLE

                        viewHolder.partialVisitorResultTextView.text = incident.partialResult ?: ""
                    } else
                    if(!incident.isLocal() && !incident.partialResult.isNullOrEmpty()) {
                        viewHolder.partialLocalResultTextView.text = incident.partialResult ?: ""

                        viewHolder.partialVisitorResultTextView.visibility = View.GONE
                        viewHolder.partialLocalResultTextView.visibility = View.VISIBLE
                    } else {
                        // A null or empty partialResult hides both texts with INVISIBLE, keeping
                        // their space.
                        viewHolder.partialVisitorResultTextView.visibility = View.INVISIBLE
                        viewHolder.partialLocalResultTextView.visibility = View.INVISIBLE
                    }
                } else {
                    viewHolder.partialVisitorResultTextView.visibility = View.INVISIBLE
                    viewHolder.partialLocalResultTextView.visibility = View.INVISIBLE

                    viewHolder.timeContainerView.setBackgroundResource(if (isDark) R.drawable.match_record_event_background else R.drawable.match_record_event_background_light)
                }
                // The event container height is set only in this branch; the timeout branch leaves
                // it as it is.
                viewHolder.matchRecordEventContainerView.layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.simple_match_record_event)

                // For player photos the placeholder and error image are default_player_circle,
                // cropped to a circle.
                val options = RequestOptions()
                    .error(R.drawable.default_player_circle)
                    .placeholder(R.drawable.default_player_circle)
                    .apply(RequestOptions.circleCropTransform())

                if (incident.isLocal()) {
                    viewHolder.visitorCardView.visibility = View.INVISIBLE
                    viewHolder.visitorSubstitutionCardView.visibility = View.INVISIBLE

                    viewHolder.localSubstitutionCardView.visibility = View.INVISIBLE
                    viewHolder.localCardView.visibility = View.VISIBLE

                    val URL =
                        incident.playerImage

                    if (URL != null) {
                        // The check ignores case, so any URL containing "default", such as one
                        // ending in "Default.png", shows the bundled default drawable instead of
                        // being loaded.
                        if (!URL.toLowerCase().contains("default"))
                            Glide.with(context)
                                .load(URL)
                                .apply(options)
                                .into(viewHolder.localImageView)
                        else
                            Glide.with(context)
                                .load(R.drawable.default_player_circle)
                                .into(viewHolder.localImageView)
                    } else
                        Glide.with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.localImageView)

                    viewHolder.localTextView.text = incident.playerName ?: ""

                    // The click handler captures this incident at bind time and scans players in
                    // order; with a null players list or no matching identifier, a tap does
                    // nothing.
                    viewHolder.localCardView.setOnClickListener {
                        this.matchRecord.players?.forEach { player ->
                            if (player.identifier == incident.playerId) {
                                this.playerSelection(Triple(viewHolder.localImageView, viewHolder.localTextView, player))
                                // Stops at the first player whose identifier matches, so
                                // playerSelection runs at most once per tap.
                                return@setOnClickListener
                            }
                        }

                    }
                } else {
                    viewHolder.localCardView.visibility = View.INVISIBLE
                    viewHolder.localSubstitutionCardView.visibility = View.INVISIBLE

                    viewHolder.visitorSubstitutionCardView.visibility = View.INVISIBLE
                    viewHolder.visitorCardView.visibility = View.VISIBLE

                    val URL =
                        incident.playerImage

                    if (URL != null) {
                        if (!URL.toLowerCase().contains("default"))
                            Glide.with(context)
                                .load(URL)
                                .apply(options)
                                .into(viewHolder.visitorImageView)
                        else
                            Glide.with(context)
                                .load(R.drawable.default_player_circle)
                                .into(viewHolder.visitorImageView)
                    } else
                        Glide.with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.visitorImageView)

                    viewHolder.visitorTextView.text = incident.playerName ?: ""

                    // Same lookup as the local card, but it reports the visitor-side views.
                    viewHolder.visitorCardView.setOnClickListener {
                        this.matchRecord.players?.forEach { player ->
                            if (player.identifier == incident.playerId) {
                                this.playerSelection(Triple(viewHolder.visitorImageView, viewHolder.visitorTextView, player))
                                return@setOnClickListener
                            }
                        }
                    }

                }
            }
        }
    }


    /**
     * Walks back from itemPosition to the nearest position for which isHeader is true. With bloque
     * values A, A, B, B, positions 0 and 1 are headers, so item 3 resolves to 1 and item 0 to 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {

        var itemPosition = itemPosition
        var headerPosition = 0
        // Since isHeader(0) is always true, the loop always stops by position 0, and the initial 0
        // is only returned for a negative itemPosition.
        while (itemPosition >= 0) {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition--
        }
        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        /** This is where we add the correct format to the header **/
        // Update these as needed to match the view that renders your Header data.
        val headerTextView = header.findViewById<TextView>(R.id.headerTextView)
        // The header layout from getHeaderLayout must contain both of these ids.
        val baseCardView = header.findViewById<View>(R.id.backgroundView)

        // Background and color are set on every call because the header view is rebound for each
        // header position.
        baseCardView.setBackgroundResource(if (isDark) R.drawable.recycler_header_background else R.drawable.recycler_header_background_light)
        headerTextView.setTextColor(tintColor)

        // The title is taken from the entry after the header when one exists, otherwise from the
        // header's own entry. With bloque values A, A, B, B and headerPosition 1, the title is
        // eventos[2].bloque, B. A null eventos counts as size 0, and the safe calls in the else
        // branch leave the title empty.
        if(headerPosition + 1 < (matchRecord.eventos?.size ?: 0)){
            headerTextView.text = matchRecord.eventos?.get(headerPosition + 1)?.bloque ?: ""
        } else
            headerTextView.text = matchRecord.eventos?.get(headerPosition)?.bloque ?: ""
    }

    /**
     * This is what defines whats to be recognised as a header and what not
     */

    override fun isHeader(itemPosition: Int): Boolean {
        // When eventos is non-null, itemPosition must be a valid index into it, because get is
        // called before any size check.
        val currentLineUp = matchRecord.eventos?.get(itemPosition)

        return when {
            // The first position is always a header, whatever its bloque.
            itemPosition == 0 -> true
            // A position is a header when the next entry's bloque differs from its own; the last
            // entry has no successor and is never a header unless it is position 0.
            itemPosition + 1 < (matchRecord.eventos?.size ?: 0) -> matchRecord.eventos?.get(itemPosition + 1)?.bloque != currentLineUp?.bloque

            else -> false
        }
    }


    /**
     * Every header uses the same layout, so headerPosition does not affect which view is inflated.
     */
    override fun getHeaderLayout(headerPosition: Int)= R.layout.recycler_line_up_header
}
