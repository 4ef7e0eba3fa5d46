/*
 * Response status plus the raw input stream that a provider hands to a feed handler for parsing.
 */
package feed2

import java.io.InputStream

/**
 * Unlike in ResponseBase, successful defaults to false here rather than null.
 */
class ProviderResult(
    var inputStream: InputStream? = null,
    override var successful: Boolean? = false,
    override var responseCode: Int = -1,
    override var exception: Throwable? = null,
    override var httpServerOffset: Long = 0,
    override var httpServerTime: Long? = null,
    override var responseHeaders: Map<String, String>? = null
) : ResponseBase(successful, responseCode, exception, httpServerOffset, httpServerTime, responseHeaders)
