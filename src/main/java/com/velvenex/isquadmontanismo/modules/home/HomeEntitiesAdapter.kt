/*
 * Binds a list of one kind of stored favourite (clubs, competitions, players, shortcuts or teams)
 * into home-screen rows. The kind is fixed by `type` at construction and picks both the layout in
 * onCreateViewHolder and the branch in onBindViewHolder. `entities` holds untyped items that each
 * branch casts back to its kind. Theme colours are resolved once when the adapter is built and
 * reapplied on every bind, and taps are forwarded to the DatabaseEntitySelectionListener under the
 * matching named argument.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.DatabaseEntity
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * `entities` is a plain public var, so reassigning it does not by itself make the RecyclerView
 * redraw; an item whose class does not match `type` renders as a blank placeholder row.
 */
class HomeEntitiesAdapter(
    private val context: Context,
    private val listener: DatabaseEntitySelectionListener,
    private val type: DatabaseEntity,
    var entities: List<Any>
) : RecyclerView.Adapter<FavouriteEntityViewHolder>() {

    /**
     * The theme and the three colours are resolved only here, so a theme switch after construction
     * is not reflected until a new adapter is built.
     */
    private var isDark = ThemeHelper.isDark(context)
    private var tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    private var pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)
    private var primaryColor = ContextCompat.getColor(context, if (isDark) R.color.colorPrimaryAlt else R.color.colorPrimary)

    /**
     * Every position reports the same id, so one adapter only ever creates one layout type.
     */
    override fun getItemViewType(position: Int): Int {
        return type.id
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * Competitions and shortcuts share the competition row layout; clubs, players and teams use
     * the generic entity layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteEntityViewHolder {
        return if (viewType == DatabaseEntity.Competition.id || viewType == DatabaseEntity.Shortcut.id) {
            FavouriteEntityViewHolder(
                LayoutInflater.from(context).inflate(R.layout.recycler_home_fragment_favourite_competition, parent, false)
            )
        } else FavouriteEntityViewHolder(
            LayoutInflater.from(context).inflate(R.layout.recycler_home_fragment_favourite_entity, parent, false)
        )
    }

    /**
     * Holders are recycled across positions, so colours are reapplied here, and every branch below
     * sets the image, both texts and the click listener, clearing them in the fallback, so no data
     * from a previous row remains.
     */
    override fun onBindViewHolder(viewHolder: FavouriteEntityViewHolder, position: Int) {
        viewHolder?.topView?.setBackgroundColor(tintColor)
        viewHolder?.bottomView?.setBackgroundColor(tintColor)
        viewHolder?.titleTextView?.setTextColor(tintColor)
        viewHolder?.descriptionTextView?.setTextColor(primaryColor)
        viewHolder?.imageView?.setBackgroundResource(if (isDark) R.drawable.player_background else R.drawable.player_background_light)

        // The divider is hidden only under the last row: with three entities, position 2 gets GONE
        // while positions 0 and 1 stay VISIBLE.
        viewHolder.bottomView.visibility = if (position == entities.size - 1) View.GONE else View.VISIBLE

        when(type) {
            // If the club image fails to load, the error option shows the circular default team
            // drawable instead.
            DatabaseEntity.Club -> (entities[position] as? FavouriteClub)?.let { club ->
                Glide
                    .with(context)
                    .load(club.image)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.default_team_circular)
                            .apply(RequestOptions.circleCropTransform())
                    )
                    .into(viewHolder.imageView)
                viewHolder.titleTextView.text = club.name
                // A negative team count is clamped, so -1 is formatted as 0.
                viewHolder.descriptionTextView.text = String.format(
                    context.getString(R.string.club_teams),
                    if (club.teamsCount >= 0) club.teamsCount else 0
                )
                // The row's image and title views are passed along with the club, so the listener
                // receives them as currently displayed.
                viewHolder.containerView.setOnClickListener { listener.ddbbEntityClicked(club = club, imageview = viewHolder.imageView, textview = viewHolder.titleTextView) }
            } ?: run {
                Glide
                    .with(context)
                    .load(R.drawable.default_team_circular)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imageView)
                viewHolder.titleTextView.text = ""
                viewHolder.descriptionTextView.text = ""
                viewHolder.containerView.setOnClickListener(null)
            }
            // Competitions never load a remote image: the default drawable is set before the cast,
            // so it shows whether or not the item matches.
            DatabaseEntity.Competition -> {
                Glide
                    .with(context)
                    .load(R.drawable.default_competition)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imageView)
                (entities[position] as? FavouriteCompetition)?.let { competition ->
                    viewHolder.titleTextView.text = competition.competition(context)
                    viewHolder.descriptionTextView.text = competition.description(context)
                    viewHolder.containerView.setOnClickListener { listener.ddbbEntityClicked(competition = competition, imageview = viewHolder.imageView, textview = viewHolder.titleTextView) }
                } ?: run {
                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""
                    viewHolder.containerView.setOnClickListener(null)
                }
            }
            DatabaseEntity.Player -> (entities[position] as? FavouritePlayer)?.let { player ->
                val options = RequestOptions()
                    .error(R.drawable.default_player_circle)
                    .apply(RequestOptions.circleCropTransform())
                // A remote image is requested only when the value starts with "http" and contains
                // no "default" in any letter case; a value starting with "http" and ending in
                // "Default.png" falls through to the bundled placeholder, as does any non-http
                // value.
                if (player.image.startsWith("http") && !player.image.lowercase().contains("default")) Glide
                    .with(context)
                    .load(player.image)
                    .apply(options)
                    .into(viewHolder.imageView)
                else Glide
                    .with(context)
                    .load(R.drawable.default_player_circle)
                    .into(viewHolder.imageView)
                viewHolder.titleTextView.text = player.name
                viewHolder.descriptionTextView.text = player.playerClass
                viewHolder.containerView.setOnClickListener { listener.ddbbEntityClicked(player = player, imageview = viewHolder.imageView, textview = viewHolder.titleTextView) }
            } ?: run {
                Glide
                    .with(context)
                    .load(R.drawable.default_player_circle)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imageView)
                viewHolder.titleTextView.text = ""
                viewHolder.descriptionTextView.text = ""
                viewHolder.containerView.setOnClickListener(null)
            }
            // Shortcuts reuse the competition placeholder image and the same title and description
            // pattern as competitions.
            DatabaseEntity.Shortcut -> {
                Glide
                    .with(context)
                    .load(R.drawable.default_competition)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imageView)
                (entities[position] as? FavouriteShortcut)?.let { shortcut ->
                    viewHolder.titleTextView.text = shortcut.competition(context)
                    viewHolder.descriptionTextView.text = shortcut.description(context)
                    // Unlike the other kinds, a shortcut tap passes no views, so the listener gets
                    // null for imageview and textview.
                    viewHolder.containerView.setOnClickListener { listener.ddbbEntityClicked(shortcut = shortcut) }
                } ?: run {
                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""
                    viewHolder.containerView.setOnClickListener(null)
                }
            }
            // Teams load their remote image with the same error fallback and circular crop as
            // clubs.
            DatabaseEntity.Team -> (entities[position] as? FavouriteTeam)?.let { team ->
                Glide
                    .with(context)
                    .load(team.image)
                    .apply(
                        RequestOptions()
                            .error(R.drawable.default_team_circular)
                            .apply(RequestOptions.circleCropTransform())
                    )
                    .into(viewHolder.imageView)
                viewHolder.titleTextView.text = team.name
                // Competition names arrive as one comma-separated string and are split onto
                // separate lines, so "League A,Cup B" shows as two lines; an empty string shows
                // the without-known-competitions text instead.
                viewHolder.descriptionTextView.text = if (team.competitionNames.isEmpty()) context.getString(R.string.without_known_competitions) else team.competitionNames.replace(",","\n")
                viewHolder.containerView.setOnClickListener { listener.ddbbEntityClicked(team = team, imageview = viewHolder.imageView, textview = viewHolder.titleTextView) }
            } ?: run {
                // Fallback for an item that is not a FavouriteTeam: the placeholder image is shown
                // and the texts and listener are cleared.
                Glide
                    .with(context)
                    .load(R.drawable.default_team_circular)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.imageView)
                viewHolder.titleTextView.text = ""
                viewHolder.descriptionTextView.text = ""
                viewHolder.containerView.setOnClickListener(null)
            }
        }
    }
}
