/*
 * Records in preferences that the favourites help sequence has been shown, but only when the user
 * reaches its end.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity

class HelpSequenceListener(private val activity: MainActivity) : TapTargetSequence.Listener {

    override fun onSequenceFinish() {
        // A cancelled sequence leaves the flag unset, because onSequenceCanceled writes nothing.
        activity.getPrefs().edit().putBoolean("FavouritesFragmentHelpShowed", true).apply()
    }

    override fun onSequenceStep(tapTarget: TapTarget?, targetClicked: Boolean) {
        // Not used
    }

    override fun onSequenceCanceled(tapTarget: TapTarget?) {
        // Not used here
    }
}
