/*
 * Collects HTTP request headers and builds them into a name-to-value map; the user agent defaults
 * to the http.agent system property, which may be null.
 */
package feed2

import java.util.HashMap

abstract class HeaderBuilder (
    open var userAgent: String? = System.getProperty(FeedProvider.SYS_PROP_USER_AGENT),
    open var basicAuthUsername: String? = null,
    open var basicAuthPassword: String? = null,
    open var contentType: String? = null
) {
    abstract fun addHeader(name:String, value:String, overwrite: Boolean = true)
    abstract fun removeHeader(name:String, allOccurrences: Boolean = true)
    abstract fun build(): HashMap<String, String>
}
