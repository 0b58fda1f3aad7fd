package com.velvenex.isquadmontanismo.modules.favourites

/**
 * Shared no-op used where a () -> Unit team action is required.
 */
internal object EmptyTeamAction : () -> Unit {
    override fun invoke() {
        // Nothing to do at the moment
    }
}
