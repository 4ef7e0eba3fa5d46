/*
 * Checks a downloaded VAST document and returns its raw XML text. The first string of the success
 * pair is built into a VastContainer, with invalid payloads accepted. If a container results, the
 * callback gets the original string, not the container. Otherwise, and on a request failure, the
 * error is logged and the callback gets null.
 */
package com.obleno.core.callback

import android.net.Uri
import app.core.misc.HttpResult
import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager
import ad.vast.model.VastContainer

internal class VastDownloadCallback(
    private val adFetcher: OblenoPodcastManager,
    private val baseUri: Uri,
    private val callback: Function1<String?, Unit>
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(request: Any?, result: Any?) {
        result as HttpResult<*, *>
        if (result is HttpResult.Success<*, *>) {
            val success = result.success as Pair<String, String>?
            if (success != null) {
                // The built container is only checked for null and then discarded.
                val vast = VastContainer.VastContainerBuilder()
                    .vastXMLContentString(success.first)
                    .acceptInvalidPayload(true)
                    .build()
                if (vast != null) {
                    callback.invoke(success.first)
                } else {
                    adFetcher.logErrorFetchingVast(
                        baseUri.toString(),
                        "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download."
                    )
                    callback.invoke(null)
                }
            } else {
                // An empty success reports null without logging.
                callback.invoke(null)
            }
        } else {
            adFetcher.logErrorFetchingVast(
                baseUri.toString(),
                "Download stopped due to an error in receiving the VAST file from AIS. In this situation the ads inserted are not monetised, that is the reason for stopping the download. / ${(result.failure as Error?)?.message}"
            )
            callback.invoke(null)
        }
    }
}
