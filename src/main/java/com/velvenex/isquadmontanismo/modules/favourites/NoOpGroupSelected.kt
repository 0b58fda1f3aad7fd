/*
 * A shared callback object whose invocation does nothing, for callers that need a function.
 */
package com.velvenex.isquadmontanismo.modules.favourites

internal object NoOpGroupSelected: () -> Unit {

    override fun invoke() {
    }
}
