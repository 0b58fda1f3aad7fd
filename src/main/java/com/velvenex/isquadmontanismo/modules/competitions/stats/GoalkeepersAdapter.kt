/*
 * Shows goalkeeper stats as RecyclerView rows, each of which can fold open to show games played,
 * minutes and conceded goals. The theme colors are resolved once, when the adapter is built.
 * onBindViewHolder then restyles every view, loads the player and team images with Glide and fills
 * in the texts. The open rows are tracked in unfoldedIndexes, which the click listeners,
 * registerToggle and resetGoalkeepers all share. That set is keyed by adapter position rather than
 * by goalkeeper, so replacing the list through resetGoalkeepers is what clears it.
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
import com.velvenex.isquadmontanismo.entities.Goalkeeper
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * The two selection callbacks receive the tapped row's holder along with its goalkeeper, so the
 * caller can reach that row's views.
 */
class GoalkeepersAdapter(
    val context: Context,
    var goalkeepers: List<Goalkeeper>,
    val teamSelection: (viewHolder: GoalkeepersViewHolder, goalkeeper: Goalkeeper) -> Unit,
    val playerSelection: (viewHolder: GoalkeepersViewHolder, goalkeeper: Goalkeeper) -> Unit,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<GoalkeepersViewHolder>() {

    // MARK: Properties
    private val unfoldedIndexes = HashSet<Int>()

    /**
     * The light and dark variants of the info-button background are both resolved here, and each
     * bind picks one from isDark.
     */
    private val auxBackground2 = ContextCompat.getColor(context, R.color.auxBackground2)
    private val auxBackground2Light = ContextCompat.getColor(context, R.color.auxBackground2Light)
    /**
     * The theme is read only once, so a theme switch does not restyle rows while this adapter is
     * alive.
     */
    private val isDark = ThemeHelper.isDark(context)
    /**
     * tintColor and pseudoTintColor are the same two colors swapped: in the dark theme the primary
     * text is almostGray and the secondary is almostBlack, and the light theme reverses this.
     */
    private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    // MARK: Adapter
    override fun getItemCount() = goalkeepers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalkeepersViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_goalkeeper, parent, false)
        return GoalkeepersViewHolder(view)
    }

    /**
     * Every themed property is set again on each bind, because a recycled holder still carries
     * whatever the previous row left on it.
     */
    override fun onBindViewHolder(viewHolder: GoalkeepersViewHolder, position: Int) {

        // The fold state for this position is reapplied with the false argument, while the click
        // handlers below call the no-argument expand and collapse.
        if (unfoldedIndexes.contains(position)) {
            viewHolder.expandedView.expand(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.unfoldedContainerView1.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        }

        // Binding colors
        viewHolder.playerImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.teamImageView.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)
        viewHolder.playerTextView.setTextColor(tintColor)
        viewHolder.teamTextView.setTextColor(tintColor)
        viewHolder.coephicientTextView.setTextColor(tintColor)
        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.separatorView.setBackgroundColor(pseudoTintColor)
        viewHolder.morePlayerInfoView.setBackgroundColor(if (isDark) auxBackground2 else auxBackground2Light)
        viewHolder.moreTeamInfoView.setBackgroundColor(if (isDark) auxBackground2 else auxBackground2Light)
        viewHolder.playedAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.minutesAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.concededGoalsAuxTextView.setTextColor(pseudoTintColor)
        // The tint is set on the drawable that the ImageView holds at bind time.
        DrawableCompat.setTint(viewHolder.minutesImageView.drawable, pseudoTintColor)
        DrawableCompat.setTint(viewHolder.concededGoalsImageView.drawable, pseudoTintColor)
        viewHolder.playerInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.teamInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.playedGamesTextView.setTextColor(pseudoTintColor)
        viewHolder.minutesTextView.setTextColor(pseudoTintColor)
        viewHolder.concededGoalsTextView.setTextColor(pseudoTintColor)

        // Bind data
        val goalkeeper = goalkeepers[position]
        // The placeholder (shown while loading) and the error image (shown on failure) are the
        // same default circle, and the loaded image is cropped to a circle.
        val playerCircleOptions = RequestOptions()
            .error(R.drawable.default_player_circle)
            .placeholder(R.drawable.default_player_circle)
            .apply(RequestOptions.circleCropTransform())

        val playerMiniCircleOptions = RequestOptions()
            .error(R.drawable.default_player_mini_circle)
            .placeholder(R.drawable.default_player_mini_circle)
            .apply(RequestOptions.circleCropTransform())

        // A null image, or a URL containing the case-sensitive text "DEFAULT.JPG", loads the
        // bundled default drawables, so a URL ending in /DEFAULT.JPG is never fetched.
        if (goalkeeper.image != null && !goalkeeper.image.contains("DEFAULT.JPG")) {

            Glide.with(context).load(goalkeeper.image).apply(playerMiniCircleOptions).into(viewHolder.playerThumbnailImageView)
            Glide.with(context).load(goalkeeper.image).apply(playerCircleOptions).into(viewHolder.playerImageView)

        } else {

            Glide.with(context).load(R.drawable.default_player_mini_circle).into(viewHolder.playerThumbnailImageView)
            Glide.with(context).load(R.drawable.default_player_circle).into(viewHolder.playerImageView)
        }

        val teamCircleOptions = RequestOptions()
            .error(R.drawable.default_team_circular)
            .placeholder(R.drawable.default_team_circular)
            .apply(RequestOptions.circleCropTransform())

        val teamMiniCircleOptions = RequestOptions()
            .error(R.drawable.default_team_mini_circular)
            .placeholder(R.drawable.default_team_mini_circular)
            .apply(RequestOptions.circleCropTransform())


        // Any teamImage containing "sinescudo" is replaced by the local default crest, while every
        // other value is loaded with the circular options.
        if (!goalkeeper.teamImage.contains("sinescudo")) {

            Glide.with(context).load(goalkeeper.teamImage).apply(teamMiniCircleOptions).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(goalkeeper.teamImage).apply(teamCircleOptions).into(viewHolder.teamImageView)
        } else {
            Glide.with(context).load(R.drawable.default_team_mini_circular).into(viewHolder.teamThumbnailImageView)
            Glide.with(context).load(R.drawable.default_team_circular).into(viewHolder.teamImageView)
        }

        // The scorer_text format receives the ranking position first and the name second.
        viewHolder.playerTextView.text = String.format(context.getString(R.string.scorer_text), goalkeeper.position, goalkeeper.name())
        viewHolder.teamTextView.text = goalkeeper.teamName()
        viewHolder.coephicientTextView.text = goalkeeper.coephicient.toString()
        viewHolder.playedGamesTextView.text = goalkeeper.matchesPlayed.toString()
        viewHolder.minutesTextView.text = goalkeeper.minutesPlayed.toString()
        viewHolder.concededGoalsTextView.text = goalkeeper.concededGoals.toString()

        // position is captured when the row is bound. After the animated expand or collapse,
        // notifyItemChanged rebinds the row, which swaps the container between its unfolded and
        // folded backgrounds.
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

        // This is the same toggle as on the header, so tapping the open panel itself folds it
        // again.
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

        // Both info views hand the holder and this row's goalkeeper to the callbacks from the
        // constructor and do nothing else.
        viewHolder.morePlayerInfoView.setOnClickListener {
            playerSelection(viewHolder, goalkeeper)
        }

        viewHolder.moreTeamInfoView.setOnClickListener {
            teamSelection(viewHolder, goalkeeper)
        }
    }

    // MARK: Public methods
    fun resetGoalkeepers(goalkeepers: List<Goalkeeper>) {
        // The open positions refer to the old list, so they are cleared here. Otherwise, if
        // position 3 was open, whichever goalkeeper sits at index 3 in the new list would bind as
        // unfolded.
        this.goalkeepers = goalkeepers
        this.unfoldedIndexes.clear()
        notifyDataSetChanged()
    }

    /**
     * This only flips the stored state and does not notify, so the visible row does not change
     * until it is next bound.
     */
    fun registerToggle(position: Int) {
        if (unfoldedIndexes.contains(position)) registerFold(position)
        else registerUnfold(position)
    }

    private fun registerFold(position: Int) {
        unfoldedIndexes.remove(position)
    }

    private fun registerUnfold(position: Int) {
        unfoldedIndexes.add(position)
    }
}
