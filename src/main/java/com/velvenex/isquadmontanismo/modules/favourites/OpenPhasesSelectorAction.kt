/*
 * Reopens the competition selector row on the favourites screen. It shows the view model's
 * phasesCompetitionId as the row's value, opens the row, and then has the fragment resize the
 * selector so that the competition list fits.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.widget.TextView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemType
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView

class OpenPhasesSelectorAction(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        // The fragment's view must exist. The label is set before open() is called.
        fragment.view!!.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem).findViewById<TextView>(R.id.valueTextView).text = fragment.viewModel.phasesCompetitionId
        fragment.view!!.findViewById<CompetitionSelectorItemView>(R.id.favouriteCompetitionsSelectorItem).open()
        // The target height is one row plus one list item per competition. With itemHeight 100,
        // recyclerItemHeight 50 and 4 competitions this gives 300; if competitions is null it
        // gives 100. No completion is passed.
        fragment.showOrHide(CompetitionSelectorItemType.COMPETITION, fragment.view!!.findViewById(R.id.favouriteCompetitionsSelectorItem), fragment.itemHeight + (fragment.competitions?.count() ?: 0) * fragment.recyclerItemHeight, null)
    }

}
