/*
 * Copies the view model's competitionsPrevious text into the value label of the modalities
 * selector row.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.widget.TextView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemView

internal class SetCompetitionsPreviousText(private val fragment: FavouritesFragment): () -> Unit {

    override fun invoke() {
        // The ?. is followed by !!, so this throws if it is called while the fragment has no view.
        fragment.view?.findViewById<CompetitionSelectorItemView>(R.id.favouriteModalitiesSelectorItem)!!.findViewById<TextView>(R.id.valueTextView).text = fragment.viewModel.competitionsPrevious
    }
}
