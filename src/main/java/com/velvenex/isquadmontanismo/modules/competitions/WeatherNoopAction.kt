/*
 * A no-argument function object; invoking it has no effect.
 */
package com.velvenex.isquadmontanismo.modules.competitions

internal object WeatherNoopAction : () -> Unit {
    override fun invoke() {}
}
