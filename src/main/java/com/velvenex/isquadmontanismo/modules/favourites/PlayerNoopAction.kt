/*
 * Singleton callback for player flows that does nothing when invoked.
 */
package com.velvenex.isquadmontanismo.modules.favourites

object PlayerNoopAction : () -> Unit
{
    override fun invoke(): Unit
    {
    }
}
