/*
 * Handles the response of a DVR session request. On success, the body is parsed into a DvrSession
 * and its parameters are appended to the given DVR URI. The resulting URI is requested as a
 * stream. The session is then stored under streamKey, replacing any earlier session for that key.
 * A failed request or an unparsable body is only logged, and nothing is requested or stored.
 */
package com.obleno.core.callbacks

import ads.companion.CompanionStreamManager
import android.net.Uri
import com.obleno.common.log.LogType
import com.obleno.core.streaming.internal.model.DvrSession
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

class DvrSessionCallback(
    private val player: CompanionStreamManager,
    private val dvrUri: Uri,
    private val streamKey: String,
) : (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {

        when (result) {
            is HttpResult.Failure -> {
                SdkLogger.log(
                    LogType.e,
                    "OblenoBelmeFenManager",
                    "Play generateResponseError=${result.failure?.message}"
                )
            }

            is HttpResult.Success -> {
                // A success with a null payload does nothing, not even logging.
                result.success?.let { (body) ->
                    DvrSession.fromJson(body)?.let { dvrSession ->
                        val dvrUriBuilder = dvrUri.buildUpon()

                        // Parameters are added, never replaced. For example, a dvrUri ending in
                        // ?a=1 with session parameter a=2 becomes ?a=1&a=2.
                        dvrSession.parameters.forEach { (k, v) ->
                            dvrUriBuilder.appendQueryParameter(k, v)
                        }
                        val dvrUriString = dvrUriBuilder.build().toString()
                        player.requestStream(dvrUriString)

                        // The session is stored only after the stream request call returns.
                        player.dvrSessions[streamKey] = dvrSession
                    } ?: SdkLogger.log(
                        LogType.e,
                        "OblenoBelmeFenManager",
                        "Play generateResponseError=${result.failure?.message}"
                    )
                }
            }
        }
    }
}
