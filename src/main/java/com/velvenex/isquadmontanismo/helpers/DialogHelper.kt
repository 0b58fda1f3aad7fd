package com.velvenex.isquadmontanismo.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.airbnb.lottie.LottieAnimationView
import com.velvenex.isquadmontanismo.R

/**
 * The app's alerts: one button, two buttons, three buttons, and the loading dialog. Reached as
 * DialogHelper.getInstance() or DialogHelper.instance (the same object).
 *
 * Titles and messages are a string resource id (Int) or a text; a null one is left out. The
 * alerts are closed only through their buttons, and each button runs its action after closing
 * the alert.
 */
class DialogHelper private constructor() {

    companion object {
        @JvmField
        val instance = DialogHelper()

        @JvmStatic
        fun getInstance(): DialogHelper = instance
    }

    private var loadingDialog: AlertDialog? = null
    private var loadingContext: Context? = null

    /**
     * buttonText defaults to R.string.ok, also when it is 0 (what some callers pass for none).
     * onAccept is the other name some callers give okAction; whichever is given runs when the
     * button is pressed.
     */
    fun showOKAlert(
        context: Context,
        title: Any?,
        message: Any?,
        icon: Int? = null,
        buttonText: Int? = null,
        okAction: (() -> Unit)? = null,
        onAccept: (() -> Unit)? = null
    ) {
        builder(context, title, message, icon)
            .setPositiveButton(buttonText?.takeIf { it != 0 } ?: R.string.ok) { _, _ ->
                okAction?.invoke()
                onAccept?.invoke()
            }
            .show()
    }

    fun showTwoButtonsAlert(
        context: Context,
        title: Any?,
        message: Any?,
        icon: Int,
        okText: Int,
        okAction: (() -> Unit)?,
        cancelText: Int,
        cancelAction: (() -> Unit)? = null
    ) {
        builder(context, title, message, icon)
            .setPositiveButton(okText) { _, _ -> okAction?.invoke() }
            .setNegativeButton(cancelText) { _, _ -> cancelAction?.invoke() }
            .show()
    }

    /**
     * The first button is the positive one, the second the neutral one and the third (usually
     * cancel) the negative one.
     */
    fun showThreeButtonsAlert(
        context: Context,
        title: Any?,
        message: Any?,
        icon: Int,
        firstText: Int,
        firstAction: (() -> Unit)?,
        secondText: Int,
        secondAction: (() -> Unit)?,
        thirdText: Int,
        thirdAction: (() -> Unit)? = null
    ) {
        builder(context, title, message, icon)
            .setPositiveButton(firstText) { _, _ -> firstAction?.invoke() }
            .setNeutralButton(secondText) { _, _ -> secondAction?.invoke() }
            .setNegativeButton(thirdText) { _, _ -> thirdAction?.invoke() }
            .show()
    }

    /**
     * Shows the loading dialog (show = true) or closes it (show = false). Only one is shown at a
     * time: showing again while it is up keeps it. showLoader is the other name some callers give
     * show; the dialog is shown only when neither is false. message (resource id or text) is
     * shown under the animation when it is not empty.
     */
    fun showLoadingAlert(context: Context, message: Any? = null, show: Boolean = true, showLoader: Boolean = true) {
        if (show && showLoader) {
            if (loadingDialog?.isShowing == true && loadingContext === context) {
                return
            }
            // A dialog left from another screen is closed before this one is shown.
            closeLoading()
            if ((context as? Activity)?.isFinishing == true) {
                return
            }
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            view.findViewById<LottieAnimationView>(R.id.lottieAnimationView).playAnimation()
            val builder = AlertDialog.Builder(context)
                .setView(view)
                .setCancelable(false)
            val text = text(context, message)?.takeIf { it.isNotEmpty() }
            text?.let { builder.setMessage(it) }
            loadingContext = context
            loadingDialog = builder.create().also {
                if (text == null) {
                    it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                it.show()
            }
        } else {
            closeLoading()
        }
    }

    private fun closeLoading() {
        loadingDialog?.let {
            // The window of a screen that has already gone can no longer be removed.
            try {
                if (it.isShowing) {
                    it.dismiss()
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        loadingDialog = null
        loadingContext = null
    }

    private fun builder(context: Context, title: Any?, message: Any?, icon: Int?): AlertDialog.Builder {
        val builder = AlertDialog.Builder(context).setCancelable(false)
        text(context, title)?.let { builder.setTitle(it) }
        text(context, message)?.let { builder.setMessage(it) }
        if (icon != null && icon != 0) {
            builder.setIcon(icon)
        }
        return builder
    }

    private fun text(context: Context, value: Any?): CharSequence? = when (value) {
        is Int -> context.getString(value)
        is CharSequence -> value
        null -> null
        else -> value.toString()
    }
}
