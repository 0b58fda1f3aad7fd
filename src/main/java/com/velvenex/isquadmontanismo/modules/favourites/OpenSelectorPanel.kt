/*
 * Opens one of the four competition selector rows, chosen by type, and expands its panel. The
 * panel height is the row height plus one list row per entry in that level's list. Types outside
 * modality, competition, phase and group are ignored.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemType
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView

internal class OpenSelectorPanel(private val type: CompetitionSelectorItemType, private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        // Example: with itemHeight 48, recyclerItemHeight 40 and 3 entries, the height is 48 + 3 ×
        // 40 = 168. A null list counts as 0 entries, leaving just 48.
        when (type) {
            CompetitionSelectorItemType.MODALITY -> {
                // This needs a live fragment view, since view!! throws once the view is destroyed.
                // showOrHide is called before the row's own open().
                fragment.showOrHide(type, fragment.view!!.findViewById(R.id.favouriteModalitiesSelectorItem), fragment.itemHeight + (fragment.modalities?.size ?: 0) * fragment.recyclerItemHeight, null)
                fragment.view!!.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem).open()
            }
            CompetitionSelectorItemType.COMPETITION -> {
                fragment.showOrHide(type, fragment.view!!.findViewById(R.id.favouriteCompetitionsSelectorItem), fragment.itemHeight + (fragment.competitions?.size ?: 0) * fragment.recyclerItemHeight, null)
                fragment.view!!.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem).open()
            }
            CompetitionSelectorItemType.PHASE -> {
                fragment.showOrHide(type, fragment.view!!.findViewById(R.id.favouritePhasesSelectorItem), fragment.itemHeight + (fragment.phases?.size ?: 0) * fragment.recyclerItemHeight, null)
                fragment.view!!.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem).open()
            }
            CompetitionSelectorItemType.GROUP -> {
                fragment.showOrHide(type, fragment.view!!.findViewById(R.id.favouriteGroupsSelectorItem), fragment.itemHeight + (fragment.groups?.size ?: 0) * fragment.recyclerItemHeight, null)
                fragment.view!!.findViewById<CompetitionSelectorItemView>(R.id.favouriteGroupsSelectorItem).open()
            }
            else -> {}
        }
    }
}
