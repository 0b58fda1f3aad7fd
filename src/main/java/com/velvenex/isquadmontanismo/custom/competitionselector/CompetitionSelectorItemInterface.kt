/*
 * Callbacks for a selector with one level per CompetitionSelectorItemType. The open, close and
 * refused-open events name the level. Each selection method passes the chosen entity plus a String
 * called previous.
 */
package com.velvenex.isquadmontanismo.custom.competitionselector

import com.velvenex.isquadmontanismo.entities.Competition
import com.velvenex.isquadmontanismo.entities.Group
import com.velvenex.isquadmontanismo.entities.Modality
import com.velvenex.isquadmontanismo.entities.Phase
import com.velvenex.isquadmontanismo.entities.Season

interface CompetitionSelectorItemInterface {
    fun opened(type: CompetitionSelectorItemType)
    fun closed(type: CompetitionSelectorItemType)
    fun cannotOpen(type: CompetitionSelectorItemType)
    fun seasonSelected(season: Season, previous: String)
    fun modalitySelected(modality: Modality, previous: String)
    fun competitionSelected(competition: Competition, previous: String)
    fun phaseSelected(phase: Phase, previous: String)
    fun groupSelected(group: Group, previous: String)
}
