/*
 * Repeats the weather request from the preview, match and day stored on the fragment, read at each
 * invoke.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal class WeatherRequestAction(private val fragment: CompetitionsFragment) :
    () -> Unit {
    override fun invoke() {
        // requestingPreviewMatch must already be set, as matchSelected does before a preview
        // request. The hour flag is true for a value such as "18:30:00".
        fragment.viewModel.weather(
            fragment.requestingPreview?.aemetCode ?: "",
            fragment.requestingPreviewMatch!!,
            fragment.groupId,
            // "00:00:00" means the match has no known kick-off hour
            fragment.requestingPreview?.hour.let { timeStr ->
                timeStr != null && timeStr != "00:00:00"
            },
            fragment.requestingPreviewMatchDay
        )
    }
}
