/*
 * Stores the true flag "CompetitionFragmentHelpShowed" in the activity's preferences once the
 * tap-target sequence reaches its end.
 */
package com.velvenex.isquadmontanismo.modules.competitions

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.velvenex.isquadmontanismo.helpers.prefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity

class HelpSequenceListener(private val activity: MainActivity) : TapTargetSequence.Listener {
    override fun onSequenceFinish() {
        activity.prefs.edit().putBoolean("CompetitionFragmentHelpShowed", true).apply()
    }

    /**
     * Steps are not tracked, and a cancelled sequence writes nothing, so only a finished sequence
     * sets the flag.
     */
    override fun onSequenceStep(lastTarget: TapTarget, targetClicked: Boolean) {

    }

    override fun onSequenceCanceled(lastTarget: TapTarget) {

    }
}
