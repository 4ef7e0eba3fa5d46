/*
 * Adapts a two-argument callback to the three-argument ID callback shape by forwarding the ID and
 * limit flag and dropping the IFA type.
 */
package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings

class AdIdWrapperLambda(
    private val callback: (String, Boolean) -> Unit
) : (String, Boolean, AdvertisementSettings.IfaType) -> Unit {

    override fun invoke(
        id: String,
        isLimitedAdTracking: Boolean,
        ifaType: AdvertisementSettings.IfaType
    ) {
        callback.invoke(id, isLimitedAdTracking)
    }
}
