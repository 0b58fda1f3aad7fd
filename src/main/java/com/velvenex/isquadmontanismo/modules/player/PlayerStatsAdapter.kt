/*
 * Turns a list of PlayerStat into themed rows, one per entry. Each bind sets the row's backgrounds
 * and text colours for the theme read at construction. It then writes the competition name and the
 * four counts of the entry at that position. The list is only read here.
 */
package com.velvenex.isquadmontanismo.modules.player

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.PlayerStat
import com.velvenex.isquadmontanismo.helpers.ThemeHelper
import com.velvenex.isquadmontanismo.helpers.htmlFormatted

/**
 * Lists the player's figures by competition in the season shown: matches, goals, yellow and red
 * cards. A figure the server leaves out shows as 0.
 */
class PlayerStatsAdapter(
    private val context: Context,
    private val stats: List<PlayerStat>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<PlayerStatsViewHolder>() {

    /**
     * Theme colours are read once here, so a theme change shows only in a new adapter.
     */
    private val isDark = ThemeHelper.isDark(context)
    /**
     * The competition name uses tintColor and the four counts use pseudoTintColor. The two colours
     * swap between the dark and the light theme.
     */
    private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemCount() = stats.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlayerStatsViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_player_stats, parent, false))

    override fun onBindViewHolder(viewHolder: PlayerStatsViewHolder, position: Int) {
        viewHolder.containerView.setBackgroundResource(if (isDark) R.drawable.match_background else R.drawable.match_background_light)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.competitionTextView.setTextColor(tintColor)
        // All four count views share one colour, set in a single pass.
        listOf(viewHolder.playedGamesTextView, viewHolder.scoredGoalsTextView, viewHolder.yellowCardsTextView, viewHolder.redCardsTextView)
            .forEach { it.setTextColor(pseudoTintColor) }

        val stat = stats[position]

        // The name passes through htmlFormatted; a null competition leaves the field blank.
        viewHolder.competitionTextView.text = stat.competition?.htmlFormatted() ?: ""
        // Counts arrive as text and are shown as given. Each null count shows "0", so a stat with
        // only goals "3" reads 0, 3, 0, 0.
        viewHolder.playedGamesTextView.text = stat.matches ?: "0"
        viewHolder.scoredGoalsTextView.text = stat.goals ?: "0"
        viewHolder.yellowCardsTextView.text = stat.yellowCards ?: "0"
        viewHolder.redCardsTextView.text = stat.redCards ?: "0"
    }
}

/**
 * Looks up the row views of R.layout.recycler_player_stats once. containerView is the
 * unfoldedContainerView1 container that gets the themed background.
 */
class PlayerStatsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val containerView: View = view.findViewById<ConstraintLayout>(R.id.unfoldedContainerView1)
    val lowContainerView: View = view.findViewById<ConstraintLayout>(R.id.lowContainerView)
    val competitionTextView: TextView = view.findViewById(R.id.competitionTextView)
    val playedGamesTextView: TextView = view.findViewById(R.id.playedGamesTextView)
    val scoredGoalsTextView: TextView = view.findViewById(R.id.scoredGoalsTextView)
    val yellowCardsTextView: TextView = view.findViewById(R.id.yellowCardsTextView)
    val redCardsTextView: TextView = view.findViewById(R.id.redCardsTextView)
}
