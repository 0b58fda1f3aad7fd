/*
 * Sends a calendar request for the fragment's group, reading groupId when invoked rather than when
 * constructed.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class CalendarRequest(private val competitionsFragment: CompetitionsFragment) : () -> Unit {
    override operator fun invoke() {
        competitionsFragment.viewModel.calendar(competitionsFragment.groupId)
    }
}
