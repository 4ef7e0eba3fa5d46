package app.feed.http

import com.renvolia.framework.base.feed.HttpMethod
import feed2.FeedRequest
import feed2.HeaderBuilder
import okhttp3.Interceptor

/**
 * Feed configuration
 * @param feedName feed name - defaults to Unknown Feed
 * @param url feed url - defaults to blank
 * @param res feed res - defaults to -1
 * @param version feed version
 * @param headerBuilder header builder
 * @param method http method
 * @param timeoutConnectMs connect timeout in milliseconds - defaults to 10000
 * @param timeoutWriteMs write timeout in milliseconds - defaults to 10000
 * @param timeoutReadMs read timeout in milliseconds - defaults to 10000
 * @param timeoutLoadMs load timeout in milliseconds - defaults to 10000
 * @param interceptors okhttp interceptors
 * @param useIfModifiedSinceHeader add if modified since header if there is an update date or not
 * @param cache use cache or not
 * @param postData data to build body for posts
 * @param hostType host type (prod etc)
 */
class FeedConfig(
    override var feedName: String = "Unknown Feed",
    override var url: String = "",
    override var res: Int = -1,
    override var headerBuilder: HeaderBuilder = DefaultHeaderBuilder(),
    override var method: HttpMethod = HttpMethod.GET,
    var timeoutConnectMs: Long = 10000,
    var timeoutWriteMs: Long = 10000,
    var timeoutReadMs: Long = 10000,
    var timeoutLoadMs: Long = 10000,
    var interceptors: List<Interceptor>? = null,
    override var version: Int = 0,
    var useIfModifiedSinceHeader: Boolean = true,
    var cache: Boolean = true,
    override var postData: String? = null,
    var hostType: String? = null
) : FeedRequest(
    feedName = feedName,
    version = version,
    url = url,
    res = res,
    headerBuilder = headerBuilder,
    method = method,
    postData = postData
) {
    /** Default FeedConfig instance */
    companion object {
        /**
         * Shared mutable default; changes here affect every reader of defaultConfig.
         */
        var defaultConfig = FeedConfig()
    }
}
