/*
 * Shows a ranked list of goal scorers in a RecyclerView, where each row can unfold to reveal
 * buttons for more player and team information. Which rows are unfolded is kept in
 * unfoldedIndexes, keyed by adapter position. A tap on the row header or on the unfolded area
 * flips that membership, animates the layout and calls notifyItemChanged, so onBindViewHolder
 * redraws the row with the matching background. The two info buttons pass the holder and its
 * Scorer to the teamSelection and playerSelection lambdas from the constructor. resetScorers swaps
 * in a new list and empties the unfolded set before a full refresh, so no row opens on stale
 * positions.
 */
package com.velvenex.isquadmontanismo.modules.competitions.stats

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Scorer
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class ScorersAdapter(
        private val context: Context,
        var scorers: List<Scorer>,
        val teamSelection: (ScorersViewHolder, Scorer) -> Unit,
        val playerSelection: (ScorersViewHolder, Scorer) -> Unit,
        val recyclerView: RecyclerView
) : RecyclerView.Adapter<ScorersViewHolder>() {

    /**
     * Adapter positions of the rows that are currently unfolded. Every bind reads it, and the
     * click handlers and registerToggle change it.
     */
    private val unfoldedIndexes: HashSet<Int> = HashSet()
    /**
     * The theme is read once at construction, so these colors stay fixed for the adapter's
     * lifetime.
     */
    private val isDark: Boolean = ThemeHelper.isDark(context)
    private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    /**
     * This is the inverse pair of tintColor, so the info labels on the button backgrounds contrast
     * with the main row text.
     */
    private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    // inflates the layout of a row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScorersViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_scorer, parent, false)
        return ScorersViewHolder(view)
    }

    override fun getItemCount(): Int = scorers.size

    // binds the data to the views in each row
    override fun onBindViewHolder(viewHolder: ScorersViewHolder, position: Int) {

        // expand/collapse scorer details
        if (unfoldedIndexes.contains(position)) {
            // The saved state is applied on every bind because a recycled holder may still show
            // the fold state of another row. The click handlers call the no-argument expand and
            // collapse instead.
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        // The theme backgrounds and colors are set again on each bind, which keeps every holder
        // consistent whichever row it last showed.
        viewHolder.playerImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.teamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.playerTextView.setTextColor(tintColor)
        viewHolder.teamTextView.setTextColor(tintColor)
        viewHolder.goalsTextView.setTextColor(tintColor)

        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.morePlayerInfoView.setBackgroundResource(if (isDark) R.drawable.cardview_aux_button_2_background else R.drawable.cardview_aux_button_2_background_light)
        viewHolder.moreTeamInfoView.setBackgroundResource(if (isDark) R.drawable.cardview_aux_button_background else R.drawable.cardview_aux_button_background_light)
        viewHolder.playerInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.teamInfoTextView.setTextColor(pseudoTintColor)

        val scorer = scorers[position]

        //Player Images
        val options = RequestOptions()
                .error(R.drawable.default_player_circle)
                .placeholder(R.drawable.default_player_circle)
                .apply(RequestOptions.circleCropTransform())

        val miniOptions = RequestOptions()
                .error(R.drawable.default_player_mini_circle)
                .placeholder(R.drawable.default_player_mini_circle)
                .apply(RequestOptions.circleCropTransform())

        // A null image or a URL that contains DEFAULT.JPG skips the network load and shows the
        // bundled placeholders directly. Otherwise one URL fills both the thumbnail and the large
        // view, each with its own circle-cropped option set.
        if (scorer.image != null && !scorer.image.contains("DEFAULT.JPG")) {
            Glide.with(context).load(scorer.image).apply(miniOptions).into(viewHolder.playerThumbnailImageView)
            Glide.with(context).load(scorer.image).apply(options).into(viewHolder.playerImageView)
        } else {
            Glide.with(context).load(R.drawable.default_player_mini_circle).into(viewHolder.playerThumbnailImageView)
            Glide.with(context).load(R.drawable.default_player_circle).into(viewHolder.playerImageView)

        }

        //Team Images

        val teamOptions = RequestOptions()
                .error(R.drawable.default_team_circular)
                .placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())

        val teamMiniOptions = RequestOptions()
                .error(R.drawable.default_team_mini_circular)
                .placeholder(R.drawable.default_team_mini_circular)
                .apply(RequestOptions.circleCropTransform())

        // This follows the same pattern as the player images, with "sinescudo" in the URL marking
        // a team that has no image. The check runs directly on teamImage, without a null test.
        if (!scorer.teamImage.contains("sinescudo")) {
            Glide.with(context).load(scorer.teamImage).apply(teamMiniOptions).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(scorer.teamImage).apply(teamOptions).into(viewHolder.teamImageView)
        } else {
            Glide.with(context).load(R.drawable.default_team_mini_circular).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(R.drawable.default_team_circular).into(viewHolder.teamImageView)
        }

        // The scorer_text resource is formatted with the ranking position first and the name
        // second.
        viewHolder.playerTextView.text = String.format(context.getString(R.string.scorer_text), scorer.position, scorer.name())
        viewHolder.teamTextView.text = scorer.teamName()
        viewHolder.goalsTextView.text = "${scorer.goals}"

        // The callbacks receive the holder as well as the scorer, so a caller can work with that
        // row's views.
        viewHolder.morePlayerInfoView.setOnClickListener {
            playerSelection(viewHolder, scorer)

        }

        viewHolder.moreTeamInfoView.setOnClickListener {
            teamSelection(viewHolder, scorer)

        }

        // The position captured at bind time is toggled in the set. notifyItemChanged then rebinds
        // the row so that its background matches the new state.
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

        // This is the same toggle as on the header, so tapping the unfolded area also folds the
        // row.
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
     * The unfolded set is cleared with the data because its positions referred to rows of the
     * previous list.
     */
    fun resetScorers(scorers: List<Scorer>) {
        this.scorers = scorers
        unfoldedIndexes.clear()

        notifyDataSetChanged()
    }

    /**
     * Only the set changes here, and nothing is redrawn until the row is bound again.
     */
    fun registerToggle(position: Int) {
        if (unfoldedIndexes.contains(position))
            registerFold(position)
        else
            registerUnfold(position)

    }

    /**
     * Removing a position that is not in the set leaves it unchanged.
     */
    private fun registerFold(position: Int) {
        unfoldedIndexes.remove(position)

    }

    /**
     * Adding a position that is already present has no effect, because HashSet holds each value
     * once.
     */
    private fun registerUnfold(position: Int) {
        unfoldedIndexes.add(position)
    }
}
