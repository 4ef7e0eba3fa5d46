/*
 * Turns the response of a DVR metadata request into buffer info and announces it to every listener
 * the player returns. A successful body is parsed with DvrMetadata.fromJson, and a failure is
 * logged. Listeners are notified in every case. They receive null when the request failed, the
 * body was absent or parsing returned null.
 */
package com.obleno.core.callbacks

import ads.companion.CompanionStreamManager
import com.ad.core.streaming.DvrMetadata
import com.obleno.common.log.LogType
import logging.SdkLogger
import app.core.misc.HttpRequest
import app.core.misc.HttpResult

class DvrMetadataCallback(private val player: CompanionStreamManager) :
    (HttpRequest, HttpResult<Pair<String, Map<String, List<String>>>, Error>) -> Unit {
    override fun invoke(request: HttpRequest, result: HttpResult<Pair<String, Map<String, List<String>>>, Error>) {

        val bufferInfo = when (result) {
            is HttpResult.Success -> result.success?.let { (body, _) ->
                DvrMetadata.fromJson(body)?.let { dvrMetadata ->
                    SdkLogger.log(
                        LogType.d,
                        "OblenoBelmeFenManager",
                        "onPlayStarted dvrMetadata=${dvrMetadata} "
                    )
                    // This field of the parsed metadata is the value delivered to listeners.
                    dvrMetadata.bufferInfo
                }
            }

            is HttpResult.Failure -> {
                SdkLogger.log(
                    LogType.e,
                    "OblenoBelmeFenManager",
                    "onPlayStarted error on dvr metadata=${result.failure?.message}"
                )
                null
            }
        }

        // This runs after both branches, so listeners also learn of failures through a null value.
        player.getListenerList().forEach {
            it.onDvrMetadataReceived(player, bufferInfo)
        }
    }
}
