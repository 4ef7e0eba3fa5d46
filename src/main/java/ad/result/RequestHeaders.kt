/*
 * Builds a new map on each call; with no stored xpaid value it is empty, and the request goes out
 * without that header.
 */
package ad.result

import ads.manager.AdRequestManager
import app.sdk.core.AppContextHolder

/**
 * Headers of an ad request: the xpaid value the ad server gave in an earlier response is sent back.
 */
object RequestHeaders {
    fun constructAdRequestHeaders(): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        AppContextHolder.xpaid?.let { headers[AdRequestManager.XPAID_HEADER_KEY] = it }
        return headers
    }
}
