package location

import android.content.Context
import android.location.LocationManager
import android.telephony.TelephonyManager
import java.util.Locale

/**
 * Determine if a location provider is enabled
 */
fun isLocationProviderEnabled(context: Context, provider: String): Boolean {
    // The service lookup can return null, so a missing LocationManager reports the provider as
    // disabled.
    val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager?.isProviderEnabled(provider) ?: false
}
/**
 * Determine if a location provider exists on this device
 */
fun deviceHasLocationProvider(context: Context, provider: String): Boolean {
    // False both when the service is missing and when the device has no provider of this name.
    val locationManager: LocationManager? = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    return locationManager?.getProvider(provider) != null
}
/**
 * Determine if the gps location provider is enabled
 */
fun Context.isGPSLocationProviderEnabled(): Boolean {
    return isLocationProviderEnabled(this, LocationManager.GPS_PROVIDER)
}
/**
 * Determine if the device has a gps location provider
 */
fun Context.deviceHasGPSLocationProvider(): Boolean {
    return deviceHasLocationProvider(this, LocationManager.GPS_PROVIDER)
}
/**
 * Determine if the network location provider is enabled
 */
fun Context.isNetworkLocationProviderEnabled(): Boolean {
    return isLocationProviderEnabled(this, LocationManager.NETWORK_PROVIDER)
}
/**
 * Determine if the device has a network location provider
 */
fun Context.deviceHasNetworkLocationProvider(): Boolean {
    return deviceHasLocationProvider(this, LocationManager.NETWORK_PROVIDER)
}

fun Context.countryCode(): String {
    return getCountryCode(this)
}

/**
 * Priority order is SIM country, then network country, then the default locale's country.
 */
fun getCountryCode(context: Context): String {
    // The locale country is the fallback. It may be empty, and its letter case can differ from the
    // telephony values.
    var cc = Locale.getDefault().country
    // The cast is non-null, so this throws if the telephony service is unavailable.
    val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val simCountryIso = tm.simCountryIso
    // A length of exactly 2 rejects null and empty values. For example, a SIM value of "gb" is
    // used as is, while "" falls through to the network value.
    if (simCountryIso?.length == 2) { // SIM country code is available
        cc = simCountryIso
    } else {
        val networkCountryIso = tm.networkCountryIso
        // Used only when the SIM gave no usable code; otherwise the locale value stays.
        if (networkCountryIso?.length == 2) {
            cc = networkCountryIso
        }
    }
    return cc
}
