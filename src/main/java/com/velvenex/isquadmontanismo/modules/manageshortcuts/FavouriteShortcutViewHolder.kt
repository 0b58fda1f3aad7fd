/*
 * Caches the views of one favourite-shortcut row: icon, title, description, a delete button with
 * its label, the outer container, a lower container and an expandable section.
 * ManageShortcutsAdapter restyles all of these and drives the section's fold state.
 */
package com.velvenex.isquadmontanismo.modules.manageshortcuts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.expandablelayout.ExpandableLayout

class FavouriteShortcutViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val entityImageView: ImageView = view.findViewById(R.id.favouriteEntityImageView)
    val titleTextView: TextView = view.findViewById(R.id.favouriteEntityTextView)
    val descriptionTextView: TextView = view.findViewById(R.id.favouriteEntityDescriptionTextView)
    val deleteView: View = view.findViewById(R.id.deleteView)
    val deleteTextView: TextView = view.findViewById(R.id.deleteTextView)
    val favouriteEntityContainerView: View = view.findViewById(R.id.favouriteEntityContainerView)
    val lowContainerView: View = view.findViewById(R.id.lowContainerView)
    /**
     * ManageShortcutsAdapter expands or collapses this on every bind, and on each tap of the
     * container or of this view itself.
     */
    val expandedView: ExpandableLayout = view.findViewById(R.id.expandedView)
}
