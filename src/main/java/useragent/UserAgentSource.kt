/*
 * Stores one optional user agent string that any thread may set or read.
 */
package useragent

/**
 * The user agent the integrating app gives the SDK; when set, it is sent as the device user agent
 * instead of the WebView default.
 */
object UserAgentSource {
    @Volatile
    private var userAgent: String? = null

    fun setUserAgent(value: String?) {
        // Empty or blank values are stored as null, so a stored value is never blank.
        userAgent = value?.takeIf { it.isNotBlank() }
    }

    fun getUserAgent(): String? = userAgent
}
