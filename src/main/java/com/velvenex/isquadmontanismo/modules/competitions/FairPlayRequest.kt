/*
 * Sends a fair play request for the fragment's group, reading groupId only when invoked.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class FairPlayRequest(private val competitionsFragment: CompetitionsFragment) : () -> Unit {
    override operator fun invoke() {
        competitionsFragment.viewModel.fairPlay(competitionsFragment.groupId)
    }
}
