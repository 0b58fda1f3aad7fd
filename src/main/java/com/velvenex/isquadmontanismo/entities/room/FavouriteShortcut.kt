/*
 * Stores a competition group kept as a shortcut as a Room row keyed by the numeric group id,
 * holding the competition, phase and season ids and the competition, phase and group names taken
 * when it was added.
 */
package com.velvenex.isquadmontanismo.entities.room

import android.content.Context
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Season

/**
 * A competition group kept as a shortcut; one row a group.
 */
@Entity
data class FavouriteShortcut(
    @PrimaryKey val groupId: Long?,
    val competitionId: String,
    val phaseId: String,
    val seasonId: String,
    val competitionName: String,
    val phaseName: String,
    val groupName: String
) {
    /**
     * Room skips this constructor; its arguments run from season to group, the reverse of
     * FavouriteCompetition's, and a non-numeric group identifier leaves the key null.
     */
    @Ignore
    constructor(season: Season, competition: Competition, phase: Phase, group: Group) : this(
        group.identifier.toLongOrNull(),
        competition.identifier,
        phase.identifier,
        season.identifier,
        competition.name(),
        phase.name(),
        group.name()
    )

    /**
     * The context goes unused; the stored competition name is returned unchanged.
     */
    fun competition(context: Context) = competitionName

    /** "Phase · Group". */
    fun description(context: Context): String =
        context.getString(R.string.favourite_shortcut_full_name, phaseName, groupName)
}
