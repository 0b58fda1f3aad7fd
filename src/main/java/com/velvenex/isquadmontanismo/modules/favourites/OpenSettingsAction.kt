/*
 * Asks the main screen to jump to the Settings section with a back control. It does this through a
 * local "jumpToSection" broadcast, which only receivers registered with the same
 * LocalBroadcastManager receive.
 */
package com.velvenex.isquadmontanismo.modules.favourites

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.modules.main.FragmentType

internal class OpenSettingsAction(private val activity: Activity): () -> Unit {

    override fun invoke() {
        LocalBroadcastManager.getInstance(activity)
            .sendBroadcast(Intent("jumpToSection").apply {
                putExtra("type", FragmentType.Settings)
                putExtra("showBack", true)
            })
    }
}
