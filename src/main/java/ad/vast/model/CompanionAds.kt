/*
 * Mutable holder of a Companion list, a required value and xmlString, each defaulting to null.
 */
package ad.vast.model

data class CompanionAds @JvmOverloads constructor(
        var required: String? = null,
        var companionList: MutableList<Companion>? = null,
        override var xmlString: String? = null
) : XmlHolder
