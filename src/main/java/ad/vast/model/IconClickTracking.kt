package ad.vast.model

/*
 Elements wrapped in IconClicks
 */

data class IconClickTracking(
    var value: String? = "",
    var id: String? = "",
    override var xmlString: String? = null
) : XmlHolder
