/*
 * Holds captured ID results and hands them to the callback when run as a coroutine block, as
 * FetchAdvertisingIdSuspendLambda does under withContext(Dispatchers.Main). The scope argument is
 * ignored.
 */
package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings
import kotlinx.coroutines.CoroutineScope

class SynchronizedCacheUpdateLambda(
    private val callback: (String, Boolean, AdvertisementSettings.IfaType) -> Unit,
    private val advertisingId: String,
    private val isLimitAdTrackingEnabled: Boolean,
    private val ifaType: AdvertisementSettings.IfaType
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        callback.invoke(advertisingId, isLimitAdTrackingEnabled, ifaType)
    }
}
