/*
 * Mutable record whose three string lists each start as a new empty list, so callers can append
 * without null checks.
 */
package ad.vast.model

data class ViewableImpression(
    var viewable: MutableList<String> = mutableListOf(),
    var notViewable: MutableList<String> = mutableListOf(),
    var viewUndetermined: MutableList<String> = mutableListOf(),
    var viewableImpressionId: String? = null,
    override var xmlString: String? = null
) : XmlHolder
