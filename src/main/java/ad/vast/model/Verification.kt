/*
 * Holds one verification entry's resource lists, tracking events, parameters and vendor, and keeps
 * its raw XML through XmlHolder.
 */
package ad.vast.model

/**
 * JvmOverloads lets Java callers omit trailing arguments; the lists default to null, not empty.
 */
data class Verification @JvmOverloads constructor(
    var javaScriptResources: MutableList<JavaScriptResource>? = null,
    var executableResources: MutableList<ExecutableResource>? = null,
    var trackingEvents: MutableList<TrackingVerification>? = null,
    var verificationParameters: String? = null,
    var vendor: String = "",
    override var xmlString: String? = null
) : XmlHolder {
    companion object {
        const val VENDOR_VENDOR: String = "vendor"
    }
}
