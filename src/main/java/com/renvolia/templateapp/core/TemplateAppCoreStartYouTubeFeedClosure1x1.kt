/*
 * Starts the YouTube feed in the given scope and passes each response's data, which may be null,
 * to the callback. It runs until the subscription channel closes, and consume then cancels the
 * subscription.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.youtube.YouTubeFeed
import com.renvolia.templateapp.core.youtube.YouTubeItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal class TemplateAppCoreStartYouTubeFeedClosure1x1(
    private val odFeed: YouTubeFeed,
    private val callback: (List<YouTubeItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        odFeed.startFeedAsync(scope).openSubscription().consume {
            for (feedResponse in this)
                callback(feedResponse.data)
        }
    }
}
