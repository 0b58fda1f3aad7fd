package com.velvenex.isquadmontanismo.helpers

import com.velvenex.isquadmontanismo.Application
import com.velvenex.isquadmontanismo.R

/**
 * An error as the screens show it. exception is its text. The error asking to turn notifications
 * on is special: its dialog leads to the settings. A text holding a details part after
 * R.string.error_cut_index can be reported by e-mail.
 */
class AppException(val exception: String?) {

    val special: Boolean
        get() = exception != null && exception == ErrorHelper.activateNotificationsError

    fun message() = exception

    fun isNotifyingEnabled() = exception?.contains(Application.getInstance().getString(R.string.error_cut_index)) == true
}
