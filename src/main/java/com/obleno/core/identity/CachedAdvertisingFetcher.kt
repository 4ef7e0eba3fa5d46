/*
 * Wraps the suspending read of cached advertising settings. AdRequestCoroutine runs it in its own
 * async job.
 */
package com.obleno.core.identity

import com.ad.core.AdvertisementSettings

internal class CachedAdvertisingFetcher {
    suspend fun fetch(): AdvertisementSettings.Advertising =
        AdvertisementSettings.getCachedAdvertisingSuspendable()
}
