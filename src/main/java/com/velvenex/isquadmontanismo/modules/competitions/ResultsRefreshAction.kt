/*
 * Re-requests results for the fragment's groupId and currentMatchDay, both read at each invoke.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class ResultsRefreshAction(private val fragment: CompetitionsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.results(fragment.groupId, fragment.currentMatchDay)
    }
}
