/*
 * Shows an error dialog through DialogHelper, picking its buttons from the exception. A special
 * exception offers a button that broadcasts a jump to Settings. A notifiable one adds a third
 * button that broadcasts the error text. Otherwise a one- or two-button alert appears, depending
 * on whether cancelText is null. The exception's message replaces auxText when there is one.
 */
package com.velvenex.isquadmontanismo.helpers

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R
import com.velvenex.isquadmontanismo.modules.main.FragmentType

class ErrorManagementHelper {

    /**
     * Devuelve una instancia de la clase para poder ser llamada
     */
    companion object {
        private var mInstance = ErrorManagementHelper()

        @Synchronized
        fun getInstance(): ErrorManagementHelper {
            return mInstance
        }
    }

    /**
     * Método que prepara todo para mostrar un diálogo, inicalizando todos los parámetros para no complicarlo
     */
    fun manageError(
        activity: Activity,
        exception: AppException?,
        title: Any? = R.string.ups,
        auxText: Any,
        icon: Int = R.drawable.ic_warning_circle,
        retryText: Int = R.string.retry,
        retry: (() -> Unit),
        cancelText: Int? = R.string.cancel,
        cancel: (() -> Unit),
    ) {
        // This check runs first, so a special exception wins over notifying; a null exception goes
        // straight to the generic alert.
        if (exception?.special == true) {

            DialogHelper.getInstance().showTwoButtonsAlert(activity, title, exception.message(), icon, R.string.to_app_settings, {
                // The local broadcast asks a listening receiver to open the Settings fragment;
                // retry and cancel are never called on this path.
                val intent = Intent("jumpToSection")
                intent.putExtra("type", FragmentType.Settings)
                intent.putExtra("closeRightDrawer", true)
                intent.putExtra("showBack", true)
                LocalBroadcastManager.getInstance(activity)
                    .sendBroadcast(intent)
            }, R.string.cancel)
        } else if (exception?.isNotifyingEnabled() == true) {
            DialogHelper.getInstance().showThreeButtonsAlert(
                activity, title, exception.message(), icon,
                retryText, { retry() },
                R.string.notify_error, {
                    cancel()
                    // The message sent is the exception text cut before the first occurrence of
                    // the error_cut_index string: if that string were "##", "Timeout##trace" would
                    // become "Timeout".
                    val intent = Intent("notifyError")
                    intent.putExtra(
                        "message",
                        exception.message()!!
                            .substring(
                                0,
                                exception.message()!!
                                    .indexOf(activity.getString(R.string.error_cut_index))
                            )
                    )
                    LocalBroadcastManager.getInstance(activity)
                        .sendBroadcast(intent)
                },
                cancelText!!, { cancel() }
            )
        } else {
            (if (cancelText == null) {
                // A null cancelText picks the single-button alert, whose button runs retry.
                DialogHelper.getInstance()
                    .showOKAlert(activity, title, exception?.message() ?: auxText, icon, retryText, { retry() })
            } else {
                DialogHelper.getInstance()
                    .showTwoButtonsAlert(activity, title, exception?.message() ?: auxText, icon, retryText, { retry() }, cancelText, { cancel() })
            })
        }
    }
}
