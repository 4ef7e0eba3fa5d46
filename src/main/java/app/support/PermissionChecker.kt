/*
 * Lets the host app disallow permissions for the SDK, layered over Android's own checks. Every
 * listed permission starts allowed. setPermissionStatus changes only listed ones, logs an
 * analytics event, and for fine location also updates Api31Helper. Both check methods return
 * DENIED_BY_HOST_APP when a permission is disallowed or unlisted, else the platform result, which
 * isGranted compares to PERMISSION_GRANTED.
 */
package app.support

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.obleno.common.analytics.AnalyticsCollector
import com.obleno.common.analytics.AnalyticsEvent
import app.sdk.core.AppContextHolder
import app.helper.Api31Helper

object PermissionChecker {

    /**
     * Differs from PERMISSION_GRANTED, so isGranted is false for it.
     */
    const val DENIED_BY_HOST_APP = 10001

    /**
     * Mutable and public, but the status map copies it only at init and in reinit, so later
     * additions stay unknown until reinit runs.
     */
    val permissions = mutableListOf(
        Manifest.permission.INTERNET,
        Manifest.permission.VIBRATE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CALL_PHONE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.ACCESS_WIFI_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
        } else {
            // Below Android Q, the Play services activity-recognition permission string is listed
            // instead of the platform one.
            Manifest.permission.ACTIVITY_RECOGNITION
        },
        Manifest.permission.WRITE_CONTACTS,
        Manifest.permission.WRITE_CALENDAR,
        Manifest.permission.CAMERA,
        Manifest.permission.POST_NOTIFICATIONS,
        "android.permission.ACCESS_ADSERVICES_TOPICS",
        "com.google.android.gms.permission.AD_ID"
    ).apply {
        // From Android S, Bluetooth is split into scan and connect permissions; earlier versions
        // use the single legacy one.
        val bluetoothPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.BLUETOOTH)
        }

        addAll(bluetoothPermissions)
    }

    private val permissionStatuses = mutableMapOf<String, Boolean>().apply {
        putAll(permissions.associateWith { true })
    }

    fun checkCallingOrSelfPermission(context: Context, permission: String): Int {
        return if (getPermissionStatus(permission)) {
            context.checkCallingOrSelfPermission(permission)
        } else {
            DENIED_BY_HOST_APP
        }
    }

    fun checkSelfPermission(context: Context, permission: String): Int {
        return if (getPermissionStatus(permission)) {
            ContextCompat.checkSelfPermission(context, permission)
        } else {
            DENIED_BY_HOST_APP
        }
    }

    fun getPermissionStatus(permission: String): Boolean {
        // An unlisted permission yields false, so the checks deny it even if the system has
        // granted it.
        return permissionStatuses[permission] ?: false
    }

    fun Int.isGranted() = (this == PackageManager.PERMISSION_GRANTED)

    /**
     * Rebuilds from the current list with every entry allowed, discarding all host overrides.
     */
    internal fun reinit() {
        permissionStatuses.clear()
        permissionStatuses.putAll(permissions.associateWith { true })
    }

    fun setPermissionStatus(permission: String, value: Boolean) {
        // Unlisted permissions are ignored without logging.
        if (permissionStatuses[permission] != null) {
            val analytics = AppContextHolder.analytics

            // Logged on every call, even when the value is unchanged; skipped when no analytics
            // instance is set.
            analytics?.log(
                AnalyticsEvent(
                    "permission-set",
                    "INTEGRATION",
                    AnalyticsCollector.Level.INFO,
                    mapOf(
                        "permissionName" to permission,
                        "permissionValue" to value
                    )
                )
            )

            permissionStatuses[permission] = value

            // Only fine location is passed on; coarse location changes only the map.
            if (permission == Manifest.permission.ACCESS_FINE_LOCATION) {
                Api31Helper.setLocationEnabled(value)
            }
        }
    }
}
