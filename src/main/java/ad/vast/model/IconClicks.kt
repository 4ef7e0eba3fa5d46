/*
 * Holds a click-through string, a nullable list of IconClickTracking entries, and XmlHolder's
 * xmlString.
 */
package ad.vast.model

data class IconClicks (
    var iconClickThrough: String? = null,
    var iconClickTrackingList: MutableList<IconClickTracking>? = null,
    override var xmlString: String? = null
): XmlHolder
