/*
 * Mutable record whose properties are all nullable and start as null, so callers set only what
 * they have.
 */
package ad.vast.model

data class Creative @JvmOverloads constructor(
    var creativeId: String? = null,
    var adId: String? = null,
    var sequence: Int? = null,
    var apiFramework: String? = null,
    var universalAdId: UniversalAdId? = null,
    var creativeExtensions: MutableList<CreativeExtension>? = null,
    var linear: Linear? = null,
    var nonLinearAds: NonLinearAds? = null,
    var companionAds: CompanionAds? = null,
    override var xmlString: String? = null
) : XmlHolder
