package app.deviceid

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * Can return null when the setting is absent; callers must handle that.
 */
@SuppressLint("HardwareIds")
/**
 * Extension function of [Context] to get the Android ID
 *
 */
fun Context.getAndroidID(): String? =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
