package ad.vast.model

data class Verification @JvmOverloads constructor(
    var javaScriptResources: List<JavaScriptResource>? = null,
    var executableResources: List<ExecutableResource>? = null,
    var trackingEvents: List<TrackingEvent>? = null,
    var verificationParameters: String? = null,
    var vendor: String = "",
    override var xmlString: String? = null
) : XmlHolder {
    /**
     * VENDOR_VENDOR holds the attribute name "vendor".
     */
    companion object {
        const val VENDOR_VENDOR: String = "vendor"
    }
}
