/*
 * Keeps the favourites screen in step with the selected tab: it moves the view pager to the tab's
 * position, swaps the header images and fades the header tint toward that tab's colour. The fade
 * starts from the fragment's latestColor, and each animation frame writes back into it. A new fade
 * therefore begins wherever the previous one reached, even mid-animation. Any open competitions or
 * search panel is then closed.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.flaviofaria.kenburnsview.KenBurnsView
import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.ConstantsHelper
import com.velvenex.isquadmontanismo.modules.main.MainActivity

/**
 * The tabLayout may be null, and the fragment's view may not exist yet; onTabSelected checks for
 * both before it touches any view.
 */
internal class FavouriteTabListener(private val tabLayout: TabLayout?, private val fragment: FavouritesFragment, private val activity: MainActivity): TabLayout.OnTabSelectedListener {

    override fun onTabReselected(p0: TabLayout.Tab?) {
        // Not used here
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
        // Not used here
    }

    override fun onTabSelected(p0: TabLayout.Tab?) {
        if (tabLayout == null) {
            return
        }
        // If the fragment has no view or no pager, the method does nothing at all, and that
        // includes leaving open panels open.
        if (fragment.view?.findViewById<View>(R.id.favouritesViewPager) != null) {
            fragment.view!!.findViewById<ViewPager>(R.id.favouritesViewPager).currentItem = tabLayout.selectedTabPosition
            // Position 0 maps to teams, 1 to clubs and 2 to players. Any other value, such as 3 or
            // the -1 TabLayout reports when no tab is selected, falls through to competitions.
            val color: Int = when (tabLayout.selectedTabPosition) {
                0 -> {
                    activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).setImageResource(R.drawable.favourite_teams)
                    activity.findViewById<ImageView>(R.id.collapsingCenterImageView).setImageResource(R.drawable.ic_favourite_team)
                    ContextCompat.getColor(activity, R.color.teams)
                }
                1 -> {
                    activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).setImageResource(R.drawable.favourite_clubs)
                    activity.findViewById<ImageView>(R.id.collapsingCenterImageView).setImageResource(R.drawable.ic_favourite_club)
                    ContextCompat.getColor(activity, R.color.clubs)
                }
                2 -> {
                    activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).setImageResource(R.drawable.favourite_players)
                    activity.findViewById<ImageView>(R.id.collapsingCenterImageView).setImageResource(R.drawable.ic_favourite_player)
                    ContextCompat.getColor(activity, R.color.players)
                }
                else -> {
                    activity.findViewById<KenBurnsView>(R.id.kenBurgsToolbarView).setImageResource(R.drawable.favourite_competitions)
                    activity.findViewById<ImageView>(R.id.collapsingCenterImageView).setImageResource(R.drawable.ic_favourite_competition)
                    ContextCompat.getColor(activity, R.color.competitions)
                }
            }
            // On the first switch latestColor is null, so the fade starts from transparent.
            val colorAnimation = ObjectAnimator.ofInt(
                activity,
                "backgroundColor",
                fragment.latestColor ?: ContextCompat.getColor(activity, android.R.color.transparent),
                color
            )
            colorAnimation.apply {
                // ArgbEvaluator blends each channel separately. Without it, ofInt would
                // interpolate the packed integer and pass through unrelated colours.
                setEvaluator(ArgbEvaluator())
                duration = 325L
                addUpdateListener { animator ->
                    val animatedColor = animator.animatedValue as Int
                    // Each frame's colour goes to the collapsing background through
                    // ConstantsHelper.colorWithAlpha with 0.2f, not at full strength.
                    activity.findViewById<View>(R.id.collapsingBackgroundView).setBackgroundColor(ConstantsHelper.colorWithAlpha(animatedColor, 0.2f))
                    // Storing every frame, rather than only the end colour, lets an interrupted
                    // fade hand its current colour to the next one.
                    fragment.latestColor = animatedColor
                }
                start()
            }
            // An open competitions panel and an open search panel are closed; both checks run, so
            // both may fire.
            if (fragment.isShowingCompetitionsPanel) {
                fragment.showSearching(show = false, competitions = true)
            }
            if (fragment.isShowingSearchPanel) {
                fragment.showSearching(show = false)
            }
        }
    }
}
