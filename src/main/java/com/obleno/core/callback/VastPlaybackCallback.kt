/*
 * Handles the HTTP result of a direct VAST request during playback setup. The first string of the
 * success pair is built into a VastContainer, with invalid payloads accepted, and handed to
 * processVastResponse with the flag true and the callback. A null build, an empty success and a
 * request failure end with callback(null). All of these except the empty success are logged as
 * VAST errors first.
 */
package com.obleno.core.callback

import android.net.Uri
import app.core.misc.HttpResult
import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager
import podcast.AdDownloadSetup
import ad.vast.model.VastContainer

internal class VastPlaybackCallback(
    private val adFetcher: OblenoPodcastManager,
    private val baseUri: Uri,
    private val callback: Function1<AdDownloadSetup?, Unit>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(request: Any?, result: Any?) {
        result as HttpResult<*, *>
        if (result is HttpResult.Success<*, *>) {
            val overridePair = result.success as Pair<String, String>?
            if (overridePair != null) {
                val vast = VastContainer.VastContainerBuilder()
                    .vastXMLContentString(overridePair.first)
                    .acceptInvalidPayload(true)
                    .build()
                if (vast != null) {
                    // The SMC playback path calls the same method with false.
                    adFetcher.processVastResponse(vast, true, callback)
                } else {
                    adFetcher.logErrorFetchingVast(
                        baseUri.toString(),
                        "Playback stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback."
                    )
                    callback.invoke(null)
                }
            } else {
                callback.invoke(null)
            }
        } else {
            // The failure's message is added after the fixed text.
            adFetcher.logErrorFetchingVast(
                baseUri.toString(),
                "Playback stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the playback. / ${(result.failure as Error?)?.message}"
            )
            callback.invoke(null)
        }
    }
}
