/*
 * Starts a permission request for the given activity from an AIMPermissionRequest.
 */
package app.permission

import android.app.Activity

interface PermissionRequester {
    fun requestPermission(activity: Activity, request: AIMPermissionRequest)
}
