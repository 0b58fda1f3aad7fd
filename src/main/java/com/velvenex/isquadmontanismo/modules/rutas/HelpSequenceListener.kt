/*
 * Marks the route screen's tap-target help as shown by storing RutaFragmentHelpShowed as true in
 * preferences when the help sequence finishes.
 */
package com.velvenex.isquadmontanismo.modules.rutas

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity

class HelpSequenceListener(private val activity: MainActivity) : TapTargetSequence.Listener {
    override fun onSequenceFinish() {
        activity.getPrefs().edit().putBoolean("RutaFragmentHelpShowed", true).apply()
    }

    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {

    }

    /**
     * Cancelling stores nothing, so the flag stays unset.
     */
    override fun onSequenceCanceled(lastTarget: TapTarget) {
    }
}
