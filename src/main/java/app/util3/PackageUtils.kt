/*
 * Gives PackageManager and Geocoder calls one signature across Android versions. On API 33
 * (Tiramisu) and above, the flag-object or listener APIs are used; below that, the deprecated ones
 * are. The Geocoder lookup comes in a callback form and in a suspending form built on top of it.
 */
package app.util3

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import app.location.GeocodeListenerAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Suppress("DEPRECATION")
fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getApplicationInfo(packageName, PackageManager.ApplicationInfoFlags.of(flags.toLong()))
    } else {
        getApplicationInfo(packageName, flags)
    }

/**
 * Suspends until the callback form delivers its list, then resumes the coroutine with that list.
 */
suspend fun Geocoder.getFromLocationCompat(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
    suspendCoroutine { continuation -> getFromLocationCompatAsync(latitude, longitude, maxResults, continuation::resume) }

fun Geocoder.getFromLocationCompatAsync(latitude: Double, longitude: Double, maxResults: Int, onResult: (List<Address>) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getFromLocation(latitude, longitude, maxResults, GeocodeListenerAdapter(onResult))
    } else {
        // The older blocking call may return null; this is turned into an empty list, so onResult
        // receives a list on this path.
        @Suppress("DEPRECATION")
        onResult(getFromLocation(latitude, longitude, maxResults) ?: emptyList())
    }
}

@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(
    packageName: String,
    flags: Int = 0
): PackageInfo =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        getPackageInfo(packageName, flags)
    }
