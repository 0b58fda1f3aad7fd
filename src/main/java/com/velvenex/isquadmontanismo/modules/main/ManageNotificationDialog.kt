/*
 * Waits 350 ms, then shows a two-button alert for a notification, where the more-info button runs
 * ManageNotificationOpenUrl on the given url and the other button reads OK.
 */
package com.velvenex.isquadmontanismo.modules.main

import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import kotlinx.coroutines.delay

internal class ManageNotificationDialog(private val title: String?, private val activity: MainActivity, private val body: String, private val url: String) {

    suspend fun execute() {
        delay(350)
        // A null title falls back to the app name resource id.
        DialogHelper
                .getInstance()
                .showTwoButtonsAlert(activity, title
                        ?: R.string.app_name, body, R.drawable.ic_notifications_circle, R.string.more_info_notif, ManageNotificationOpenUrl(activity, url), R.string.ok)
    }
}
