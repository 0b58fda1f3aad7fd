package com.velvenex.isquadmontanismo.modules.favourites

/**
 * Shared no-op used where a () -> Unit player action is required.
 */
internal object EmptyPlayerAction : () -> Unit {
    override fun invoke() {
        // Nothing to do at the moment
    }
}
