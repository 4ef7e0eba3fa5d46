/*
 * Checks an AFR response's banner status header before passing the response on to the wrapped
 * callback. A status of 0, or a response with no header, logs the request and forwards the
 * original result. Any other status reports an error to the companion event handler and logs the
 * error together with its status code. It then forwards an AFR SDK failure instead of the result.
 * A local status variable decides which of these two forwarding paths runs.
 */
package com.obleno.core.callback

import com.obleno.common.SDKError
import ad.companion.CompanionEventHandler
import app.core.misc.HttpRequest
import app.core.misc.HttpResult
import app.podcast.OblenoPodcastManager

class AfrResponseCallback(
    val manager: OblenoPodcastManager,
    val adBreakId: String,
    val adId: String,
    val callback: (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit
) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {

    override fun invoke(request: HttpRequest, resultIO: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        // Stays null unless the header was found and parsed. The check at the end uses it so that
        // a status already handled in the when block is not forwarded a second time.
        var bannerStatus: Int? = null
        resultIO.success?.let { result ->
            result.second?.let { map ->
                map["X-ObleNo-Banner-Status-Code"]?.let {
                    // Only the first header value is read. An empty list or a non-integer value
                    // throws here, before any logging or callback runs.
                    val statusCode = it[0].toInt()
                    bannerStatus = statusCode
                    val statusCodeMap = mapOf("statusCode" to statusCode)
                    // 0 means the companion was delivered, 1 a size mismatch, anything else an unknown error
                    when (statusCode) {
                        1 -> {
                            CompanionEventHandler.companionManager.errorOnAfrRequest(Error("Companion size mismatch"))
                            manager.logAfrRequestError(
                                adBreakId,
                                adId,
                                manager.adBreakManager,
                                statusCodeMap
                            )
                            callback.invoke(HttpResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
                        }
                        0 -> {
                            manager.logAfrRequest(adBreakId, adId, manager.adBreakManager)
                            callback.invoke(resultIO)
                        }
                        else -> {
                            CompanionEventHandler.companionManager.errorOnAfrRequest(Error("Companion unknown error - error code: $statusCode"))
                            manager.logAfrRequestError(
                                adBreakId,
                                adId,
                                manager.adBreakManager,
                                statusCodeMap
                            )
                            callback.invoke(HttpResult.Failure(SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)))
                        }
                    }
                }
            }
        }
        // Covers a result with no success value, a null header map and a map without the status
        // key. For example, a success whose headers lack the key is logged as a normal request and
        // forwarded unchanged.
        if (bannerStatus == null) {
            manager.logAfrRequest(adBreakId, adId, manager.adBreakManager)
            callback.invoke(resultIO)
        }
    }
}
