/*
 * Listens to the home tap-target tour and, once every step is finished, records in the activity's
 * preferences that the home help was shown; stepping or cancelling records nothing.
 */
package com.velvenex.isquadmontanismo.modules.home

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.velvenex.isquadmontanismo.helpers.getPrefs
import com.velvenex.isquadmontanismo.modules.main.MainActivity

class HelpSequenceListener(private val activity: MainActivity) : TapTargetSequence.Listener {
    override fun onSequenceFinish() {
        activity.getPrefs().edit().putBoolean("HomeFragmentHelpShowed", true).apply()
    }

    override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {

    }

    override fun onSequenceCanceled(lastTarget: TapTarget?) {

    }

}
