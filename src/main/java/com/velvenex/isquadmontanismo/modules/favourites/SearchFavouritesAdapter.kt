/*
 * Binds a list of search results to RecyclerView rows, and one SubscribableEntity value fixed at
 * construction decides whether each row is drawn as a club, a player or a team. Each row gets an
 * image loaded through Glide, a title, a description line and a click listener that hands the item
 * back to the selection callback. An item whose runtime class does not match the chosen kind
 * produces a blank row with a placeholder image and no click handling. The rows can be swapped
 * through the public entities property or emptied with clearEntities.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.SearchClub
import com.velvenex.isquadmontanismo.entities.SearchPlayer
import com.velvenex.isquadmontanismo.entities.SearchTeam
import com.velvenex.isquadmontanismo.entities.SubscribableEntity

/**
 * entities is typed as List<Any> so one adapter can hold any kind, but the element class must
 * match type, or every row falls into the blank fallback branch.
 */
class SearchFavouritesAdapter(
        private val context: Context,
        private val type: SubscribableEntity,
        var entities: List<Any>,
        val selection: (Any) -> Unit
) : RecyclerView.Adapter<SearchFavouriteViewHolder>() {
    override fun getItemCount() = entities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchFavouriteViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_search_entities, parent, false)
        return SearchFavouriteViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: SearchFavouriteViewHolder, position: Int) {
        // Only Club, Player and Team are handled, so any other value binds nothing and a recycled
        // row keeps whatever it last showed.
        when (type) {
            SubscribableEntity.Club -> {
                (entities[position] as? SearchClub)?.let { club ->
                    val image = club.image.orEmpty().lowercase()
                    // The URL is lowercased first, so "SinEscudo" also matches. A null image
                    // becomes an empty string here, which does not match, so the else branch
                    // passes the raw club.image on.
                    if (image.contains("sinescudo"))
                        Glide
                                .with(context)
                                .load(R.drawable.default_team_circular)
                                .into(viewHolder.entityImageView)
                    else {
                        // The error drawable is used only when the remote load fails, and
                        // circleCrop shapes the remote image but not the local placeholder above.
                        Glide
                                .with(context)
                                .load(club.image)
                                .apply(RequestOptions()
                                        .error(R.drawable.default_team_circular)
                                        .circleCrop())
                                .into(viewHolder.entityImageView)
                    }

                    viewHolder.titleTextView.text = club.name()
                    // club_teams is filled with the number of teams, and a null teams list counts
                    // as 0.
                    viewHolder.descriptionTextView.text = String.format(context.getString(R.string.club_teams), club.teams?.size
                            ?: 0)

                    // The listener is set again on every bind, so a recycled view never keeps a
                    // previous item's click.
                    viewHolder.searchEntityContainerView.setOnClickListener { selection(club) }
                } ?: also {
                    // This fallback runs when the element is not a SearchClub. The listener is
                    // cleared so that a recycled row cannot call selection with a stale item.
                    Glide
                            .with(context)
                            .load(R.drawable.default_team_circular)
                            .into(viewHolder.entityImageView)
                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""

                    viewHolder.searchEntityContainerView.setOnClickListener(null)
                }
            }
            SubscribableEntity.Player -> {
                (entities[position] as? SearchPlayer)?.let { player ->
                    if ((player.image?.lowercase() ?: "").contains("default.jpg"))
                        Glide
                                .with(context)
                                .load(R.drawable.default_player_circle)
                                .into(viewHolder.entityImageView)
                    else
                        Glide
                                .with(context)
                                .load(player.image)
                                .apply(RequestOptions()
                                        .error(R.drawable.default_player_circle)
                                        .circleCrop())
                                .into(viewHolder.entityImageView)

                    viewHolder.titleTextView.text = player.name()
                    // The nickname is preferred, and an empty nickname falls back to
                    // playerClass().
                    viewHolder.descriptionTextView.text = if (player.nickName().isNotEmpty()) player.nickName() else player.playerClass()

                    viewHolder.searchEntityContainerView.setOnClickListener { selection(player) }
                } ?: also {
                    Glide
                            .with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.entityImageView)
                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""

                    viewHolder.searchEntityContainerView.setOnClickListener(null)
                }
            }
            SubscribableEntity.Team -> {
                (entities[position] as? SearchTeam)?.let { team ->
                    viewHolder.titleTextView.text = team.name()
                    // Competition names are listed one per line, and both a null list and an empty
                    // list show the without_known_competitions text.
                    viewHolder.descriptionTextView.text = team.competitionNames()?.let { names ->
                        if (names.isEmpty()) context.getString(R.string.without_known_competitions)
                        else names.joinToString("\n")
                    } ?: context.getString(R.string.without_known_competitions)

                    viewHolder.searchEntityContainerView.setOnClickListener { selection(team) }

                    // Unlike the club check, this test is case-sensitive and needs the trailing
                    // dot. For example, "SinEscudo.png" does not match and goes to the remote
                    // load.
                    if ((team.image.orEmpty()).contains("sinescudo."))
                        Glide
                                .with(context)
                                .load(R.drawable.default_team_circular)
                                .into(viewHolder.entityImageView)
                    else
                        Glide
                                .with(context)
                                .load(team.image)
                                .apply(RequestOptions()
                                        .error(R.drawable.default_team_circular)
                                        .circleCrop())
                                .into(viewHolder.entityImageView)
                } ?: also {
                    Glide
                            .with(context)
                            .load(R.drawable.default_team_circular)
                            .into(viewHolder.entityImageView)
                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""

                    viewHolder.searchEntityContainerView.setOnClickListener(null)
                }
            }
            else -> {
            }
        }
    }

    fun clearEntities() {
        // The list reference is replaced rather than mutated, and notifyDataSetChanged then
        // redraws every row as empty.
        entities = listOf()
        notifyDataSetChanged()
    }
}
