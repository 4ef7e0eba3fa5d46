package com.renvolia.framework.adverts.id

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Get the Google Play Services Advertising ID
 */
fun Context.getGoogleAdvertisingId(callback: (String) -> Unit) {
    getAdvertisingId(this, callback)
}

/**
 * Get the Google Play Services Advertising ID
 */
fun getAdvertisingId(context: Context, callback: (String) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        var id = ""
        // The lookup runs on the IO dispatcher so it never blocks the main thread; the result is
        // assigned back before the callback runs on Main.
        withContext(Dispatchers.IO) {
            try {
                id = AdvertisingIdClient.getAdvertisingIdInfo(context)?.id ?: ""
            } catch (e: Exception) {
                // Any failure is logged and swallowed, so the callback still fires with an empty
                // string rather than never being called.
                Logger.w(e, e, "Error obtain advertising id")
            }
        }
        // Always invoked on the main thread, with an empty string when no ID is available.
        callback(id)
    }
}

/**
 * Get the Google Play Services Advertising Info
 */
fun Context.getGoogleAdvertisingInfo(callback: (AdvertisingIdClient.Info?) -> Unit) {
    getAdvertisingInfo(this, callback)
}

/**
 * Get the Google Play Services Advertising Info
 */
fun getAdvertisingInfo(context: Context, callback: (AdvertisingIdClient.Info?) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        var info: AdvertisingIdClient.Info? = null
        withContext(Dispatchers.IO) {
            try {
                info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                Logger.w(e, e, "Error obtain advertising info")
            }
        }
        // Null here means either the reader returned null or the lookup threw.
        callback(info)
    }
}

/**
 * Determine if Google Play Services Ad Tacking is limited
 */
fun Context.isGoogleAdTackingLimited(callback: (Boolean) -> Unit) {
    isAdTackingLimited(this, callback)
}

/**
 * Determine if Google Play Services Ad Tacking is limited
 */
fun isAdTackingLimited(context: Context, callback: (Boolean) -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        var value = false
        withContext(Dispatchers.IO) {
            try {
                value = AdvertisingIdClient.getAdvertisingIdInfo(context)?.isLimitAdTrackingEnabled
                    ?: false
            } catch (e: Exception) {
                Logger.w(e, e, "Error determine if ad tracking is limited")
            }
        }
        // Defaults to false when the info is null or the lookup fails, so failure reads as
        // tracking not limited.
        callback(value)
    }
}
