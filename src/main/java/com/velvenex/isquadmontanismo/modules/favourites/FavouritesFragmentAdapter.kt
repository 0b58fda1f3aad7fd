/*
 * Supplies the four favourites pages. Position p becomes a FavouriteEntityFragment built with p +
 * 1, and its title comes from SubscribableEntity.pageTitle with the same index.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.velvenex.isquadmontanismo.entities.SubscribableEntity

class FavouritesFragmentAdapter(val context: Context, fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getItem(position: Int): Fragment {
        // Positions start at 0 but the index passed on starts at 1, so page 0 gets 1 and page 3
        // gets 4.
        return FavouriteEntityFragment.newInstance(position + 1)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return SubscribableEntity.pageTitle(context, position + 1)
    }

    override fun getCount(): Int {
        // Subscribable Entities: Players, Teams, Clubs and Competitions
        return 4
    }
}
