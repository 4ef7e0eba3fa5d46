package ad.vast.model

/**
 * Also referred to as a Website Interaction.
 * ClickThrough is not meant to indicate specifically the
 * desire for a click from one Web page to be opened on top of the existing page,
 * i.e. in the user’s current window. Instead, ClickThrough could be
 * also used to mean that this data will be opened up in the content area of
 * Web page, or in the content area of a loaded page for the
 * ad. This means that some Web sites may open up ad content in
 * a new window based upon the configuration of the ad. However,
 * some Web sites may choose to override the request to open up
 * a new window and may decide to open ad content in the content
 * area of an already loaded page. The linear ad unit should be
 * returned so that the loaded page may have an ad unit returned
 * to whatever vertical media the publisher places it.
 */
data class ClickThrough @JvmOverloads constructor(

    /**
     * ClickThroughID is not meant to indicate that any metric
     * or tracking data is being sent. It is merely used to identify
     * this click when used in an interaction analytic.
     */
    var id: String? = null,

    var value: String? = null,

    override var xmlString: String? = null
) : XmlHolder
