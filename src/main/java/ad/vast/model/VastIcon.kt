/*
 * Mutable holder of icon data (tracking strings, resources, click data, size, position, timing and
 * xmlString), with every property nullable and defaulting to null.
 */
package ad.vast.model

import java.math.BigDecimal

data class VastIcon @JvmOverloads constructor(
        var iconViewTrackingList: MutableList<String>? = null,
        var staticResources: MutableList<StaticResource>? = null,
        var iFrameResources: MutableList<String>? = null,
        var htmlResources: MutableList<String>? = null,
        var iconClicks: IconClicks? = null,
        var program: String? = null,
        var width: Int? = null,
        var height: Int? = null,
        var xPosition: String? = null,
        var yPosition: String? = null,
        var duration: Double? = null,
        var offset: String? = null,
        var apiFramework: String? = null,
        var pxratio: BigDecimal? = null,
        override var xmlString: String? = null
) : XmlHolder
