package com.velvenex.isquadmontanismo.helpers

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.velvenex.isquadmontanismo.R

/**
 * Utility class for access to runtime permissions.
 */
object PermissionUtils {

    /**
     * The activity the dialog is attached to, or null once it is detached.
     */
    private val Fragment.lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * Both arrays are parallel, as in a permission result callback. Only the first matching entry
     * counts. Returns false when the permission is absent, including for empty arrays.
     */
    fun isPermissionGranted(grantPermissions: Array<out String>, grantResults: IntArray, permission: String): Boolean {
        for (i in grantPermissions.indices) {
            if (permission == grantPermissions[i]) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED
            }
        }
        return false
    }

    /*
     * Requests the given permission. If an additional rationale should be displayed, a
     * RationaleDialog is shown and the request is launched from it.
     */
    fun requestPermission(activity: AppCompatActivity, requestId: Int, permission: String, finishActivity: Boolean) {
        // The rationale dialog's OK button always requests ACCESS_FINE_LOCATION with requestId,
        // whatever permission was passed here.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            RationaleDialog.newInstance(requestId, finishActivity).show(activity.supportFragmentManager, "dialog")
        } else {
            // Permission has not been granted yet, request it.
            ActivityCompat.requestPermissions(activity, arrayOf(permission), requestId)
        }
    }

    /**
     * A dialog that displays a permission denied message.
     */
    class PermissionDeniedDialog : DialogFragment() {

        private var mFinishActivity = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Read from arguments so the flag survives the fragment being recreated. It defaults
            // to false when no arguments were set.
            mFinishActivity = arguments?.getBoolean(ARGUMENT_FINISH_ACTIVITY)?:false
            return AlertDialog.Builder(activity as Context)
                    .setMessage(R.string.location_permission_denied)
                    .setPositiveButton(android.R.string.ok, null)
                    .create()
        }

        /**
         * Runs on any dismissal. With the flag set, it shows a toast and sends a local
         * "backToRoot" broadcast. Nothing happens once the fragment is detached from its activity.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            if (mFinishActivity) {
                val context = activity
                if (context != null) {
                    Toast.makeText(context, R.string.permission_required_toast, Toast.LENGTH_LONG).show()
                    val intent = Intent("backToRoot")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
        }

        companion object {

            /**
             * Same key string as in RationaleDialog, but each class reads only its own arguments.
             */
            private const val ARGUMENT_FINISH_ACTIVITY = "finish"

            /**
             * Values travel in the arguments Bundle so the platform can restore them when it
             * recreates the fragment.
             */
            fun newInstance(finishActivity: Boolean): PermissionDeniedDialog {
                val arguments = Bundle()
                arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity)
                val dialog = PermissionDeniedDialog()
                dialog.arguments = arguments
                return dialog
            }
        }
    }

    /**
     * A dialog that explains the use of the location permission and requests the necessary
     * permission.
     */
    class RationaleDialog : DialogFragment() {

        private var mFinishActivity = false

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Falls back to -1 when arguments are missing, and that code is then used for the
            // permission request.
            val requestCode = arguments?.getInt(ARGUMENT_PERMISSION_REQUEST_CODE)?:-1
            mFinishActivity = arguments?.getBoolean(ARGUMENT_FINISH_ACTIVITY)?:false

            return AlertDialog.Builder(activity as Context)
                    .setMessage(R.string.permission_rationale_location)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        // After click on Ok, request the permission.
                        if (activity != null) {
                            // The result arrives in the activity's permission callback with
                            // requestCode. Clearing the flag below means a dismissal after OK
                            // never broadcasts.
                            ActivityCompat.requestPermissions(activity!!,
                                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                    requestCode)
                            // Do not finish the Activity while requesting permission.
                            mFinishActivity = false
                        }
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .create()
        }

        /**
         * Only cancel, back or an outside touch leaves the flag as newInstance set it, so only
         * those dismissals can trigger the broadcast.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            if (mFinishActivity) {
                val context = activity
                if (context != null) {
                    Toast.makeText(context, R.string.permission_required_toast, Toast.LENGTH_LONG).show()
                    val intent = Intent("backToRoot")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
        }

        companion object {

            private const val ARGUMENT_PERMISSION_REQUEST_CODE = "requestCode"

            private const val ARGUMENT_FINISH_ACTIVITY = "finish"

            /**
             * Creates a new instance of a dialog displaying the rationale for the use of the location
             * permission.
             *
             *
             * The permission is requested after clicking 'ok'.
             *
             * @param requestCode    The request code passed when requesting the permission.
             * @param finishActivity Whether the calling Activity should be finished if the dialog is
             * dismissed.
             */
            fun newInstance(requestCode: Int, finishActivity: Boolean): RationaleDialog {
                val arguments = Bundle()
                arguments.putInt(ARGUMENT_PERMISSION_REQUEST_CODE, requestCode)
                arguments.putBoolean(ARGUMENT_FINISH_ACTIVITY, finishActivity)
                val dialog = RationaleDialog()
                dialog.arguments = arguments
                return dialog
            }
        }
    }
}
