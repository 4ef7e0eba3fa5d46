/*
 * Runs a news feed in the coroutine scope it is invoked with and forwards each emitted result's
 * data list, which may be null, to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.news.NewsFeed
import com.renvolia.templateapp.core.news.NewsItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * The news feed collector
 */
internal class TemplateAppCoreStartNewsFeedClosure1x1(
    private val feed: NewsFeed,
    private val callback: (List<NewsItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collect items from this feed
     */
    override suspend fun invoke(scope: CoroutineScope) {
        feed.startFeedAsync(scope)
            .openSubscription()
            .consume {
                // The loop suspends between results, and consume cancels the subscription when the
                // loop exits or throws.
                for (result in this) {
                    callback(result.data)
                }
            }
    }
}
