/*
 * Callback that the home adapter invokes when a favourite row is tapped.
 */
package com.velvenex.isquadmontanismo.modules.home

import android.widget.ImageView
import android.widget.TextView
import com.velvenex.isquadmontanismo.entities.room.FavouriteClub
import com.velvenex.isquadmontanismo.entities.room.FavouriteCompetition
import com.velvenex.isquadmontanismo.entities.room.FavouritePlayer
import com.velvenex.isquadmontanismo.entities.room.FavouriteShortcut
import com.velvenex.isquadmontanismo.entities.room.FavouriteTeam

interface DatabaseEntitySelectionListener {

    /**
     * All parameters default to null, so callers pass only the named argument for the tapped kind;
     * shortcuts arrive without image or text views.
     */
    fun ddbbEntityClicked(
        club: FavouriteClub? = null,
        competition: FavouriteCompetition? = null,
        player: FavouritePlayer? = null,
        shortcut: FavouriteShortcut? = null,
        team: FavouriteTeam? = null,
        imageview: ImageView? = null,
        textview: TextView? = null
    )
}
