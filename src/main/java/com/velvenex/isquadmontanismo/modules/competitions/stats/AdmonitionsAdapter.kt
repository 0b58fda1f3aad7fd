/*
 * Binds a list of Admonition records to expandable rows. Each row shows a player, the player's
 * team, a total count and yellow, double-yellow and red card counts. The adapter keeps the
 * positions of expanded rows in unfoldedIndexes. onBindViewHolder reads that set to open or close
 * each row and pick its background, and the tap handlers change the set and then call
 * notifyItemChanged so the row is bound again. Theme colours are chosen once, when the adapter is
 * built, and are applied again on every bind, and Glide loads the player and team images with
 * bundled fallback drawables.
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
import com.velvenex.isquadmontanismo.entities.Admonition
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * teamSelection and playerSelection are called with the row's holder and its Admonition when the
 * team or player info area is tapped.
 */
class AdmonitionsAdapter(
    private val context: Context,
    var admonitions: List<Admonition>,
    val teamSelection: (AdmonitionsViewHolder, Admonition) -> Unit,
    val playerSelection: (AdmonitionsViewHolder, Admonition) -> Unit,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<AdmonitionsViewHolder>() {

    /**
     * Holds list positions, not item identities, so an expanded flag belongs to an index. This is
     * why resetAdmonitions clears the set: otherwise a new item at the same index would open
     * already expanded.
     */
    private val unfoldedIndexes: HashSet<Int> = HashSet()
    private val auxBackground2 = ContextCompat.getColor(context, R.color.auxBackground2)
    private val auxBackground2Light = ContextCompat.getColor(context, R.color.auxBackground2Light)
    /**
     * Read only once, at construction, and not reassigned in this class. Both tint colours below
     * come from it, so a later theme change does not reach this adapter.
     */
    private var isDark = ThemeHelper.isDark(context)

    /**
     * The two colours are opposite pairings: in the dark theme tintColor is almostGray and
     * pseudoTintColor is almostBlack, and in the light theme they swap. tintColor is used for the
     * name, team and total texts, and pseudoTintColor for the card counts and info labels.
     */
    private var tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemCount(): Int {
        return admonitions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdmonitionsViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.recycler_admonition, parent, false)

        return AdmonitionsViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: AdmonitionsViewHolder, position: Int) {

        // Expansion is set from unfoldedIndexes on every bind because holders are recycled. A
        // holder last used for an expanded row would otherwise stay open when it shows a folded
        // one. Here the calls pass false, while the tap handlers call expand and collapse with no
        // argument.
        if (unfoldedIndexes.contains(position)) {
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        // All theme-dependent styling is applied again on each bind, so a recycled holder never
        // keeps another row's look.
        viewHolder.playerImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.teamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.playerTextView.setTextColor(tintColor)
        viewHolder.teamTextView.setTextColor(tintColor)
        viewHolder.totalAdmonitionsTextView.setTextColor(tintColor)
        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.morePlayerInfoView.setBackgroundColor(if (isDark) auxBackground2 else auxBackground2Light)
        viewHolder.moreTeamInfoView.setBackgroundColor(if (isDark) auxBackground2 else auxBackground2Light)
        viewHolder.yellowCardsAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.doubleYellowCardsAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.redCardsAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.yellowCardsTextView.setTextColor(pseudoTintColor)
        viewHolder.doubleYellowCardsTextView.setTextColor(pseudoTintColor)
        viewHolder.redCardsTextView.setTextColor(pseudoTintColor)
        viewHolder.playerInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.teamInfoTextView.setTextColor(pseudoTintColor)

        val admonition = admonitions[position]

        // Built on every bind: the placeholder shows while the image loads, the error drawable
        // replaces a failed load, and circleCropTransform makes the result round.
        val playerImagePindicReversed = RequestOptions()
            .error(R.drawable.default_player_circle)
            .placeholder(R.drawable.default_player_circle)
            .apply(RequestOptions.circleCropTransform())

        val playerThumbnailPindicReversed = RequestOptions()
            .error(R.drawable.default_player_mini_circle)
            .placeholder(R.drawable.default_player_mini_circle)
            .apply(RequestOptions.circleCropTransform())

        // A null image, or a URL containing DEFAULT.JPG, loads the bundled mini and full default
        // drawables straight away. No remote request is made and the options above are not used.
        if (admonition.image == null || admonition.image.contains("DEFAULT.JPG")) {
            Glide.with(context)
                .load(R.drawable.default_player_mini_circle)
                .into(viewHolder.playerThumbnailImageView)
            Glide.with(context)
                .load(R.drawable.default_player_circle)
                .into(viewHolder.playerImageView)

        } else {

            Glide.with(context)
                .load(admonition.image)
                .apply(playerThumbnailPindicReversed)
                .into(viewHolder.playerThumbnailImageView)
            Glide.with(context)
                .load(admonition.image)
                .apply(playerImagePindicReversed)
                .into(viewHolder.playerImageView)
        }


        val teamImagePindicReversed = RequestOptions()
            .error(R.drawable.default_team_circular)
            .placeholder(R.drawable.default_team_circular)
            .apply(RequestOptions.circleCropTransform())

        val teamThumbnailPindicReversed = RequestOptions()
            .error(R.drawable.default_team_mini_circular)
            .placeholder(R.drawable.default_team_mini_circular)
            .apply(RequestOptions.circleCropTransform())

        // The team images follow the same rule, using the marker sinescudo in teamImage and the
        // team default drawables.
        if (admonition.teamImage.contains("sinescudo")) {
            Glide.with(context)
                .load(R.drawable.default_team_mini_circular)
                .into(viewHolder.teamThumbnailImageView)
            Glide.with(context)
                .load(R.drawable.default_team_circular)
                .into(viewHolder.teamImageView)

        } else {
            Glide.with(context)
                .load(admonition.teamImage)
                .apply(teamThumbnailPindicReversed)
                .into(viewHolder.teamThumbnailImageView)
            Glide.with(context)
                .load(admonition.teamImage)
                .apply(teamImagePindicReversed)
                .into(viewHolder.teamImageView)
        }

        // The scorer_text format gets two arguments, the admonition's position first and its name
        // second.
        viewHolder.playerTextView.text = String.format(context.getString(R.string.scorer_text), admonition.position, admonition.name())
        viewHolder.teamTextView.text = admonition.teamName()
        viewHolder.totalAdmonitionsTextView.text = admonition.admonitions.toString()


        // The listeners are set again on each bind, so a recycled holder reports the Admonition of
        // the row it now shows.
        viewHolder.moreTeamInfoView.setOnClickListener { teamSelection(viewHolder, admonition) }
        viewHolder.morePlayerInfoView.setOnClickListener { playerSelection(viewHolder, admonition) }
        viewHolder.yellowCardsTextView.text = admonition.yellowCards.toString()
        viewHolder.doubleYellowCardsTextView.text = admonition.doubleYellowCards.toString()
        viewHolder.redCardsTextView.text = admonition.redCards.toString()

        // Flips the flag for the position captured at bind time and opens or closes the layout.
        // notifyItemChanged then runs onBindViewHolder again, which sets the container background
        // to match the new state.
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

        // Repeats the same toggle on the expanded area, so tapping either the header or the open
        // panel folds the row.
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
     * Swaps in the whole list and drops all expansion flags, because they refer to positions in
     * the old list. It then asks for a full rebind.
     */
    fun resetAdmonitions(admonitions: List<Admonition>) {
        this.admonitions = admonitions
        unfoldedIndexes.clear()
        notifyDataSetChanged()
    }

    /**
     * Only flips the flag and does not notify the adapter or touch any view. The row shows the
     * change only after something causes it to be bound again.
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
