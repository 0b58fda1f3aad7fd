/*
 * Reads the group id, preview match day and preview match id from the fragment at invoke time and
 * passes all three to the view model's preview call.
 */
package com.velvenex.isquadmontanismo.modules.competitions

/**
 * Request the preview to the view model
 */
internal class PreviewRequest(private val competitionsFragment: CompetitionsFragment) : () -> Unit {
    override operator fun invoke() {
        competitionsFragment.viewModel.preview(competitionsFragment.groupId, competitionsFragment.requestingPreviewMatchDay, competitionsFragment.requestingPreviewMatchId)
    }
}
