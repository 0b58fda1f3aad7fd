/*
 * Listens to a selector show-or-hide animation. When it ends, the listener runs an optional
 * completion callback and then scrolls the favourites selector scroll view to an offset set by the
 * selector type. The start, repeat and cancel callbacks do nothing.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.animation.Animator
import android.view.View
import androidx.core.widget.NestedScrollView
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.custom.competitionselector.CompetitionSelectorItemType

class ShowOrHideAnimatorListener(private val completion: (() -> Unit)?, private val fragment: FavouritesFragment, private val type: CompetitionSelectorItemType): Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator){
        // Do nothing
    }

    override fun onAnimationEnd(animation: Animator) {
        // The completion runs before any view lookup, so it runs even when the scroll view is
        // absent.
        completion?.invoke()
        // Scrolling is skipped when the fragment has no view or the layout lacks the scroll view.
        if(fragment.view?.findViewById<View?>(R.id.favouriteCompetitionSelectorNestedScrollView) != null){
            // Stops any nested scroll in progress so that it does not fight the programmatic
            // scroll.
            fragment.view!!.findViewById<NestedScrollView>(R.id.favouriteCompetitionSelectorNestedScrollView).stopNestedScroll()
            // Posting puts the scroll on the view's message queue, so it runs after the current
            // callback returns.
            fragment.view!!.findViewById<NestedScrollView>(R.id.favouriteCompetitionSelectorNestedScrollView).post{
                // The offset grows by itemHeight per level. With itemHeight 120: MODALITY 0,
                // COMPETITION 120, PHASE 240, GROUP 360. Other types leave the position unchanged.
                when(type){
                    CompetitionSelectorItemType.MODALITY ->
                        fragment.view!!.findViewById<NestedScrollView>(R.id.favouriteCompetitionSelectorNestedScrollView).scrollTo(0, 0)
                    CompetitionSelectorItemType.COMPETITION ->
                        fragment.view!!.findViewById<NestedScrollView>(R.id.favouriteCompetitionSelectorNestedScrollView).scrollTo(0, fragment.itemHeight)
                    CompetitionSelectorItemType.PHASE ->
                        fragment.view!!.findViewById<NestedScrollView>(R.id.favouriteCompetitionSelectorNestedScrollView).scrollTo(0, fragment.itemHeight * 2)
                    CompetitionSelectorItemType.GROUP ->
                        fragment.view!!.findViewById<NestedScrollView>(R.id.favouriteCompetitionSelectorNestedScrollView).scrollTo(0, fragment.itemHeight * 3)
                    else -> Unit
                }
            }
        }
    }

    override fun onAnimationCancel(animation: Animator){
        // Do nothing
    }

    override fun onAnimationStart(animation: Animator){
        // Do nothing
    }

}
