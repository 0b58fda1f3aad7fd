/*
 * Re-requests scorers using the fragment's groupId and requestingScorersMatchDay, both read at
 * each invoke.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class ScorersRefreshAction(private val fragment: CompetitionsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.scorers(fragment.groupId, fragment.requestingScorersMatchDay)
    }
}
