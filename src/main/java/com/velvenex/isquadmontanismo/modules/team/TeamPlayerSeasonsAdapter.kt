/*
 * Shows a row of season labels, one per TeamPlayerSeason in the list. The season whose identifier
 * equals currentSeason is drawn bold, larger and in solid colors; every other season gets a random
 * gradient. Fonts and colors for the theme are resolved once, in init. A tap reports the season
 * through the selection callback.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bakhtiyor.gradients.Gradients
import com.bakhtiyor.gradients.WebGradientDrawable
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.TeamPlayerSeason
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * Changing currentSeason does not refresh any rows, because the adapter never calls a notify
 * method itself.
 */
class TeamPlayerSeasonsAdapter(
    private val context: Context,
    private val seasons: List<TeamPlayerSeason>,
    var currentSeason: String,
    private val selection: (TeamPlayerSeason) -> Unit) : RecyclerView.Adapter<TeamPlayerSeasonsViewHolder>() {

    /**
     * The pool for dark themes holds ten gradients and the light pool holds eleven. One is picked
     * per bind.
     */
    private val darkGradients: List<WebGradientDrawable> = listOf(
        Gradients.morpheusDen(), Gradients.plumPlate(), Gradients.deepBlue(),
        Gradients.dirtyBeauty(), Gradients.redSalvation(), Gradients.spikyNaga(),
        Gradients.aquaSplash(), Gradients.jungleDay(),Gradients.eternalConstance(),
        Gradients.midnightBloom()
    )
    private val lightGradients: List<WebGradientDrawable> = listOf(
        Gradients.warmFlame(), Gradients.nightFade(), Gradients.heavyRain(),
        Gradients.rareWind(), Gradients.everlastingSky(), Gradients.oldHat(),
        Gradients.februaryInk(), Gradients.softGrass(), Gradients.kindSteel(),
        Gradients.cloudyApple(), Gradients.sunVeggie()
    )
    private val tfLight: Typeface
    private val tfBold: Typeface
    private val isDark: Boolean
    private val tintColor: Int
    private val pseudoTintColor: Int

    init {
        tfLight = Typeface.createFromAsset(context.assets, context.getString(R.string.default_font))
        tfBold = Typeface.createFromAsset(context.assets, context.getString(R.string.lemon_font))
        isDark = ThemeHelper.isDark(context)
        // tintColor is for plain labels and pseudoTintColor is its opposite, used on the
        // highlighted label. With a dark theme, tintColor is gray and pseudoTintColor black.
        tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
        pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeamPlayerSeasonsViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_team_player_seasons, parent, false)
        return TeamPlayerSeasonsViewHolder(view)
    }

    @Suppress("DEPRECATION")
    override fun onBindViewHolder(holder: TeamPlayerSeasonsViewHolder, position: Int) {
        val season = seasons[position]
        holder.seasonsTextView.typeface = if (season.identifier == currentSeason) tfBold else tfLight
        // getDimension returns pixels, so the size is set in pixel units to avoid scaling it
        // twice.
        holder.seasonsTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimension(if (season.identifier == currentSeason)
                R.dimen.title_textsize else R.dimen.default_textsize))
        holder.seasonsTextView.text = season.name
        if (season.identifier == currentSeason) {
            holder.seasonsTextView.setTextColor(pseudoTintColor)
            // The highlight uses white in dark themes and black in light ones, behind the opposite
            // text color.
            holder.seasonsTextView.setBackgroundColor(if (isDark) Color.WHITE else Color.BLACK)
        } else {
            holder.seasonsTextView.setTextColor(tintColor)
            // Drawn again on every bind, so a row that is re-bound can show a different gradient.
            holder.seasonsTextView.background = (if (isDark) darkGradients else lightGradients).random()
        }
        holder.seasonsTextView.setOnClickListener {
            // Only reports the tap. The highlight moves only if the caller updates currentSeason
            // and refreshes the adapter.
            selection(season)
        }
    }

    override fun getItemCount(): Int {
        return seasons.size
    }
}
