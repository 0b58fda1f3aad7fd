/*
 * A function object that opens the url through an ACTION_VIEW intent, so any app that handles that
 * link can show it.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.net.Uri

internal class ManageNotificationOpenUrl(private val activity: MainActivity, private val url: String) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
