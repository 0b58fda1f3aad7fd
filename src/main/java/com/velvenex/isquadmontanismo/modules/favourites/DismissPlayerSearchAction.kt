/*
 * A shared no-op callback; invoking it has no effect.
 */
package com.velvenex.isquadmontanismo.modules.favourites

object DismissPlayerSearchAction: () -> Unit {

    override fun invoke() {}

}
