/*
 * Sends an admonitions request for the fragment's group and requested match day, reading both
 * values when invoked, not when constructed.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class AdmonitionsRequest(private val competitionsFragment: CompetitionsFragment) : () -> Unit {
    override operator fun invoke() {
        competitionsFragment.viewModel.admonitions(competitionsFragment.groupId, competitionsFragment.requestingAdmonitionsMatchDay)
    }
}
