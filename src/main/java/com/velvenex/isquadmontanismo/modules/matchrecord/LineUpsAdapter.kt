/*
 * Shows a match's line-ups as a RecyclerView of two-column rows, with the local player on one side
 * and the visitor on the other, and header rows whose title stays pinned at the top through
 * StickHeaderItemDecoration. Each entry of matchRecord.lineUpPlayers holds two nullable players.
 * getItemViewType and isHeader treat an entry as a header only when both sides are non-null and
 * flagged isHeader, and onCreateViewHolder turns that type into a header or player holder. Theme
 * colours are read once and reused by onBindViewHolder and bindHeaderData, so pinned and in-list
 * headers look alike. Tapping a card passes that side's image view, text view and player to
 * playerSelection.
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
import com.velvenex.isquadmontanismo.entities.MatchRecord
import com.velvenex.isquadmontanismo.entities.Player
import com.velvenex.isquadmontanismo.helpers.StickHeaderItemDecoration
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class LineUpsAdapter(private val context: Context,
                     private var matchRecord: MatchRecord,
                     val recyclerView: RecyclerView,
                     val playerSelection: (Triple<ImageView, TextView, Player>) -> Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Read from ThemeHelper only once, in init, so a theme change after construction is not picked
     * up until a new adapter is built.
     */
    private var isDark: Boolean
    private var tintColor: Int
    /**
     * Opposite shade to tintColor (almostBlack on dark, almostGray on light), used for player
     * names while tintColor colours header titles.
     */
    private var pseudoTintColor : Int

    init {
        isDark = ThemeHelper.isDark(context)
        tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
        pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
    }

    /**
     * One row per entry, headers included, so adapter positions index straight into lineUpPlayers.
     */
    override fun getItemCount(): Int = matchRecord.lineUpPlayers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 from getItemViewType gets the player row, and any other value gets the header
        // layout.
        return when(viewType) {
            0 -> {
                val layoutView = LayoutInflater.from(context).inflate(R.layout.recycler_line_up, parent, false)
                LineUpsViewHolder(layoutView)
            } else -> {
                val layoutView = LayoutInflater.from(context).inflate(R.layout.recycler_line_up_header, parent, false)
                LineUpsHeaderViewHolder(layoutView)
            }
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Either side may be null, and a header entry takes its title from first only.
        val (first, second) = matchRecord.lineUpPlayers[position]

        if (viewHolder is LineUpsViewHolder) {
            // Backgrounds and colours are set on every bind because holders are recycled and would
            // otherwise keep another row's styling.
            viewHolder.localImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
            viewHolder.visitorImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
            viewHolder.localContainerView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_background else R.drawable.match_unfolded_background_light)
            viewHolder.visitorContainerView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_background else R.drawable.match_unfolded_background_light)
            viewHolder.localTextView.setTextColor(pseudoTintColor)
            viewHolder.visitorTextView.setTextColor(pseudoTintColor)

            // The same default circle shows while loading and on failure, and the circle crop
            // matches that default's shape.
            val requestOptions = RequestOptions().error(R.drawable.default_player_circle).placeholder(R.drawable.default_player_circle).apply(RequestOptions.circleCropTransform())

            if (first != null) {
                viewHolder.localCardView.visibility = View.VISIBLE

                viewHolder.localCardView.setOnClickListener {
                    playerSelection(Triple(viewHolder.localImageView, viewHolder.localTextView, first))
                }

                // Staff show only the name, and others show "dorsal. name", so dorsal 7 prefixes
                // "7. " and a null dorsal prefixes "-. ". A null name becomes an empty string.
                viewHolder.localTextView.text = if (first.isStaff) first.name()?: "" else String.format("%s. %s", first.dorsal ?: "-", first.name()?: "")

                if (first.image != null) {
                    Glide.with(context).load(first.image).apply(requestOptions).into(viewHolder.localImageView)
                } else {
                    // The default is loaded through Glide too, which replaces any earlier request
                    // still bound to this recycled view.
                    Glide.with(context).load(R.drawable.default_player_circle).into(viewHolder.localImageView)
                }

                // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift
                // between players.
                viewHolder.localGoalkeeperImageView.visibility = if (first.isGoalkeeper) View.VISIBLE else View.INVISIBLE
                viewHolder.localCaptainTextView.visibility = if (first.isCaptain) View.VISIBLE else View.INVISIBLE
            } else {
                // An empty side hides the card but keeps its space, and the listener is cleared so
                // a recycled row cannot report the player it showed before.
                viewHolder.localCardView.visibility = View.INVISIBLE
                viewHolder.localCardView.setOnClickListener(null)
                viewHolder.localCaptainTextView.visibility = View.INVISIBLE
            }

            if (second != null) {
                viewHolder.visitorCardView.visibility = View.VISIBLE

                viewHolder.visitorCardView.setOnClickListener {
                    playerSelection(Triple(viewHolder.visitorImageView, viewHolder.visitorTextView, second))
                }

                viewHolder.visitorTextView.text = if (second.isStaff) second.name()?: "" else String.format("%s. %s", second.dorsal ?: "-", second.name()?: "")

                if (second.image != null) {
                    Glide.with(context).load(second.image).apply(requestOptions).into(viewHolder.visitorImageView)
                } else {
                    Glide.with(context).load(R.drawable.default_player_circle).into(viewHolder.visitorImageView)
                }

                viewHolder.visitorGoalkeeperImageView.visibility = if (second.isGoalkeeper) View.VISIBLE else View.INVISIBLE
                viewHolder.visitorCaptainTextView.visibility = if (second.isCaptain) View.VISIBLE else View.INVISIBLE
            } else {
                viewHolder.visitorCardView.visibility = View.INVISIBLE
                viewHolder.visitorCardView.setOnClickListener(null)
                viewHolder.visitorCaptainTextView.visibility = View.INVISIBLE
            }
        }

        // Header rows show only first's name, and second must be non-null to count as a header but
        // is otherwise unused.
        if (viewHolder is LineUpsHeaderViewHolder) {
            viewHolder.backgroundView.setBackgroundResource(if (isDark) R.drawable.recycler_header_background else R.drawable.recycler_header_background_light)
            viewHolder.headerTextView.setTextColor(tintColor)
            viewHolder.headerTextView.text = first?.name()?: ""
        }
    }

    override fun getItemViewType(position: Int): Int {
        val (first, second) = matchRecord.lineUpPlayers[position]

        var type = 0

        // An entry with only one side flagged, or with a null side, stays a player row.
        if (first != null && second != null && first.isHeader && second.isHeader) {
            type = 1
        }

        return type
    }

    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        // Walk back from the item until a header is found
        var headerPosition = 0
        var initialPosition = itemPosition
        do {
            if (isHeader(initialPosition)) {
                headerPosition = initialPosition
                break
            }
            initialPosition -= 1
        } while (initialPosition >= 0)

        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // The decoration inflates getHeaderLayout's layout, so these ids must exist in
        // recycler_line_up_header.
        val headerTextView = header.findViewById<TextView>(R.id.headerTextView)
        val backgroundView = header.findViewById<View>(R.id.backgroundView)

        backgroundView.setBackgroundResource(if (isDark) R.drawable.recycler_header_background else R.drawable.recycler_header_background_light)
        headerTextView.setTextColor(tintColor)
        // Mirrors the header branch of onBindViewHolder so the pinned copy matches the row it
        // stands for.
        headerTextView.text = matchRecord.lineUpPlayers[headerPosition].first?.name()?: ""
    }

    override fun isHeader(itemPosition: Int): Boolean {
        val (first, second) =  matchRecord.lineUpPlayers[itemPosition]
        // Must keep the same condition as getItemViewType, or the decoration would pin rows drawn
        // with the player layout.
        return first != null && first.isHeader && second != null && second.isHeader
    }

    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.recycler_line_up_header
    }
}
