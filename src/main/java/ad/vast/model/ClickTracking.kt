package ad.vast.model

/**
 * The URI for calling from the Client Application
 * when a VAST compliant video player perceives that a
 * click-through event has happened.
 */
data class ClickTracking @JvmOverloads constructor(

    var value: String? = null,

    /**
     * Used to identify this click for an interaction analytic.
     * ClickTrackingID is not meant to indicate that any metric
     * or tracking data is being sent.
     */
    var id: String? = null,

    override var xmlString: String? = null
) : XmlHolder
