package ad.vast.model

import com.ad.core.adFetcher.model.Tracking
import java.math.BigDecimal

/**
 * One Companion of a CompanionAds element: a display ad shown beside the linear ad, given as
 * static, iframe or HTML resources.
 */
data class Companion @JvmOverloads constructor(
    var id: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var assetWidth: Int? = null,
    var assetHeight: Int? = null,
    var expandedWidth: Int? = null,
    var expandedHeight: Int? = null,
    var apiFramework: String? = null,
    var adSlotId: String? = null,
    var pxRatio: BigDecimal? = null,
    var renderingMode: String? = null,
    var staticResources: MutableList<StaticResource>? = null,
    var iFrameResources: MutableList<String>? = null,
    var htmlResources: MutableList<String>? = null,
    var adParameters: AdParameters? = null,
    var altText: String? = null,
    var companionClickThrough: String? = null,
    var companionClickTracking: MutableList<ClickTracking>? = null,
    var trackingEvents: MutableList<Tracking>? = null,
    override var xmlString: String? = null
) : XmlHolder
