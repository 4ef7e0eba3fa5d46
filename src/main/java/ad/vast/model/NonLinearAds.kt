/*
 * Groups NonLinear entries with tracking events, each list nullable and defaulting to null.
 */
package ad.vast.model

import com.ad.core.adFetcher.model.Tracking

data class NonLinearAds @JvmOverloads constructor(
    var nonLinearList: MutableList<NonLinear>? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    override var xmlString: String? = null
) : XmlHolder
