/*
 * Mutable holder for an inline ad's parsed data, where only impressions and creatives are non-null
 * and start as empty lists, while xmlString satisfies XmlHolder.
 */
package ad.vast.model

/**
 * JvmOverloads gives Java callers constructors that omit trailing parameters, which then take
 * these defaults.
 */
data class InLine @JvmOverloads constructor(
    var errors: MutableList<String>? = null,
    var extensions: MutableList<VastExtension>? = null,
    var description: String? = null,
    var categories: MutableList<Category>? = null,
    var advertiser: Advertiser? = null,
    var pricing: Pricing? = null,
    var expires: Int? = null,
    var survey: Survey? = null,
    var viewableImpression: ViewableImpression? = null,
    var adVerifications: MutableList<Verification>? = null,
    var adSystem: AdSystem? = null,
    var impressions: MutableList<Impression> = mutableListOf(),
    var creatives: MutableList<Creative> = mutableListOf(),
    var adTitle: String? = null,
    var adServingId: String? = null,
    override var xmlString: String? = null
) : XmlHolder
