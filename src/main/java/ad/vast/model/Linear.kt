/*
 * Mutable record grouping a Linear element's fields, where every property is nullable and defaults
 * to null.
 */
package ad.vast.model

import com.ad.core.adFetcher.model.Tracking

data class Linear @JvmOverloads constructor(
    var skipoffset: String? = null,
    var duration: Double? = null,
    var mediaFiles: MediaFiles? = null,
    var adParameters: AdParameters? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    var videoClicks: VideoClicks? = null,
    var icons: MutableList<VastIcon>? = null,
    override var xmlString: String? = null,
) : XmlHolder
