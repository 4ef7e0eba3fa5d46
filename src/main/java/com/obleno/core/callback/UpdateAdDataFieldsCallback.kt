/*
 * Passes parsed VAST ad parameters and the inline ad, either of which may be null, to the manager.
 * The manager uses them to update the fields of the ad item bound at construction.
 */
package com.obleno.core.callback

import podcast.ad.AdBreakItem
import app.podcast.OblenoPodcastManager
import ad.vast.model.AdParameters
import ad.vast.model.InLine as InlineAd

class UpdateAdDataFieldsCallback(
    val manager: OblenoPodcastManager,
    val adData: AdBreakItem
) : (AdParameters?, InlineAd?) -> Unit {

    override fun invoke(adParameters: AdParameters?, inLineAd: InlineAd?) {
        manager.updateAdDataFields(adData, adParameters, inLineAd)
    }
}
