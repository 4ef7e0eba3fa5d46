/*
 * Continues after a session id request. With an id, it fetches either a VAST or an SMC file for
 * the base Uri, as useVast decides; without one, it reports failure through the optional callback.
 */
package com.obleno.core.callback

import android.net.Uri
import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager

internal class SessionIdFetchLambda(
    private val baseUri: Uri,
    private val fallbackUri: Uri,
    private val decoratedUri: Uri,
    private val adFetcher: OblenoPodcastManager,
    private val callback: Function2<Boolean, Exception?, Unit>?
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(sessionId: Any?) {
        val sid = sessionId as String?
        if (sid != null) {
            if (adFetcher.useVast) {
                // The two continuations take the Uris in different orders, so keep each call
                // matched to its own constructor.
                adFetcher.fetchVastFileWithContinuation(
                    baseUri, sid,
                    VastFetchCallback(fallbackUri, baseUri, decoratedUri, adFetcher, callback)
                )
            } else {
                adFetcher.fetchSmcFileWithContinuation(
                    baseUri, sid,
                    VastFileResultCallback(baseUri, decoratedUri, fallbackUri, adFetcher, callback)
                )
            }
        } else {
            // If the callback is null, this failure is dropped with no report.
            callback?.invoke(false, Exception("Could not generate session Id"))
        }
    }
}
