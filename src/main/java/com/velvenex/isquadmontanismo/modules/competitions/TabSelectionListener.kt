/*
 * Keeps the competitions view pager on the selected tab and asks the fragment's view model for
 * that page's data. Positions 0 to 5 map to results, classification, calendar, scorers,
 * goalkeepers and admonitions. Each branch reads the group and match day that the page fragment
 * reports, and it skips the call when both already match the fragment's groupId and one-based
 * match day. The match day is also written into a field on the fragment that the request classes
 * in this package read when they are invoked.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.modules.competitions.calendar.CalendarFragment
import com.velvenex.isquadmontanismo.modules.competitions.classification.ClassificationFragment
import com.velvenex.isquadmontanismo.modules.competitions.results.ResultsFragment
import com.velvenex.isquadmontanismo.modules.competitions.stats.StatsFragment

/**
 * Holds no state of its own: every decision reads the fragment's view, groupId and
 * currentMatchDayIndex at the moment a tab is selected.
 */
class TabSelectionListener(private val competitionsFragment: CompetitionsFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting the tab already shown does nothing, so reselection never triggers a reload.
     */
    override fun onTabReselected(p0: TabLayout.Tab?) {
    }

    override fun onTabUnselected(p0: TabLayout.Tab?) {
    }

    /**
     * The tab argument is ignored, and the target page comes from the tab layout's selected
     * position.
     */
    override fun onTabSelected(p0: TabLayout.Tab?) {
        // If the fragment's view is null, nothing runs.
        competitionsFragment.view?.apply {

            // Both the tab layout and the pager must be found in the view. If either one is
            // missing, the selection is dropped and no request is sent.
            if (findViewById<View>(R.id.competitionTabLayout) == null ||
                findViewById<View>(R.id.competitionViewPager) == null
            ) return

            // The fallback to page 0 applies only when the tab layout lookup returns null. The
            // when below reads the pager's item back, so it dispatches on the page actually set.
            // Positions outside 0 to 5 request nothing.
            this.findViewById<ViewPager>(R.id.competitionViewPager)?.currentItem =
                this.findViewById<TabLayout>(R.id.competitionTabLayout)?.selectedTabPosition
                    ?: 0

            // Each page is only reloaded when it doesn't already show the current group and match day
            when (findViewById<ViewPager>(R.id.competitionViewPager)?.currentItem) {
                // Page 0 is results, and unlike the other pages it records the match day in
                // currentMatchDay, only when a request is sent.
                0 -> {
                    // instantiateItem returns the adapter's page object for this position. A
                    // missing adapter, or a page that isn't a ResultsFragment, gives null here.
                    val showingGroupId =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 0
                        ) as? ResultsFragment)?.showingGroupId

                    val showingMatchDay =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 0
                        ) as? ResultsFragment)?.showingMatchDay
                    // Match days are one-based. With currentMatchDayIndex 2 the target is match
                    // day 3, so a page showing this group at day 3 is left alone, while one at day
                    // 2 is reloaded. A null showingMatchDay never equals that number, so it always
                    // reloads.
                    if (showingGroupId == competitionsFragment.groupId &&
                        showingMatchDay == competitionsFragment.currentMatchDayIndex + 1
                    ) return
                    competitionsFragment.currentMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    competitionsFragment.viewModel.results(
                        competitionsFragment.groupId,
                        competitionsFragment.currentMatchDayIndex + 1
                    )
                }
                1 -> {
                    val showingGroupId =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 1
                        ) as? ClassificationFragment)?.showingGroupId

                    val showingMatchDay =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 1
                        ) as? ClassificationFragment)?.showingMatchDay
                    if (showingGroupId == competitionsFragment.groupId &&
                        showingMatchDay == competitionsFragment.currentMatchDayIndex + 1
                    ) return
                    // For classification the requesting field is set only after the check, when a
                    // request is actually sent, unlike pages 2 to 5.
                    competitionsFragment.requestingClassificationMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    competitionsFragment.viewModel.classification(
                        competitionsFragment.groupId,
                        competitionsFragment.currentMatchDayIndex + 1
                    )
                }
                2 -> {
                    val showingGroupId =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 2
                        ) as? CalendarFragment)?.showingGroupId

                    val showingMatchDay =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 2
                        ) as? CalendarFragment)?.showingMatchDay

                    // Set before the check, so the fragment records the selected match day even
                    // when the page already matches and no call is made.
                    competitionsFragment.requestingCalendarMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    if (showingGroupId == competitionsFragment.groupId &&
                        showingMatchDay == competitionsFragment.currentMatchDayIndex + 1
                    ) return
                    competitionsFragment.requestingCalendarMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    // The calendar call takes only the group id, so the match day is not passed
                    // here and is held in requestingCalendarMatchDay instead.
                    competitionsFragment.viewModel.calendar(competitionsFragment.groupId)
                }
                // Positions 3, 4 and 5 all expect a StatsFragment, and each check reads whichever
                // StatsFragment the adapter returns for that position.
                3 -> {
                    val showingGroupId =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 3
                        ) as? StatsFragment)?.showingGroupId

                    val showingMatchDay =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 3
                        ) as? StatsFragment)?.showingMatchDay
                    // As with the calendar, this is recorded ahead of the check, so
                    // requestingScorersMatchDay follows the selected match day even when no
                    // scorers request is sent.
                    competitionsFragment.requestingScorersMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    if (showingGroupId == competitionsFragment.groupId &&
                        showingMatchDay == competitionsFragment.currentMatchDayIndex + 1
                    ) return
                    competitionsFragment.requestingScorersMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    competitionsFragment.viewModel.scorers(
                        competitionsFragment.groupId,
                        competitionsFragment.currentMatchDayIndex + 1
                    )
                }
                4 -> {
                    val showingGroupId =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 4
                        ) as? StatsFragment)?.showingGroupId

                    val showingMatchDay =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 4
                        ) as? StatsFragment)?.showingMatchDay
                    // GoalkeepersRequest reads requestingGoalkeepersMatchDay when invoked, so
                    // setting it before the check keeps a later GoalkeepersRequest on this match
                    // day.
                    competitionsFragment.requestingGoalkeepersMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    if (showingGroupId == competitionsFragment.groupId &&
                        showingMatchDay == competitionsFragment.currentMatchDayIndex + 1
                    ) return
                    competitionsFragment.requestingGoalkeepersMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    competitionsFragment.viewModel.goalkeepers(
                        competitionsFragment.groupId,
                        competitionsFragment.currentMatchDayIndex + 1
                    )
                }
                5 -> {
                    val showingGroupId =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 5
                        ) as? StatsFragment)?.showingGroupId

                    val showingMatchDay =
                        (this.findViewById<ViewPager>(R.id.competitionViewPager)?.adapter?.instantiateItem(
                            this.findViewById<ViewGroup>(R.id.competitionViewPager), 5
                        ) as? StatsFragment)?.showingMatchDay
                    // AdmonitionsRequest later sends groupId together with the
                    // requestingAdmonitionsMatchDay written here, whether or not this branch
                    // issues its own call.
                    competitionsFragment.requestingAdmonitionsMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    if (showingGroupId == competitionsFragment.groupId &&
                        showingMatchDay == competitionsFragment.currentMatchDayIndex + 1
                    ) return
                    competitionsFragment.requestingAdmonitionsMatchDay = competitionsFragment.currentMatchDayIndex + 1
                    competitionsFragment.viewModel.admonitions(
                        competitionsFragment.groupId,
                        competitionsFragment.currentMatchDayIndex + 1
                    )
                }
            }
        }
    }
}
