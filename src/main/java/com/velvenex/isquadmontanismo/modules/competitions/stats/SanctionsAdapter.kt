/*
 * Shows a list of player sanctions as rows that fold and unfold, colours each row for the dark or
 * light theme, and loads player and team pictures with Glide. Each row is inflated into a
 * SanctionsViewHolder, and onBindViewHolder fills in that holder's views. The set of unfolded
 * positions is the only state kept per row, and every bind reads it to choose the expanded or
 * collapsed look. The team and player buttons pass the holder and the sanction to the callbacks
 * given at construction.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.PlayerSanction
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * sanctions is a var so that resetSanctions can swap the list. The positions kept in
 * unfoldedIndexes always index into this list.
 */
class SanctionsAdapter(private val context: Context,
                       var sanctions: List<PlayerSanction>,
                       val teamSelection: ((SanctionsViewHolder, PlayerSanction) -> Unit),
                       val playerSelection: ((SanctionsViewHolder, PlayerSanction) -> Unit),
                       val recyclerView: RecyclerView) :
        RecyclerView.Adapter<SanctionsViewHolder>() {

    /**
     * Adapter positions of the rows currently shown unfolded. They are keyed by position, not by
     * sanction, so the set has to be cleared whenever the list is replaced.
     */
    private val unfoldedIndexes = HashSet<Int>()

    /**
     * Background colours for the two more-info buttons are resolved once, so each bind only has to
     * pick between them.
     */
    private val auxBackground2 = ContextCompat.getColor(context,R.color.auxBackground2)
    private val auxBackground2Light = ContextCompat.getColor(context,R.color.auxBackground2Light)

    /**
     * The theme is read once, when the adapter is built. isDark is never reassigned, so a later
     * theme change does not reach rows bound by this adapter.
     */
    private var isDark: Boolean = ThemeHelper.isDark(context)
    /**
     * tintColor and pseudoTintColor are the same two colours in opposite order. Main texts get
     * almostGray in dark mode and almostBlack in light mode, and the secondary labels get the
     * other colour.
     */
    private var tintColor = ContextCompat.getColor(context,if (isDark) R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor = ContextCompat.getColor(context,if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemCount(): Int = sanctions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : SanctionsViewHolder {

        val itemView = LayoutInflater.from(context).inflate(R.layout.recycler_sanction, parent, false)
        return SanctionsViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: SanctionsViewHolder, position: Int) {

        // Every bind resets the fold state from the set, because a recycled holder may still carry
        // the expanded state of the row it showed before.
        val unfold = unfoldedIndexes.contains(position)
        if (unfold) {
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        }
        else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        viewHolder.playerImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.teamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.playerTextView.setTextColor(tintColor)
        viewHolder.teamTextView.setTextColor(tintColor)
        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.reasonBackgroundView.setBackgroundResource(if (isDark) R.drawable.cardview_reason_background else R.drawable.cardview_reason_background_light)
        viewHolder.reasonAuxTextView.setTextColor(tintColor)
        viewHolder.reasonTextView.setTextColor(tintColor)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)

        viewHolder.morePlayerInfoView.setBackgroundColor(if (isDark) auxBackground2 else auxBackground2Light)
        viewHolder.moreTeamInfoView.setBackgroundColor(if (isDark) auxBackground2 else auxBackground2Light)

        // Tints the drawable the article icon already holds instead of assigning a new one.
        DrawableCompat.setTint(viewHolder.articleImageView.drawable,pseudoTintColor)
        viewHolder.articleAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.punishmentAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.articleTextView.setTextColor(pseudoTintColor)
        viewHolder.punishmentTextView.setTextColor(pseudoTintColor)
        viewHolder.playerInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.teamInfoTextView.setTextColor(pseudoTintColor)

        val sanction = sanctions[position]

        // Placeholder and error both use the default circle, so a slow or failed load still shows
        // a round default picture.
        val requestOptions = RequestOptions()
                .error(R.drawable.default_player_circle)
                .placeholder(R.drawable.default_player_circle)
                .apply(RequestOptions.circleCropTransform())

        val requestMiniOptions = RequestOptions()
                .error(R.drawable.default_player_mini_circle)
                .placeholder(R.drawable.default_player_mini_circle)
                .apply(RequestOptions.circleCropTransform())

        val imageURL = sanction.image
        // A null URL, or one containing DEFAULT.JPG, skips the network load and shows the bundled
        // defaults. Otherwise the same URL feeds both the small thumbnail and the large image.
        if (imageURL != null && !imageURL.contains("DEFAULT.JPG") ) {
            Glide.with(context).load(imageURL).apply(requestMiniOptions).into(viewHolder.playerThumbnailImageView)
            Glide.with(context).load(imageURL).apply(requestOptions).into(viewHolder.playerImageView)

        } else {
            Glide.with(context).load(R.drawable.default_player_mini_circle).into(viewHolder.playerThumbnailImageView)
            Glide.with(context).load(R.drawable.default_player_circle).into(viewHolder.playerImageView)

        }

        val requestTeamOptions = RequestOptions()
                .error(R.drawable.default_team_circular)
                .placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())

        val requestTeamMiniOptions = RequestOptions()
                .error(R.drawable.default_team_mini_circular)
                .placeholder(R.drawable.default_team_mini_circular)
                .apply(RequestOptions.circleCropTransform())

        val teamImageURL = sanction.teamImage
        // Team crests follow the same rule: a null URL or one containing the sinescudo marker
        // falls back to the bundled team circles.
        if ( teamImageURL != null && !teamImageURL.contains("sinescudo")) {
            Glide.with(context).load(teamImageURL).apply(requestTeamMiniOptions).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(teamImageURL).apply(requestTeamOptions).into(viewHolder.teamImageView)

        } else {
            Glide.with(context).load(R.drawable.default_team_mini_circular).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(R.drawable.default_team_circular).into(viewHolder.teamImageView)

        }

        // teamName may be null. An empty string then clears any text left over from a recycled
        // row.
        viewHolder.playerTextView.setText(sanction.name())
        viewHolder.teamTextView.setText(sanction.teamName ?: "")

        // Listeners are set again on every bind so that they close over the current sanction, not
        // the one a recycled holder showed earlier.
        viewHolder.moreTeamInfoView.setOnClickListener {
            teamSelection(viewHolder, sanction)
        }

        viewHolder.morePlayerInfoView.setOnClickListener {
            playerSelection(viewHolder, sanction)
        }

        // An empty reason shows the reason_unknown string instead.
        viewHolder.reasonTextView.setText(if (sanction.reason.isNotEmpty()) sanction.reason else context.getString(R.string.reason_unknown))
        // Spaces in the article become dots, so "12 3" is shown as "12.3".
        viewHolder.articleTextView.setText(sanction.article.replace(" ","."))
        // Lowercasing first lets both capitalisations match. "partidos" must be replaced before
        // "partido": otherwise "2 Partidos" would end as "2 p.s" instead of "2 p.", while "1
        // Partido" gives "1 p." either way.
        viewHolder.punishmentTextView.setText(sanction.punishment.toLowerCase().replace("partidos","p.").replace("partido","p."))

        // Toggles the row. It flips the position captured at bind time in unfoldedIndexes and
        // calls expand or collapse on the layout. notifyItemChanged then rebinds the row, so the
        // header background matches the new state.
        viewHolder.unfoldedContainerView1.setOnClickListener {
            if (unfoldedIndexes.contains(position)) {
                unfoldedIndexes.remove(position)
                viewHolder.expandedView.collapse()
                notifyItemChanged(position)
            } else {
                unfoldedIndexes.add(position)
                viewHolder.expandedView.expand()
                notifyItemChanged(position)
            }
        }


        // Tapping the expanded part toggles the row exactly as tapping the header does.
        viewHolder.expandedView.setOnClickListener {
            if (unfoldedIndexes.contains(position)) {
                unfoldedIndexes.remove(position)
                viewHolder.expandedView.collapse()
                notifyItemChanged(position)
            } else {
                unfoldedIndexes.add(position)
                viewHolder.expandedView.expand()
                notifyItemChanged(position)
            }
        }

    }

    /**
     * Replaces the whole list and forgets all unfolded positions, because they indexed the old
     * list. notifyDataSetChanged then rebinds every visible row.
     */
    fun resetSanctions(sanctions: List<PlayerSanction>) {
        this.sanctions = sanctions
        unfoldedIndexes.clear()
        notifyDataSetChanged()
    }

    /**
     * Flips the stored fold state of a position without touching any views or notifying the
     * adapter. A row shows the change only on its next bind.
     */
    fun registerToggle(position: Int) {
        if (unfoldedIndexes.contains(position)) {
            registerFold(position)
        } else {
            registerUnfold(position)
        }
    }

    private fun registerFold(position: Int) {
        unfoldedIndexes.remove(position)
    }

    private fun registerUnfold(position: Int) {
        unfoldedIndexes.add(position)
    }
}
