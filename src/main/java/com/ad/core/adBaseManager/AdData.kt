/*
 * Describes one ad as read-only values, except adType and hasCompanion, which are vars and can be
 * reassigned. Most values are nullable, but allCompanions and creativeExtensions are non-null
 * lists.
 */
package com.ad.core.adBaseManager

import ad.vast.model.AdParameters
import ad.vast.model.Advertiser
import ad.vast.model.Companion
import ad.vast.model.CreativeExtension
import ad.vast.model.Pricing
import ad.vast.model.VastExtension
import com.ad.core.adFetcher.model.Ad

/**
 * What a manager tells about one of its ads: the values read from its VAST inline ad and the
 * media and companion chosen for playback.
 */
interface AdData {
    val id: String?
    val adFormat: AdFormat
    var adType: Ad.AdType
    val adParameters: AdParameters?
    val advertiser: Advertiser?
    val pricing: Pricing?
    val allCompanions: List<Companion>
    var hasCompanion: Boolean
    val creativeExtensions: List<CreativeExtension>
    /**
     * Unlike creativeExtensions, this list is nullable, so callers must handle both null and
     * empty.
     */
    val extensions: List<VastExtension>?
    val mediaUrlString: String?
    val duration: Double?
    val skipOffset: Double?
    val width: Int?
    val height: Int?
}
