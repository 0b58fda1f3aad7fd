package com.velvenex.isquadmontanismo.modules.favourites

/**
 * Shared no-op used where a () -> Unit competition action is required.
 */
internal object EmptyCompetitionAction : () -> Unit {
    override fun invoke() {
        // Nothing to do at the moment
    }
}
