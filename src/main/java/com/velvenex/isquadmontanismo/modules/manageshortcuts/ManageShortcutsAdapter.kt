/*
 * Lists favourite shortcuts as rows that fold open onto a delete button, restyling each row for a
 * dark or light theme. The theme is read once when the adapter is built, and every color is
 * derived from it then. On bind, a row's fold state comes from the set of unfolded positions. A
 * tap on the row or on its expandable part flips that state, calls expand or collapse, and
 * notifies the change so the row rebinds with the matching background. Delete taps only reach
 * deletionListener; the adapter never removes the entity itself.
 */
package com.velvenex.isquadmontanismo.modules.manageshortcuts

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.helpers.ThemeHelper

class ManageShortcutsAdapter(private val context: Context, var entities: List<FavouriteShortcut>, val deletionListener: (entity: FavouriteShortcut)-> Unit) : RecyclerView.Adapter<FavouriteShortcutViewHolder>() {

    /**
     * Holds adapter positions rather than entities, so a fold state stays with whatever row is
     * bound at that position. An empty set means every row binds collapsed.
     */
    private val unfoldedIndexes = HashSet<Int>()
    private var isDark = ThemeHelper.isDark(this.context)
    private var primaryColor = ContextCompat.getColor(context, if (this.isDark) R.color.colorPrimary else R.color.colorPrimaryAlt)
    private var tintColor = ContextCompat.getColor(context, if (this.isDark) R.color.almostGray else R.color.almostBlack)
    /**
     * This is the opposite of tintColor and is used for the delete label, for example almostBlack
     * when dark and almostGray when light.
     */
    private var pseudoTintColor = ContextCompat.getColor(context, if (this.isDark) R.color.almostBlack else R.color.almostGray)

    override fun getItemCount(): Int {
        return entities.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteShortcutViewHolder {
        return FavouriteShortcutViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recycler_favourite_shortcut, parent, false))
    }

    override fun onBindViewHolder(viewHolder: FavouriteShortcutViewHolder, position: Int) {
        // Restores the fold state on every bind, since a recycled holder may still show the state
        // of a different row.
        if (unfoldedIndexes.contains(position))  {
            viewHolder.expandedView.expand(false)

            viewHolder.favouriteEntityContainerView.setBackgroundResource(if (isDark) R.drawable.match_background_unfolded
            else R.drawable.match_background_unfolded_light)
        } else {
            viewHolder.expandedView.collapse(false)

            viewHolder.favouriteEntityContainerView.setBackgroundResource(if (isDark) R.drawable.match_background
            else R.drawable.match_background_light)
        }

        viewHolder.entityImageView.setBackgroundResource(if (isDark) R.drawable.player_background
        else R.drawable.player_background_light)
        viewHolder.titleTextView.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
        viewHolder.descriptionTextView.setTextColor(tintColor)
        viewHolder.expandedView.setBackgroundResource(if (isDark) R.drawable.match_unfolded_white else R.drawable.match_unfolded_black)
        viewHolder.lowContainerView.setBackgroundResource(if (isDark) R.drawable.bottom_buttons_expanded
        else R.drawable.bottom_buttons_expanded_light)
        viewHolder.deleteView.setBackgroundResource(if (isDark) R.drawable.cardview_aux_button_3_background else R.drawable.cardview_aux_button_3_background_light)
        viewHolder.deleteTextView.setTextColor(pseudoTintColor)

        // Every row shows the same default competition image, cropped to a circle.
        Glide.with(context).load(R.drawable.default_competition).apply(RequestOptions.circleCropTransform()).into(viewHolder.entityImageView)
        viewHolder.titleTextView.text = entities[position].competition(context)
        viewHolder.descriptionTextView.text = entities[position].description(context)

        viewHolder.deleteView.setOnClickListener {
            deletionListener(entities[position])
        }

        // Toggles the fold state; notifyItemChanged then rebinds this row, which reapplies the
        // folded or unfolded background from the updated set.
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

        // Same toggle as the container, so a tap on the opened section folds it again.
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
     * Drops all entities and redraws the whole list; unfoldedIndexes is left as it is.
     */
    fun clear() {
        entities = emptyList()
        notifyDataSetChanged()
    }
}
