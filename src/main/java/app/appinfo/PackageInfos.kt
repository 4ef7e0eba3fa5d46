/*
 * Each getter does its own package manager lookup, so reading both the name and the code queries
 * the package manager twice.
 */
package app.appinfo

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * Reads this app's own package information.
 */
object PackageInfos {

    /**
     * The package information of the app the context belongs to, or null when the package
     * manager does not know it.
     */
    fun getPackageInfo(context: Context): PackageInfo? = try {
        // Flags 0 ask only for the basic package information, which already holds the version
        // fields read below.
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /**
     * The version name, or "" when it is unknown.
     */
    fun getVersionName(context: Context): String = getPackageInfo(context)?.versionName ?: ""

    /**
     * The version code (with its major part on API 28+), or 0 when it is unknown.
     */
    fun getVersionCode(context: Context): Long =
        getPackageInfo(context)?.let { PackageInfoCompat.getLongVersionCode(it) } ?: 0L
}
