/*
 * Shows fair-play teams as expandable RecyclerView rows, styled for the dark or light theme and
 * showing team crests loaded with Glide. The adapter keeps a set of unfolded row positions.
 * onBindViewHolder reads that set to open or close each row without animation. The click listeners
 * flip a row's membership, animate it, then call notifyItemChanged so the row is bound again with
 * the matching background. resetFairPlay swaps the list and empties the set, while registerToggle
 * only flips membership. The more-info button passes the holder and its team to the teamSelection
 * callback.
 */
package com.velvenex.isquadmontanismo.modules.competitions.fairplay

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.FairPlayTeam
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class FairPlayAdapter (
        private val context: Context,
        var teams: List<FairPlayTeam>,
        val teamSelection: (FairPlayViewHolder, FairPlayTeam) -> Unit,
        val recyclerView: RecyclerView
) : RecyclerView.Adapter<FairPlayViewHolder>() {

    /**
     * Holds positions, not team identities, so an entry is tied to a list order. resetFairPlay
     * empties it whenever the list is replaced.
     */
    private val unfoldedIndexes = HashSet<Int>()
    /**
     * The theme is read once at construction, so rows keep their colours until a new adapter is
     * built.
     */
    private val isDark = ThemeHelper.isDark(context)
    /**
     * The two tints are opposites: main text is almostGray on dark and almostBlack on light, and
     * secondary text is the reverse.
     */
    private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemCount(): Int = teams.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FairPlayViewHolder {
        val layoutView = LayoutInflater.from(context).inflate(R.layout.recycler_fair_play, parent, false)
        return FairPlayViewHolder(layoutView)
    }

    override fun onBindViewHolder(viewHolder: FairPlayViewHolder, position: Int) {
        // Every bind sets the fold state and background explicitly, because a recycled holder may
        // still show another row's state.
        if (unfoldedIndexes.contains(position)) {
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        // Theme-dependent backgrounds and colours are reapplied on every bind for the same
        // recycling reason.
        viewHolder.teamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.teamTextView.setTextColor(tintColor)
        viewHolder.pointsTextView.setTextColor(tintColor)
        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.moreInfoView.setBackgroundResource(if (isDark) R.drawable.cardview_aux_button_background else R.drawable.cardview_aux_button_background_light)

        viewHolder.playedMatchesAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.coephicientAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.playedMatchesTextView.setTextColor(pseudoTintColor)
        viewHolder.coephicientTextView.setTextColor(pseudoTintColor)
        viewHolder.infoTextView.setTextColor(pseudoTintColor)

        val team = teams[position]
        val highRequestOptions = RequestOptions()
                .error(R.drawable.default_team_circular)
                .placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())
        val lowRequestOptions = RequestOptions()
                .error(R.drawable.default_team_mini_circular)
                .placeholder(R.drawable.default_team_mini_circular)
                .apply(RequestOptions.circleCropTransform())
        val image = team.image
        // Images marked "sinescudo" have no crest, so the default one is shown
        if (image != null && !image.contains("sinescudo")) {
            // The thumbnail uses the mini defaults and the large view the regular ones. Both are
            // circle-cropped and show the default as placeholder and on error.
            Glide.with(context).load(image).apply(lowRequestOptions).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(image).apply(highRequestOptions).into(viewHolder.teamImageView)
        } else {
            Glide.with(context).load(R.drawable.default_team_mini_circular).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(R.drawable.default_team_circular).into(viewHolder.teamImageView)
        }
        // The classification_name format receives the team's position first and its name second.
        viewHolder.teamTextView.text = String.format(context.getString(R.string.classification_name), team.position, team.name())
        // Two decimals in the default locale, so 3.456 shows as 3.46, or 3,46 where a comma is the
        // decimal separator.
        viewHolder.pointsTextView.text = String.format("%.2f", team.points)
        viewHolder.coephicientTextView.text = String.format("%.2f", team.coephicient)
        viewHolder.playedMatchesTextView.text = team.matchesPlayed.toString()

        // The lambda captures the position from bind time. notifyItemChanged makes
        // onBindViewHolder run again, which resets the background to match the new fold state.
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

        // Same toggle as the header, so tapping either the header or the expanded body folds or
        // unfolds the row.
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

        viewHolder.moreInfoView.setOnClickListener {
            teamSelection(viewHolder, team)
        }
    }

    fun resetFairPlay(teams: List<FairPlayTeam>) {
        this.teams = teams
        unfoldedIndexes.clear()
        // Every row is bound again and, with the set emptied, shows collapsed.
        notifyDataSetChanged()
    }

    /**
     * Only updates the set, with no notify call. The visible row changes only when it is next
     * bound.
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
