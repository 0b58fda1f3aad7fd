/*
 * Lists a player's teams in a RecyclerView and gives the main team its own row layout, but only
 * when the list is for the current season. getItemViewType picks CURRENT_TEAM or TEAM for each
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder repeats the same
 * test to cast the holder, so the two tests must stay identical. Theme colors are resolved once,
 * when the adapter is built. Taps are passed to the caller's teamSelection callback along with the
 * row's image and name views.
 */
package com.velvenex.isquadmontanismo.modules.player

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.PlayerTeam
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * teamSelection receives the tapped row's image view, text view and team, so the caller can act on
 * those exact views.
 */
class PlayerTeamsAdapter(
        private val context: Context,
        private var playerTeams: List<PlayerTeam>,
        val recyclerView: RecyclerView,
        val isCurrentSeason: Boolean,
        val teamSelection: (ImageView, TextView, PlayerTeam) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * isDark and the two colors are read once here, so a theme change shows only after a new
     * adapter is created.
     */
    private var isDark = ThemeHelper.isDark(context)
    /**
     * tintColor and pseudoTintColor swap the same two colors: dark mode gives almostGray text and
     * an almostBlack badge, and light mode gives the reverse.
     */
    private var tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    companion object {
        // These values are used only to tell the two layouts apart, so the only rule is that they
        // differ.
        private const val CURRENT_TEAM = 1
        private const val TEAM = 0
    }

    override fun getItemViewType(position: Int): Int {
        // A main team in a past season (isCurrentSeason false) gets TEAM and is drawn like any
        // other team.
        return if (playerTeams[position].isMainTeam && isCurrentSeason) CURRENT_TEAM else TEAM
    }

    override fun getItemCount(): Int {
        return playerTeams.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CURRENT_TEAM) {
            PlayerCurrentTeamViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.recycler_player_current_team, parent, false)
            )
        }
        else {
            PlayerTeamsViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.recycler_player_teams, parent, false)
            )
        }
    }

    /**
     * Each bind resets the backgrounds, colors, image and listener, because a recycled holder
     * still carries the previous row's state.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val team = playerTeams[position]

        // default_team_circular is shown while the image loads and again if the load fails, and
        // every image is cropped to a circle.
        val requestOptions = RequestOptions()
                .error(R.drawable.default_team_circular)
                .placeholder(R.drawable.default_team_circular)
                .apply(RequestOptions.circleCropTransform())

        // This must match getItemViewType exactly; if it doesn't, the cast below gets the wrong
        // holder type and throws ClassCastException.
        if (team.isMainTeam && isCurrentSeason) {
            val currentTeamViewHolder = viewHolder as PlayerCurrentTeamViewHolder
            currentTeamViewHolder.teamImageView.setBackgroundResource(if (!isDark) R.drawable.player_background_light else R.drawable.player_background)
            currentTeamViewHolder.containerView.setBackgroundResource(if (!isDark) R.drawable.match_background_light else R.drawable.match_background)
            currentTeamViewHolder.teamTextView.setTextColor(tintColor)

            // Only the current-team layout has this badge view, so only this branch styles it.
            currentTeamViewHolder.currentTeamAuxTextView.setBackgroundResource(if (isDark) R.drawable.twitter_follow_disabled else R.drawable.current_team_light)
            currentTeamViewHolder.currentTeamAuxTextView.setTextColor(pseudoTintColor)

            Glide.with(context).load(team.image).apply(requestOptions).into(currentTeamViewHolder.teamImageView)
            currentTeamViewHolder.teamTextView.text = team.name()
            // The listener captures this bind's team, so after recycling a tap reports the team
            // now shown at that position.
            currentTeamViewHolder.playerCardView.setOnClickListener {
                teamSelection(currentTeamViewHolder.teamImageView, currentTeamViewHolder.teamTextView, team)
            }
        }
        else {
            // Holders from the TEAM layout get the same styling without the badge.
            val otherTeamViewHolder = viewHolder as PlayerTeamsViewHolder
            otherTeamViewHolder.teamImageView.setBackgroundResource(if (!isDark) R.drawable.player_background_light else R.drawable.player_background)
            otherTeamViewHolder.containerView.setBackgroundResource(if (!isDark) R.drawable.match_background_light else R.drawable.match_background)
            otherTeamViewHolder.teamTextView.setTextColor(tintColor)

            Glide.with(context).load(team.image).apply(requestOptions).into(otherTeamViewHolder.teamImageView)
            otherTeamViewHolder.teamTextView.text = team.name()
            otherTeamViewHolder.playerCardView.setOnClickListener {
                teamSelection(otherTeamViewHolder.teamImageView, otherTeamViewHolder.teamTextView, team)
            }
        }
    }
}
