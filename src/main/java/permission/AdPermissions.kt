/*
 * Reports the app's permission state as a fixed-position string with one character for each of the
 * fourteen entries in permissionNames. '1' means granted or present, '0' denied or absent, 'N'
 * denied by the host app or an unknown microphone service status, and 'C' undetermined. Every
 * position stays 'C' when there is no application context, when reading package info throws, or
 * when the manifest requests no permissions.
 */
package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.GET_PERMISSIONS
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import app.sdk.core.AppContextHolder
import com.obleno.common.Utils
import app.util3.getPackageInfoCompat
import app.support.PermissionChecker
import java.util.Locale

internal object AdPermissions {

  // Permissions whose status is reported, one character per entry
  internal val permissionNames: List<String> =
    listOf(
      // android.permission.LOCATION
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION,
      // android.permission.STORAGE
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO,
      // empty entries are always reported as '1'
      "",
      // android.permission.CALENDAR
      Manifest.permission.WRITE_CALENDAR,
      // android.permission.CONTACTS
      Manifest.permission.WRITE_CONTACTS,
      // misc
      Manifest.permission.CAMERA,
      Manifest.permission.CALL_PHONE,
      Manifest.permission.READ_PHONE_STATE,
      // Activity recognition section
      // android.permission.ACTIVITY_RECOGNITION
      "",
      if (VERSION.SDK_INT < VERSION_CODES.Q) {
        "com.google.android.gms.permission.ACTIVITY_RECOGNITION"
      } else {
        // Below Android Q, this position checks a Play services permission string instead, so it
        // reports whichever form applies to the running version.
        Manifest.permission.ACTIVITY_RECOGNITION
      },

      // foreground service section
      "com.obleno.foreground.service",
      "com.obleno.foreground.service.microphone"
    )

  fun getOblenoPermissionsString(): String {
    val result = CharArray(permissionNames.size) { 'C'  }
    AppContextHolder.applicationContext?.let { context ->
      try {
        val packageInfo = context.packageManager.getPackageInfoCompat(context.packageName, GET_PERMISSIONS)
        packageInfo.requestedPermissions?.let {
          for (i in permissionNames.indices) {
            result[i] = permissionStatus(context, packageInfo, permissionNames[i])
          }
        }

      } catch (e: Exception) {
        // entries not resolved yet stay 'C'
      }
    }
    return String(result)
  }

  private fun permissionStatus(context: Context, packageInfo: PackageInfo, permission: String): Char {
    return when(permission) {
      "" -> '1'
      "com.obleno.foreground.service" -> {
        if (Utils.hasAForegroundService(context)) '1' else '0'
      }
      "com.obleno.foreground.service.microphone" -> {
        // A null answer from the microphone foreground service check becomes 'N' rather than 'C'.
        when (Utils.hasAForegroundServiceOfTypeMicrophone(context)) {
          true -> '1'
          false -> '0'
          null -> 'N'
        }
      }
      else -> {
        // A name is checked only if some requested manifest permission contains it, compared
        // case-insensitively in the root locale, and only then is a runtime check made. A name not
        // found in the manifest gives 'C', so CAMERA absent from the manifest reports 'C', not
        // '0'.
        for (manifestPermission in packageInfo.requestedPermissions ?: emptyArray()) {
          if (manifestPermission.lowercase(Locale.ROOT).contains(permission.lowercase(Locale.ROOT))) {
            return when (PermissionChecker.checkSelfPermission(context, permission)) {
              PERMISSION_GRANTED -> '1'
              PERMISSION_DENIED -> '0'
              PermissionChecker.DENIED_BY_HOST_APP -> 'N'
              else -> 'C'
            }
          }
        }
        'C'
      }
    }
  }

}
