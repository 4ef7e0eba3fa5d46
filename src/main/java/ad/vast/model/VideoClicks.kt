/*
 * Mutable record: both lists default to null rather than empty, so callers must check before
 * iterating.
 */
package ad.vast.model

data class VideoClicks @JvmOverloads constructor(
    var clickThrough: ClickThrough? = null,
    var clickTrackingList: MutableList<ClickTracking>? = null,
    var customClicks: MutableList<CustomClick>? = null,
    override var xmlString: String? = null
) : XmlHolder
