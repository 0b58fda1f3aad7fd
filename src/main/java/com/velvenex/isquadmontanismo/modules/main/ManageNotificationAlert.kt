/*
 * Waits 350 ms, then shows the notification body in a single-button alert, titled by the bundle's
 * "title" entry or, when that entry is absent, by the app name.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.os.Bundle
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import kotlinx.coroutines.delay

internal class ManageNotificationAlert(private val bundle: Bundle, private val activity: MainActivity, private val body: String) {

    suspend fun execute() {
        delay(350)
        // getString gives null for a missing key, so the elvis below falls back to the app name
        // resource id.
        val title = bundle.getString("title")
        DialogHelper
                .getInstance()
                .showOKAlert(activity, title
                        ?: R.string.app_name, body, R.drawable.ic_notifications_circle)
    }
}
