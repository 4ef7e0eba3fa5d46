/*
 * Inspects the HTTP response of a companion request for a banner status header before the result
 * reaches the wrapped callback. Status 0, or no header at all, is logged as a normal request, and
 * the original result passes through. Any other status notifies the companion manager, logs an
 * error with the code, and replaces the result with an AFR SDK failure. The breakId and
 * companionId only label these log entries.
 */
package com.obleno.core.callbacks

import ad.companion.CompanionEventHandler
import ad.module.AdBaseManagerForModules
import ads.companion.CompanionStreamManager
import com.obleno.common.SDKError
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

class AfrResponseCallback(
    private val player: CompanionStreamManager,
    private val breakId: String,
    private val companionId: String,
    private val callback: (HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit,
) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {

    /**
     * Tracks the request for a companion ad and passes its result on to the callback
     */
    override fun invoke(request: HttpRequest, resultIO: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {
        // Headers are only available on success, so a failed result has no header and takes the
        // else branch unchanged.
        val afrHeaders = resultIO.success?.second
        val bannerStatusCode =
            afrHeaders?.get("X-ObleNo-Banner-Status-Code")

        if (bannerStatusCode != null) {
            // Only the first header value is read. For example, ["1"] gives 1 and takes the
            // size-mismatch branch.
            val statusCode = bannerStatusCode[0].toInt()
            // The numeric code is carried into the error log entry.
            val params = mapOf("statusCode" to statusCode)
            when (statusCode) {
                0 -> {
                    player.logAfrRequest(breakId, companionId, player.currentAdBaseManager as? AdBaseManagerForModules)
                    callback.invoke(resultIO)
                }
                1 -> {
                    CompanionEventHandler.companionManager.errorOnAfrRequest(Error("Companion size mismatch"))
                    player.logAfrRequestError(breakId, companionId, player.currentAdBaseManager as? AdBaseManagerForModules, params)
                    // The callback receives a new failure instead of the response, so the banner
                    // body is not passed on.
                    callback.invoke(
                        HttpResult.Failure(
                            SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)
                        )
                    )

                }
                else -> {
                    // Every nonzero code other than 1 ends here; the code is embedded in the error
                    // text.
                    CompanionEventHandler.companionManager.errorOnAfrRequest(Error("Companion unknown error - error code: $statusCode"))
                    player.logAfrRequestError(breakId, companionId, player.currentAdBaseManager as? AdBaseManagerForModules, params)
                    callback.invoke(
                        HttpResult.Failure(
                            SDKError.buildSdkError(SDKError.SDKErrorCode.AFR_ERROR)
                        )
                    )

                }
            }
        } else {
            // Without the header, both successes and failures are handled like status 0.
            player.logAfrRequest(breakId, companionId, player.currentAdBaseManager as? AdBaseManagerForModules)
            callback.invoke(resultIO)
        }
    }
}
