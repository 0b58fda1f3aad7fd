/*
 * Bundles bounds, view-transform and image-matrix changes into one transition set, and plays all
 * three animations at the same time.
 */
package com.velvenex.isquadmontanismo.modules.stadium

import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

class StadiumDetailsTransition: TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
                .addTransition(ChangeTransform())
                .addTransition(ChangeImageTransform())
    }
}
