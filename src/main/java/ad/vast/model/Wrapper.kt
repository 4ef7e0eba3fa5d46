/*
 * Mutable record of a tag URI, nullable lists of nested model objects and three nullable Boolean
 * flags; @JvmOverloads gives Java callers overloads that omit trailing defaults.
 */
package ad.vast.model

/**
 * The flags default to true, false and null; null lists stay distinct from empty ones.
 */
data class Wrapper @JvmOverloads constructor(
    var adSystem: AdSystem? = null,
    var pricing: Pricing? = null,
    var viewableImpression:  ViewableImpression? = null,
    var vastAdTagUri: String = "",
    var impressions: MutableList<Impression>? = null,
    var errors: MutableList<String>? = null,
    var adVerifications: MutableList<Verification>? = null,
    var creatives: MutableList<Creative>? = null,
    var extensions: MutableList<VastExtension>? = null,
    var blockedAdCategories:  MutableList<BlockedAdCategories>? = null,
    var followAdditionalWrappers: Boolean? = true,
    var allowMultipleAds: Boolean? = false,
    var fallbackOnNoAd: Boolean? = null,
    override var xmlString: String? = null,
): XmlHolder
