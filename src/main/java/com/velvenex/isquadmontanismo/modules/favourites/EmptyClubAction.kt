package com.velvenex.isquadmontanismo.modules.favourites

/**
 * Shared no-op used where a () -> Unit club action is required.
 */
internal object EmptyClubAction : () -> Unit {
    override fun invoke() {
        // Nothing to do at the moment
    }
}
