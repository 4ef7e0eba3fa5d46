/*
 * Takes the decorated Uri and asks the manager for a session id for it. It then continues in
 * SessionIdFetchLambda, which receives the base, fallback and decorated Uris and the optional
 * result callback.
 */
package com.obleno.core.callback

import android.net.Uri
import kotlin.jvm.internal.Lambda
import app.podcast.OblenoPodcastManager

internal class DecoratedUriSessionLambda(
    private val adFetcher: OblenoPodcastManager,
    private val baseUri: Uri,
    private val callback: Function2<Boolean, Exception?, Unit>?,
    private val fallbackUri: Uri
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(decoratedUri: Any?) {
        val uri = decoratedUri as Uri
        adFetcher.fetchSessionId(
            uri,
            SessionIdFetchLambda(baseUri, fallbackUri, uri, adFetcher, callback)
        )
    }
}
