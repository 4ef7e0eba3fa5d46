/*
 * Bridges the three-argument ID callback to a coroutine by packing the values into an Advertising
 * object and resuming the waiting continuation successfully with it.
 */
package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings
import kotlin.coroutines.Continuation

class ResumeAdIdLambda(
    private val continuation: Continuation<AdvertisementSettings.Advertising>
) : (String, Boolean, AdvertisementSettings.IfaType) -> Unit {
    override fun invoke(ifa: String, limitTracking: Boolean, ifaType: AdvertisementSettings.IfaType) {
        continuation.resumeWith(Result.success(AdvertisementSettings.Advertising(ifa, limitTracking, ifaType)))
    }
}
