/*
 * Base request that a provider is configured with: name, version, URL, res, headers, HTTP method,
 * an optional POST body, and whether app metadata goes into the headers.
 */
package feed2

import com.renvolia.framework.base.feed.HttpMethod

abstract class FeedRequest(
    open var feedName: String = DEFAULT_FEED_NAME,
    open var version: Int = 0,
    open var url: String,
    open var res: Int,
    open var headerBuilder: HeaderBuilder,
    open var method: HttpMethod,
    open var postData: String?,
    open var includeAppMetaDataInHeader: Boolean = true
) {
    companion object {
        internal const val DEFAULT_FEED_NAME = "Unknown Feed"
    }
}
