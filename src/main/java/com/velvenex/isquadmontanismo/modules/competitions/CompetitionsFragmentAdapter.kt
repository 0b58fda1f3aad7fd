/*
 * Supplies the eight pages of the competition pager by position, in the order of the RESULTS to
 * FAIR_PLAY constants in CompetitionsFragment. FragmentStatePagerAdapter creates each page through
 * getItem only when the pager needs it. matchDay is read only at that moment, so changing it later
 * affects only pages created afterwards.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.velvenex.isquadmontanismo.entities.CompetitionInformationResponse
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.fairplay.FairPlayFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsFragment
import com.velvenex.isquadmontanismo.modules.competitions.stats.StatsFragment

class CompetitionsFragmentAdapter(
    val context: Context,
    val groupId: String,
    val groupName: String,
    private val competitionInformation: CompetitionInformationResponse,
    var matchDay: Int,
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = when (position) {
        // The results page starts with the matches from the competition information, or none when
        // that list is null, ordered by date with undated matches first.
        0 -> ResultsFragment.newInstance(
            groupId,
            groupName,
            competitionInformation.matches
                .orEmpty()
                .sortedWith(AdapterMatchDateComparator()),
            matchDay
        )
        1 -> ClassificationFragment.newInstance(groupId, groupName, matchDay)
        2 -> CalendarFragment.newInstance(groupId, matchDay)
        // Positions 3 to 6 reuse StatsFragment with modes 0 to 3, for scorers, goalkeepers,
        // admonitions and sanctions.
        3 -> StatsFragment.newInstance(groupId, 0, matchDay)
        4 -> StatsFragment.newInstance(groupId, 1, matchDay)
        5 -> StatsFragment.newInstance(groupId, 2, matchDay)
        6 -> StatsFragment.newInstance(groupId, 3, matchDay)
        else -> FairPlayFragment.newInstance(groupId)
    }

    /**
     * Fixed at eight pages, so the else branch serves position 7, fair play.
     */
    override fun getCount(): Int = 8
}
