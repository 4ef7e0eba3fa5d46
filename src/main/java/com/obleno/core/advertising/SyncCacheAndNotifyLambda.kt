/*
 * Wraps an ID callback so each delivery goes first to updateSynchronizedCache and only then to the
 * wrapped callback, with the same three arguments.
 */
package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings

class SyncCacheAndNotifyLambda(
    private val callback: (String, Boolean, AdvertisementSettings.IfaType) -> Unit
) : (String, Boolean, AdvertisementSettings.IfaType) -> Unit {
    override fun invoke(id: String, isLimitedAdTracking: Boolean, ifaType: AdvertisementSettings.IfaType) {
        AdvertisementSettings.updateSynchronizedCache(id, isLimitedAdTracking, ifaType)
        callback.invoke(id, isLimitedAdTracking, ifaType)
    }
}
