/*
 * Sends a classification request for the fragment's group and requestingClassificationMatchDay,
 * reading both values only when invoked, not at construction.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class ClassificationRequest(private val competitionsFragment: CompetitionsFragment) : () -> Unit {
    override operator fun invoke() {
        competitionsFragment.viewModel.classification(competitionsFragment.groupId, competitionsFragment.requestingClassificationMatchDay)
    }
}
