/*
 * Lets the host app veto permissions the SDK would otherwise use. A shared map of known permission
 * names, all true by default, gates the platform permission checks. setPermissionStatus changes
 * only names already in the map and logs an analytics event each time; unknown names are ignored.
 * When the map says no, the check methods return DENIED_BY_HOST_APP instead of asking the
 * platform. reinit() restores every default to true.
 */
package com.ad.core.utils.common

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

import androidx.core.content.ContextCompat

import app.sdk.core.AppContextHolder as AdSDK
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent

object PermissionUtils {
    /**
     * Below Android Q, activity recognition uses the Play services permission name rather than the
     * platform constant. The choice is made once, when the object is initialised.
     */
    private val activityRecognitionPermission: String =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        else Manifest.permission.ACTIVITY_RECOGNITION

    @SuppressLint("InlinedApi")
    private val defaultPermissions = listOf(
        Manifest.permission.INTERNET,
        Manifest.permission.VIBRATE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH,
        activityRecognitionPermission,
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.CAMERA,
    )

    internal var permissionsMap = defaultPermissions.associate { it to true }.toMutableMap()

    /**
     * Differs from PackageManager's PERMISSION_GRANTED (0) and PERMISSION_DENIED (-1), so callers
     * can tell a host-app veto from a real platform denial.
     */
    const val DENIED_BY_HOST_APP = 10001
    val permissionList: List<String> get() = defaultPermissions

    fun setPermissionStatus(permission: String, value: Boolean) {
        // Names outside defaultPermissions can never be added this way, and no analytics event is
        // sent for them.
        if (permissionsMap[permission] != null) {
            AdSDK.analytics?.log(AnalyticsEvent(
                "permission-set",
                "INTEGRATION",
                AnalyticsCollector.Level.INFO,
                mutableMapOf(
                    "permissionName" to permission,
                    "permissionValue" to value
                )
            ))
            permissionsMap[permission] = value
        }
    }

    fun getPermissionStatus(permission: String): Boolean {
        // Names not in the map count as denied, so both check methods return DENIED_BY_HOST_APP
        // for any permission outside the list.
        return permissionsMap[permission] ?: false
    }

    internal fun reinit() {
        permissionsMap.clear()
        permissionsMap.putAll(defaultPermissions.associate { it to true })
    }

    fun checkCallingOrSelfPermission(context: Context, permission: String): Int {
        return if (getPermissionStatus(permission)) {
            context.checkCallingOrSelfPermission(permission)
        } else DENIED_BY_HOST_APP
    }

    fun checkSelfPermission(context: Context, permission: String): Int {
        return if (getPermissionStatus(permission)) {
            ContextCompat.checkSelfPermission(context,permission)
        } else DENIED_BY_HOST_APP
    }
}
