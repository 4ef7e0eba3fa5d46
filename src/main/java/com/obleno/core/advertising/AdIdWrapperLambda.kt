package com.obleno.core.advertising

import com.ad.core.AdvertisementSettings

class AdIdWrapperLambda(
    private val callback: (String, Boolean) -> Unit
) : (String, Boolean, AdvertisementSettings.IfaType) -> Unit {

    /**
     * Drops the IFA type so a two-argument callback fits this shape.
     */
    override fun invoke(
        p1: String,
        p2: Boolean,
        p3: AdvertisementSettings.IfaType
    ) {
        callback.invoke(p1, p2)
    }
}
