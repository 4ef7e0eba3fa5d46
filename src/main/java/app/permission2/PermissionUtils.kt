package app.permission2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * @return true if android.permission.BLUETOOTH exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.bluetoothPermissionExistsInManifest(): Boolean {

    // The ...ExistsInManifest functions report whether the permission is declared. Use the
    // has...Permission functions for grant state. A permission can be declared and still not
    // granted.
    return permissionExistsInManifest(this, Manifest.permission.BLUETOOTH)

}

/**
 * @return true if android.permission.READ_EXTERNAL_STORAGE exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.readExtAudioPermissionExistsInManifest(): Boolean {

    return permissionExistsInManifest(this, Manifest.permission.READ_EXTERNAL_STORAGE)

}

/**
 * @return true if android.permission.WRITE_EXTERNAL_STORAGE exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.writeExtStoragePermissionExistsInManifest(): Boolean {

    return permissionExistsInManifest(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

}

/**
 * @return true if android.permission.RECORD_AUDIO exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.recordAudioPermissionExistsInManifest(): Boolean {

    return permissionExistsInManifest(this, Manifest.permission.RECORD_AUDIO)

}

/**
 * @return true if android.permission.ACCESS_FINE_LOCATION exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.fineLocationPermissionExistsInManifest(): Boolean {

    return permissionExistsInManifest(this, Manifest.permission.ACCESS_FINE_LOCATION)

}

/**
 * @return true if android.permission.ACCESS_COARSE_LOCATION exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.coarseLocationPermissionExistsInManifest(): Boolean {

    return permissionExistsInManifest(this, Manifest.permission.ACCESS_COARSE_LOCATION)

}

/**
 * @return true if android.permission.ACCESS_BACKGROUND_LOCATION exists in the app AndroidManifest.xml
 * @receiver Context
 */
fun Context.backgroundLocationPermissionExistsInManifest(): Boolean {

    return permissionExistsInManifest(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

}

/**
 * Checks the runtime grant state only. Any result other than PERMISSION_GRANTED, including a
 * denial, returns false.
 */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/**
 * @return true if android.permission.BLUETOOTH has been granted
 * @receiver Context
 */
fun Context.hasBluetoothPermission(): Boolean = hasPermission(this, Manifest.permission.BLUETOOTH)

/**
 * @receiver Context
 * @return true if android.permission.READ_EXTERNAL_STORAGE has been granted
 */
fun Context.hasReadExtAudioPermission(): Boolean =
    hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)

/**
 * @return true if android.permission.WRITE_EXTERNAL_STORAGE has been granted
 * @receiver Context
 */
fun Context.hasWriteExtStoragePermission(): Boolean =
    hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * @return true if android.permission.RECORD_AUDIO has been granted
 * @receiver Context
 */
fun Context.hasRecordAudioPermission(): Boolean =
    hasPermission(this, Manifest.permission.RECORD_AUDIO)

/**
 * @return true if android.permission.ACCESS_FINE_LOCATION has been granted
 * @receiver Context
 */
fun Context.hasFineLocationPermission(): Boolean =
    hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)

/**
 * @return true if android.permission.ACCESS_COARSE_LOCATION has been granted
 * @receiver Context
 */
fun Context.hasCoarseLocationPermission(): Boolean =
    hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)

/**
 * @return true if android.permission.ACCESS_BACKGROUND_LOCATION has been granted
 * @receiver Context
 */
fun Context.hasBackgroundLocationPermission(): Boolean =
    hasPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

/**
 * @return true if android.permission.FOREGROUND_SERVICE_LOCATION has been granted
 * @receiver Context
 */
fun Context.hasForegroundServiceLocationPermission(): Boolean =
    hasPermission(this, Manifest.permission.FOREGROUND_SERVICE_LOCATION)

/**
 * @param context the context whose package is inspected
 * @param permission the android.permission to look for in the manifest
 * @return true if the permission exists in the AndroidManifest.xml
 */
fun permissionExistsInManifest(context: Context, permission: String): Boolean {

    // Only the manifest declaration is checked here, not whether the user has granted the
    // permission.
    val pm = context.packageManager
    return try {
        // GET_PERMISSIONS is needed; without it requestedPermissions is not filled in.
        val pi = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
        // This is null when the manifest requests no permissions, so that case returns false.
        val permissions: Array<String>? = pi.requestedPermissions
        permissions?.contains(permission) ?: false
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        false
    }

}
