/*
 * Turns a list of PlayerSanction into themed rows, one per entry. Each bind first sets the
 * backgrounds and text colours for the theme read at construction. It then writes the reason,
 * article and punishment of the sanction at that position. The list is only read here.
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
import com.velvenex.isquadmontanismo.entities.PlayerSanction
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * Lists the player's sanctions in the season shown: reason, article and punishment, written as the
 * competition's sanctions list writes them.
 */
class PlayerSanctionsAdapter(
    private val context: Context,
    private val sanctions: List<PlayerSanction>,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<PlayerSanctionsViewHolder>() {

    /**
     * Theme colours are read once here, so a theme change shows only in a new adapter.
     */
    private val isDark = ThemeHelper.isDark(context)
    /**
     * The reason texts use tintColor, and the article and punishment texts use pseudoTintColor.
     * The two shades swap places between the dark and the light theme.
     */
    private val tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private val pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    /**
     * One row per sanction; an empty list shows no rows.
     */
    override fun getItemCount() = sanctions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlayerSanctionsViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_player_sanction, parent, false))

    override fun onBindViewHolder(viewHolder: PlayerSanctionsViewHolder, position: Int) {
        viewHolder.reasonBackgroundView.setBackgroundResource(if (isDark) R.drawable.cardview_reason_background else R.drawable.cardview_reason_background_light)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light)
        viewHolder.reasonAuxTextView.setTextColor(tintColor)
        viewHolder.reasonTextView.setTextColor(tintColor)
        viewHolder.articleAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.articleTextView.setTextColor(pseudoTintColor)
        viewHolder.punishmentAuxTextView.setTextColor(pseudoTintColor)
        viewHolder.punishmentTextView.setTextColor(pseudoTintColor)

        val sanction = sanctions[position]

        // An empty reason shows the reason_unknown string instead of a blank field.
        viewHolder.reasonTextView.text = if (sanction.reason.isNotEmpty()) sanction.reason else context.getString(R.string.reason_unknown)
        // Spaces become dots: an article "5 2 b" shows as "5.2.b".
        viewHolder.articleTextView.text = sanction.article.replace(" ", ".")
        // The text is lower-cased first so any capitalisation matches. The plural is replaced
        // before the singular: "2 Partidos" becomes "2 p.", while replacing "partido" first would
        // leave "2 p.s".
        viewHolder.punishmentTextView.text = sanction.punishment.lowercase().replace("partidos", "p.").replace("partido", "p.")
    }
}

/**
 * Looks up the views of R.layout.recycler_player_sanction once per inflated row. Each value
 * TextView has a matching Aux TextView that the adapter colours the same way.
 */
class PlayerSanctionsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val reasonBackgroundView: View = view.findViewById(R.id.reasonBackgroundView)
    val lowContainerView: View = view.findViewById<ConstraintLayout>(R.id.lowContainerView)
    val reasonAuxTextView: TextView = view.findViewById(R.id.reasonAuxTextView)
    val reasonTextView: TextView = view.findViewById(R.id.reasonTextView)
    val articleAuxTextView: TextView = view.findViewById(R.id.articleAuxTextView)
    val articleTextView: TextView = view.findViewById(R.id.articleTextView)
    val punishmentAuxTextView: TextView = view.findViewById(R.id.punishmentAuxTextView)
    val punishmentTextView: TextView = view.findViewById(R.id.punishmentTextView)
}
