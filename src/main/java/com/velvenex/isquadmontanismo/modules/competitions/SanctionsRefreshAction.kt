/*
 * Re-requests sanctions using the fragment's groupId and requestingSanctionsMatchDay, both read at
 * each invoke.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class SanctionsRefreshAction(private val fragment: CompetitionsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.sanctions(fragment.groupId, fragment.requestingSanctionsMatchDay)
    }
}
