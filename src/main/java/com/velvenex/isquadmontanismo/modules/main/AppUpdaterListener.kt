/*
 * Receives the result of an app update check and, when an update is reported, asks the user
 * whether to open the store listing. A null or false availability flag shows nothing.
 */
package com.velvenex.isquadmontanismo.modules.main

import android.content.Intent
import android.net.Uri
import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.objects.Update
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.helpers.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AppUpdaterListener(
    private val activity: MainActivity
) : AppUpdaterUtils.UpdateListener {

    override fun onSuccess(update: Update?, isUpdateAvailable: Boolean?) {
        isUpdateAvailable?.also {
            if (it) {
                // The dialog is launched on the main dispatcher so that it is built on the UI
                // thread, whichever thread delivered the callback.
                GlobalScope.launch(Dispatchers.Main) {
                    DialogHelper.getInstance().showTwoButtonsAlert(
                        activity,
                        R.string.update_available_title,
                        String.format(
                            activity.getString(R.string.update_available_description),
                            activity.getString(R.string.app_name)
                        ),
                        R.drawable.ic_warning_circle,
                        R.string.yes,
                        {
                            activity.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=${activity.packageName}")
                                )
                            )
                        },
                        R.string.not_now)
                }
            }
        }
    }

    /**
     * Errors from the update check are dropped without any feedback to the user.
     */
    override fun onFailed(error: AppUpdaterError?) {}
}
