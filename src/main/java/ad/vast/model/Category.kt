package ad.vast.model

/**
 * A classification of the inventory on which the ad is being served where
 * inventory refers to the page, site, section of a site, etc. depending on how
 * the ad server is implemented.
 */
data class Category @JvmOverloads constructor(

    var value: String? = null,

    /**
     * This identifies the classification authority that the Category element
     * belongs to.
     */
    var authority: String? = null,

    override var xmlString: String? = null

) : XmlHolder
