/*
 * Holds one non-linear ad's resources, click URLs, size, layout flags and duration as mutable,
 * nullable fields, plus the xmlString that XmlHolder requires.
 */
package ad.vast.model

data class NonLinear @JvmOverloads constructor(
    var staticResources: MutableList<StaticResource>? = null,
    var iFrameResources: MutableList<String>? = null,
    var htmlResources: MutableList<String>? = null,
    var adParameters: AdParameters? = null,
    var nonLinearClickThrough: String? = null,
    var nonLinearClickTrackingList: MutableList<ClickTracking>? = null,
    var id: String? = null,
    var width: Int? = null,
    var height: Int? = null,
    var expandedWidth: Int? = null,
    var expandedHeight: Int? = null,
    var scalable: Boolean? = null,
    var maintainAspectRatio: Boolean? = null,
    var apiFramework: String? = null,
    var minSuggestedDuration: Double? = null,
    override var xmlString: String? = null
) : XmlHolder
