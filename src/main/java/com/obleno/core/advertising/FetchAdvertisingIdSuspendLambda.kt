/*
 * Resolves an advertising ID in fallback order (Play Services, then the Amazon secure settings,
 * then a stored random ID) and passes the result to updateSynchronizedCache. It then delivers the
 * result to the callback on the main dispatcher through SynchronizedCacheUpdateLambda. With no
 * application context, the defaults (empty ID, limit off, UNKNOWN) are cached and delivered.
 */
package com.obleno.core.advertising

import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.ad.core.AdvertisementSettings
import app.sdk.core.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAdvertisingIdSuspendLambda(
    private val callback: (String, Boolean, AdvertisementSettings.IfaType) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p: CoroutineScope) {
        // These defaults are reported unchanged when appContext is null.
        var advertisingId = ""
        var isLimitAdTrackingEnabled = false
        var ifaType: AdvertisementSettings.IfaType =
            AdvertisementSettings.IfaType.UNKNOWN

        val appContext = AppContextHolder.applicationContext
        if (appContext != null) {
            try {
                val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                isLimitAdTrackingEnabled =
                    advertisingIdInfo.isLimitAdTrackingEnabled
                // A null Play Services ID becomes empty, so the Amazon branch is skipped but the
                // random-ID fallback below still replaces it and sets RANDOM.
                advertisingId = advertisingIdInfo.id ?: ""
                ifaType = AdvertisementSettings.IfaType.GOOGLE_PLAY_SERVICES
            } catch (_: Exception) {
            }

            // Without a Play Services ID, try the Amazon device settings
            try {
                if (ifaType != AdvertisementSettings.IfaType.GOOGLE_PLAY_SERVICES) {
                    // A missing limit_ad_tracking setting throws SettingNotFoundException before
                    // the ID and type are assigned, leaving both at their earlier values.
                    isLimitAdTrackingEnabled =
                        Settings.Secure.getInt(
                            appContext.contentResolver, "limit_ad_tracking"
                        ) != 0
                    advertisingId = Settings.Secure.getString(
                        appContext.contentResolver, "advertising_id"
                    )
                    ifaType = AdvertisementSettings.IfaType.AMAZON_DEVICE
                }
            } catch (_: Settings.SettingNotFoundException) {
            }

            // Last resort: a locally stored random ID
            if (advertisingId.isEmpty()) {
                advertisingId =
                    AdvertisementSettings.localAdvertisingID
                ifaType = AdvertisementSettings.IfaType.RANDOM
            }
        }

        AdvertisementSettings.updateSynchronizedCache(
            advertisingId,
            isLimitAdTrackingEnabled,
            ifaType
        )

        // Copying into vals fixes the values captured for the main-thread callback.
        val finalId = advertisingId
        val finalLimit = isLimitAdTrackingEnabled
        val finalType = ifaType

        withContext(
            Dispatchers.Main,
            SynchronizedCacheUpdateLambda(callback, finalId, finalLimit, finalType)
        )
    }
}
