// Stand-in for AppUpdater's AppUpdaterUtils (com.github.javiersantos.appupdater), which no registry
// here serves. A plain stand-in with no store look-up: start() reports the installed version as the
// latest, so onSuccess always says no update is available (onFailed only when the installed
// version can't be read).
package com.github.javiersantos.appupdater

import android.content.Context
import android.content.pm.PackageManager
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.objects.Update

class AppUpdaterUtils(private val context: Context) {
    private var listener: UpdateListener? = null

    fun withListener(listener: UpdateListener): AppUpdaterUtils {
        this.listener = listener
        return this
    }

    fun start() {
        val installed = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        if (installed == null) listener?.onFailed(AppUpdaterError.INSTALLED_VERSION_UNKNOWN)
        else listener?.onSuccess(Update(installed), false)
    }

    interface UpdateListener {
        fun onSuccess(update: Update?, isUpdateAvailable: Boolean?)
        fun onFailed(error: AppUpdaterError?)
    }
}
