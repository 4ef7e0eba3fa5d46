/*
 * Declares the two protocols, each carrying the lowercase scheme name used when calling the
 * server.
 */
package com.obleno.core.adFetcher

/**
 * An ad request's settings; [HttpProtocol] is the scheme its server is called with.
 */
class OblenoAdRequest {
    enum class HttpProtocol(val rawValue: String) {
        HTTP("http"),
        HTTPS("https")
    }
}
