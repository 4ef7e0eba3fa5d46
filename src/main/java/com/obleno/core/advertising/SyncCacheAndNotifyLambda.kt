package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings

class SyncCacheAndNotifyLambda(
    private val callback: (String, Boolean, AdvertisementSettings.IfaType) -> Unit
) : (String, Boolean, AdvertisementSettings.IfaType) -> Unit {
    /**
     * The cache is updated before the callback runs, and both run on the calling thread.
     */
    override fun invoke(var1: String, var2: Boolean, var3: AdvertisementSettings.IfaType) {
        AdvertisementSettings.updateSynchronizedCache(var1, var2, var3)
        callback.invoke(var1, var2, var3)
    }
}
