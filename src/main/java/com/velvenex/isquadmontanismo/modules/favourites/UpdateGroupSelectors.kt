/*
 * Chooses which selector to open next, based on how many phases are loaded. With exactly one
 * phase, it drops the current phase, group and competition choices and hides the phase and
 * competition value labels. It then reopens the competition selector. Otherwise it shows
 * groupsPrevious on the phase row and opens the phase panel.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.view.View
import android.widget.TextView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemType
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView

internal class UpdateGroupSelectors(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        // A null phase list makes this a no-op. An empty list takes the else branch.
        fragment.phases?.let { phases ->
            if (phases.size == 1) {
                fragment.selectedPhase = null
                fragment.selectedGroup = null
                fragment.selectedCompetition = null
                fragment.view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.findViewById<TextView>(R.id.valueTextView).visibility = View.GONE
                fragment.view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.findViewById<TextView>(R.id.valueTextView).visibility = View.GONE
                fragment.view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem)!!.open()
                // The competition panel is sized from the competition count: itemHeight plus that
                // count times recyclerItemHeight.
                fragment.showOrHide(CompetitionSelectorItemType.COMPETITION, fragment.view!!.findViewById(R.id.favouriteCompetitionsSelectorItem), fragment.itemHeight + (fragment.competitions?.size ?: 0) * fragment.recyclerItemHeight, null)
            } else {
                // Example: with 4 phases, the panel height is itemHeight + 4 × recyclerItemHeight.
                fragment.view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.findViewById<TextView>(R.id.valueTextView).text = fragment.viewModel.groupsPrevious
                fragment.view?.findViewById<CompetitionSelectorItemView>(R.id.favouritePhasesSelectorItem)!!.open()
                fragment.showOrHide(CompetitionSelectorItemType.PHASE, fragment.view!!.findViewById(R.id.favouritePhasesSelectorItem), fragment.itemHeight + (fragment.phases?.size ?: 0) * fragment.recyclerItemHeight, null)
            }
        }
    }
}
