/*
 * Holds X and Y scale and translation values for one carousel item.
 */
package com.velvenex.isquadmontanismo.custom.carrousel

class ItemTransformation(internal val mScaleX: Float, internal val mScaleY:Float, internal val mTranslationX:Float, internal val mTranslationY:Float) {
}
