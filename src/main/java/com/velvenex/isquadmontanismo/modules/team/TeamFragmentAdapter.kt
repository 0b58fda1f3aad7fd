/*
 * Supplies the five pages of the team screen and their tab titles. Both getItem and getPageTitle
 * map positions in the same order, so page and title stay paired. getCount fixes the number of
 * pages at five.
 */
package com.velvenex.isquadmontanismo.modules.team

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.entities.Team

@Suppress("DEPRECATION")
class TeamFragmentAdapter(val context: Context, fragmentManager: FragmentManager, val team: Team) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Positions 0 to 3 each map to their own page. Position 4, and any other value, falls through
     * to advanced stats.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> TeamInfoFragment.newInstance(team)
            1 -> TeamCrewFragment.newInstance(team)
            2 -> TeamMatchesFragment.newInstance(team)
            3 -> TeamStatsFragment.newInstance(team)
            else -> TeamAdvancedStatsFragment.newInstance(team)
        }
    }

    /**
     * Must stay in step with the two when blocks. Raising it without adding branches would repeat
     * the advanced-stats page.
     */
    override fun getCount(): Int {
        return 5
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.team_tab_1)
            1 -> context.getString(R.string.team_tab_2)
            2 -> context.getString(R.string.team_tab_3)
            3 -> context.getString(R.string.team_tab_4)
            else -> context.getString(R.string.team_tab_5)
        }
    }
}
