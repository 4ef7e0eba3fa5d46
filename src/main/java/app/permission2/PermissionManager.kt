/*
 * Requests Android runtime permissions for a PermissionRequest and reports the outcome through the
 * request's callback. requestPermission registers this object for activity lifecycle callbacks,
 * then either reports true at once when everything is granted, or stores the request in
 * pendingRequest and asks the system. The system's answer arrives in onRequestPermissionsResult,
 * which reads pendingRequest and reports false on the first denied permission. That denial may
 * first show a rationale dialog, whose positive button calls requestPermission again. Only one
 * pending request is held at a time, so a newer request replaces an unanswered one.
 */
package app.permission2

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.core.ResStrings
import app.lifecycle2.ActivityLifecycleCallback
import app.permission.PermissionCallback
import app.permission.AIMPermissionsRationalText as PermissionRationalText
import app.permission.AIMPermissionRequest as PermissionRequest
import app.permission.PermissionRequester
import logging.i

object PermissionManager : PermissionRequester, ActivityLifecycleCallback {
    private var rationaleDialogStyle: Int =
        android.R.style.Theme_DeviceDefault_Light_Dialog_Alert

    private var pendingRequest: PermissionRequest? = null

    private fun hasAllPermissions(context: Context, permissions: List<String>): Boolean {
        // Every permission must be granted for a true result, and an empty list yields true, so a
        // request with no permissions completes as granted.
        return permissions.fold(true) { acc, e ->
            acc && ContextCompat.checkSelfPermission(context, e) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun showPermissionRationale(
        activity: Activity,
        permissionRational: PermissionRationalText,
        callback: PermissionCallback?,
        permissionRequest: PermissionRequest
    ) {

        i("showPermissionRationale $permissionRequest")

        val builder =
            AlertDialog.Builder(ContextThemeWrapper(activity, rationaleDialogStyle))

        builder.setTitle(ResStrings.app_name)
        // The dialog cannot be dismissed without a button, so the user either asks again or gets a
        // false completion.
        builder.setCancelable(false)
        builder.setMessage(permissionRational.permissionRational)
        builder.setPositiveButton(permissionRational.permissionRationalPositiveText)
        { d, _ ->

            requestPermission(activity, permissionRequest)
            d.dismiss()
        }

        builder.setNegativeButton(permissionRational.permissionRationalNegativeText)
        { d, _ ->

            callback?.onPermissionRequestComplete(isGranted = false)
            d.dismiss()
        }

        val dialog = builder.create()
        dialog.show()

    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {

        i("onRequestPermissionsResult permissions :- ${permissions.joinToString(",")} results :- ${grantResults.joinToString(",")}")


        // Results are checked in order and the method returns at the first denial. For example,
        // [GRANTED, DENIED] triggers handling at index 1, using permissions[1].
        for ((n, result) in grantResults.withIndex()) {
            pendingRequest?.also { permission ->
                if (result != PackageManager.PERMISSION_GRANTED) {

                    permission.permissionsRational?.also {

                        // The rationale dialog is shown only when the system says a rationale
                        // should be shown; otherwise the denial is reported straight away.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[n]!!)) {

                            showPermissionRationale(
                                activity,
                                it,
                                permission.callback,
                                permission
                            )

                        } else {

                            permission.callback?.onPermissionRequestComplete(isGranted = false)

                        }

                    } ?: run {

                        permission.callback?.onPermissionRequestComplete(isGranted = false)

                    }

                    return

                }
            }
        }

        // This is reached when no grant result was denied. Empty results mean the dialog was
        // interrupted, so the request is reported as not granted.
        pendingRequest?.also {
            it.callback?.onPermissionRequestComplete(isGranted = grantResults.isNotEmpty())
        }

    }

    override fun requestPermission(activity: Activity, permissionRequest: PermissionRequest) {

        i("requestPermission $permissionRequest")

        // Registration happens on every call, including a re-request from the rationale dialog's
        // positive button.
        permissionRequest.appLifecycleManager.addActivityLifeCycleCallback(this)

        if (!hasAllPermissions(activity, permissionRequest.permissions)) {

            // This is stored before the system request, so onRequestPermissionsResult can find the
            // callback.
            pendingRequest = permissionRequest
            // 789 is the request code used for every permission request
            ActivityCompat.requestPermissions(
                activity,
                permissionRequest.permissions.toTypedArray(),
                789
            )

        } else {
            permissionRequest.callback?.onPermissionRequestComplete(isGranted = true)
        }

    }

    /**
     * This only affects rationale dialogs built after the call.
     */
    fun setRationaleDialogStyle(style: Int) {
        rationaleDialogStyle = style
    }
}
