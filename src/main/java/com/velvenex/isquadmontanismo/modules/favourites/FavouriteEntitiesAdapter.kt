/*
 * Shows the favourites of a single kind (club, competition, player or team, fixed by type) as rows
 * that fold and unfold, styled for dark or light mode. Binding a row first applies the theme's
 * backgrounds and text colours. It then casts the item at that position to the favourite class
 * matching type, fills the title, description and both images through Glide, and wires the
 * more-info and delete buttons to the FavouriteEntitySelectionListener. Which positions are
 * unfolded is kept in unfoldedIndexes; a tap toggles that state, runs the fold and requests a
 * rebind of the row. clear() drops both the items and the fold state.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.SubscribableEntity
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

/**
 * entities holds items of any class, and onBindViewHolder casts each one to the class matching
 * type. An item of another class gives a blanked row for clubs, players and teams, and default
 * images for competitions.
 */
class FavouriteEntitiesAdapter(
    private val context: Context,
    private val listener: FavouriteEntitySelectionListener,
    private val type: SubscribableEntity,
    var entities: List<Any>
        ) : RecyclerView.Adapter<FavouriteEntityViewHolder>() {

    /**
     * Fold state is keyed by adapter position, not by entity, so an unfolded row stays unfolded
     * for whatever item later sits at that position, until clear() empties the set.
     */
    private val unfoldedIndexes: HashSet<Int> = HashSet()
    /**
     * The theme is read once, when the adapter is built, and the three colours below are derived
     * from it. A theme switch therefore only reaches the rows once a new adapter is created.
     */
    private var isDark = ThemeHelper.isDark(context)
    private var primaryColor = ContextCompat.getColor(context, if (isDark) R.color.colorPrimary else R.color.colorPrimaryAlt)
    private var tintColor = ContextCompat.getColor(context, if (isDark) R.color.almostGray else R.color.almostBlack)
    /**
     * The inverse of tintColor (almostBlack in dark mode, almostGray in light), applied to the
     * text of the more-info and delete buttons.
     */
    private var pseudoTintColor = ContextCompat.getColor(context, if (isDark) R.color.almostBlack else R.color.almostGray)

    /**
     * Every row reports the same view type, the value of type; onCreateViewHolder ignores it and
     * always inflates recycler_favourite_entity.
     */
    override fun getItemViewType(position: Int) = type.value

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteEntityViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.recycler_favourite_entity, parent, false)
        return FavouriteEntityViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: FavouriteEntityViewHolder, position: Int) {
        // Holders are recycled, so the fold state and container background are set again on every
        // bind from unfoldedIndexes. The calls here pass false, unlike the no-argument expand()
        // and collapse() in the tap handlers below.
        if (unfoldedIndexes.contains(position)) {
            viewHolder.expandedView.expand(false)
            viewHolder.favouriteEntityContainerView.setBackgroundResource(
                if (isDark) R.drawable.match_background_unfolded else R.drawable.match_background_unfolded_light
            )
        } else {
            viewHolder.expandedView.collapse(false)
            viewHolder.favouriteEntityContainerView.setBackgroundResource(
                if (isDark) R.drawable.match_background else R.drawable.match_background_light
            )
        }

        // This styling is reapplied on every bind before the per-type branch, so even a row whose
        // item fails the cast gets the theme's backgrounds and colours.
        viewHolder.entityImageView.setBackgroundResource(
            if (isDark) R.drawable.player_background else R.drawable.player_background_light
        )

        viewHolder.titleTextView.setTextColor(
           if (isDark) Color.WHITE else Color.BLACK
        )

        viewHolder.descriptionTextView.setTextColor(tintColor)

        viewHolder.expandedView.setBackgroundResource(
            if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black
        )

        viewHolder.lowContainerView.setBackgroundResource(
            if (isDark) R.drawable.bottom_buttons_expanded else R.drawable.bottom_buttons_expanded_light
        )

        viewHolder.moreInfoView.setBackgroundResource(
            if (isDark) R.drawable.cardview_aux_button_2_background else R.drawable.cardview_aux_button_2_background_light
        )

        viewHolder.deleteView.setBackgroundResource(
            if (isDark) R.drawable.cardview_aux_button_background else R.drawable.cardview_aux_button_background_light
        )

        viewHolder.moreInfoTextView.setTextColor(pseudoTintColor)
        viewHolder.deleteTextView.setTextColor(pseudoTintColor)


        when (type) {
            SubscribableEntity.Club ->{
                val entity = entities[position] as? FavouriteClub
                if (entity != null) {
                    // An image value containing sinescudo, in any letter case since it is
                    // lowercased first, loads the local default crests instead of the network
                    // image.
                    if (entity.image.toLowerCase().contains("sinescudo")){
                        Glide
                            .with(context)
                            .load(R.drawable.default_team_mini_circular)
                            .into(viewHolder.moreInfoImageView)

                        Glide
                            .with(context)
                            .load(R.drawable.default_team_circular)
                            .into(viewHolder.entityImageView)
                    } else {

                        // The error drawable replaces the image only if the network load fails;
                        // circleCrop crops the loaded image to a circle.
                        Glide
                            .with(context)
                            .load(entity.image)
                            .apply(
                                RequestOptions().error(R.drawable.default_team_mini_circular).circleCrop()
                            )
                            .into(viewHolder.moreInfoImageView)

                        Glide
                            .with(context)
                            .load(entity.image)
                            .apply(
                                RequestOptions().error(R.drawable.default_team_circular).circleCrop()
                            )
                            .into(viewHolder.entityImageView)
                    }

                    viewHolder.titleTextView.text = entity.name

                    val descriptionText: String = context.getString(R.string.club_teams)
                    // A negative teamsCount is shown as 0. For example, -1 is formatted into
                    // club_teams as 0, while 5 stays 5.
                    val formattedDescriptionText = String.format(descriptionText, if (entity.teamsCount >= 0) entity.teamsCount else 0)
                    viewHolder.descriptionTextView.text = formattedDescriptionText

                    viewHolder.moreInfoView.setOnClickListener {
                        // The row's image and title views go to the listener together with the
                        // club.
                        listener.seeFavouriteEntity(entity, null, null, null, viewHolder.entityImageView, viewHolder.titleTextView)
                    }

                    viewHolder.deleteView.setOnClickListener {
                        listener.deleteFavouriteEntity(entity, null, null, null)
                    }

                } else{
                    // Fallback when the item is not a FavouriteClub: default images, empty texts,
                    // and null click listeners so a reused holder cannot fire a previous item's
                    // view or delete action.
                    Glide
                        .with(context)
                        .load(R.drawable.default_team_circular)
                        .into(viewHolder.entityImageView)

                    Glide
                        .with(context)
                        .load(R.drawable.default_team_mini_circular)
                        .into(viewHolder.moreInfoImageView)

                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""
                    viewHolder.moreInfoView.setOnClickListener(null)
                    viewHolder.deleteView.setOnClickListener(null)
                }
            }
            SubscribableEntity.Competition -> {

                // Competitions have no per-item image. The default drawable is loaded into both
                // image views before the cast, so it appears even when the item is not a
                // FavouriteCompetition.
                Glide
                    .with(context)
                    .load(R.drawable.default_competition)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.entityImageView)

                Glide
                    .with(context)
                    .load(R.drawable.default_competition)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewHolder.moreInfoImageView)

                val entity = entities[position] as? FavouriteCompetition
                if (entity != null) {

                    viewHolder.titleTextView.text = entity.competition(context)
                    viewHolder.descriptionTextView.text = entity.description(context)

                    viewHolder.moreInfoView.setOnClickListener {
                        listener.seeFavouriteEntity(null, entity, null, null, viewHolder.entityImageView, viewHolder.titleTextView)
                    }

                    viewHolder.deleteView.setOnClickListener {
                        listener.deleteFavouriteEntity(null, entity, null, null)
                    }

                }

            }
            SubscribableEntity.Player -> {
                val entity = entities[position] as? FavouritePlayer
                if (entity != null) {

                    // Only image values starting with http are loaded from the network, and not
                    // when they contain default.jpg in any case. For example, a value ending in
                    // /Default.JPG and a relative path both fall back to the local player
                    // drawables.
                    if (entity.image.startsWith("http")) {
                        if (!entity.image.toLowerCase().contains("default.jpg")) {
                            Glide
                                .with(context)
                                .load(entity.image)
                                .apply(
                                    RequestOptions().error(R.drawable.default_player_mini_circle).circleCrop()
                                )
                                .into(viewHolder.moreInfoImageView)

                            Glide
                                .with(context)
                                .load(entity.image)
                                .apply(
                                    RequestOptions().error(R.drawable.default_player_circle).circleCrop()
                                )
                                .into(viewHolder.entityImageView)
                        } else {
                            Glide
                                .with(context)
                                .load(R.drawable.default_player_mini_circle)
                                .into(viewHolder.moreInfoImageView)

                            Glide
                                .with(context)
                                .load(R.drawable.default_player_circle)
                                .into(viewHolder.entityImageView)
                        }
                    } else {
                        Glide
                            .with(context)
                            .load(R.drawable.default_player_mini_circle)
                            .into(viewHolder.moreInfoImageView)

                        Glide
                            .with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.entityImageView)
                    }

                    viewHolder.titleTextView.text = entity.name
                    // An empty nickName falls back to playerClass, so a player without a nickname
                    // shows its class instead.
                    viewHolder.descriptionTextView.text = if (entity.nickName.isEmpty()) entity.playerClass else entity.nickName

                    viewHolder.moreInfoView.setOnClickListener {
                        listener.seeFavouriteEntity(null, null, entity, null, viewHolder.entityImageView, viewHolder.descriptionTextView)
                    }

                    viewHolder.deleteView.setOnClickListener {
                        listener.deleteFavouriteEntity(null, null, entity, null)
                    }
                }
                else {

                        Glide
                            .with(context)
                            .load(R.drawable.default_player_circle)
                            .into(viewHolder.entityImageView)

                        Glide
                            .with(context)
                            .load(R.drawable.default_player_mini_circle)
                            .into(viewHolder.moreInfoImageView)

                        viewHolder.titleTextView.text = ""
                        viewHolder.descriptionTextView.text = ""
                        viewHolder.moreInfoView.setOnClickListener(null)
                        viewHolder.deleteView.setOnClickListener(null)

                }
            }

            SubscribableEntity.Team -> {
                val entity = entities[position] as? FavouriteTeam

                if (entity != null) {
                    viewHolder.titleTextView.text = entity.name

                    // An empty competitionNames shows the without_known_competitions text.
                    // Otherwise each comma becomes a line break, so A,B shows as two lines.
                    val descriptionText: String = if (entity.competitionNames.isEmpty())context.getString(
                        R.string.without_known_competitions)
                    else entity.competitionNames.replace(",", "\n")
                    viewHolder.descriptionTextView.text = descriptionText

                    viewHolder.moreInfoView.setOnClickListener {
                        listener.seeFavouriteEntity(null, null, null, entity, viewHolder.entityImageView, viewHolder.titleTextView)
                    }

                    viewHolder.deleteView.setOnClickListener {
                        listener.deleteFavouriteEntity(null, null, null, entity)
                    }

                    // Unlike the club branch, this marker includes a trailing dot, so only values
                    // containing sinescudo followed by a dot use the local crests.
                    if (entity.image.toLowerCase().contains("sinescudo.")){
                        Glide
                            .with(context)
                            .load(R.drawable.default_team_mini_circular)
                            .into(viewHolder.moreInfoImageView)

                        Glide
                            .with(context)
                            .load(R.drawable.default_team_circular)
                            .into(viewHolder.entityImageView)
                    }
                    else {
                        Glide
                            .with(context)
                            .load(entity.image)
                            .apply(
                                RequestOptions().error(R.drawable.default_team_mini_circular).circleCrop()
                            )
                            .into(viewHolder.moreInfoImageView)

                        Glide
                            .with(context)
                            .load(entity.image)
                            .apply(
                                RequestOptions().error(R.drawable.default_team_circular).circleCrop()
                            )
                            .into(viewHolder.entityImageView)
                    }
                }
                else {
                    // Fallback when the item is not a FavouriteTeam: a default crest in the main
                    // image, empty texts and null click listeners on both buttons.
                    Glide
                        .with(context)
                        .load(R.drawable.default_team_circular)
                        .apply(RequestOptions.circleCropTransform())
                        .into(viewHolder.entityImageView)

                    viewHolder.titleTextView.text = ""
                    viewHolder.descriptionTextView.text = ""
                    viewHolder.moreInfoView.setOnClickListener(null)
                    viewHolder.deleteView.setOnClickListener(null)
                }
            }
            else -> {}
        }

        // Tapping the row toggles its position in unfoldedIndexes and runs the fold or unfold.
        // notifyItemChanged then rebinds the row, so the container switches between its folded and
        // unfolded background. position is the value captured when this holder was bound.
        viewHolder.favouriteEntityContainerView.setOnClickListener {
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

        // The expanded area gets the same toggle, so tapping it while open folds the row again.
        viewHolder.expandedView.setOnClickListener{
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
     * The list is replaced and unfoldedIndexes is emptied with it.
     */
    fun clear(){
        entities = listOf()
        unfoldedIndexes.clear()
        // After clear(), getItemCount() returns 0, so the whole list is redrawn empty.
        notifyDataSetChanged()
    }
}
