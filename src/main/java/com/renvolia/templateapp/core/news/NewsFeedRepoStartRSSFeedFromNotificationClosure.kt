/*
 * Reads each result the news feed's async channel emits. It marks the station feed as failed
 * unless the result is successful. On success it writes the sorted items into NewsFeedRepo's
 * per-feed map. The callback runs once per result, including failures, so callers may get null or
 * the raw data when loading did not succeed.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import feed2.FeedResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

internal class NewsFeedRepoStartRSSFeedFromNotificationClosure(
    private val newsFeed: NewsFeed,
    private val feed: Startup.Station.Feed,
    private val callback: (feedItems: List<NewsItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // consumeEach reads until the channel closes, so invoke stays suspended while the feed
        // runs; a null successful flag counts as failure.
        newsFeed.startFeedAsync(scope).consumeEach { feedResult: FeedResult<List<NewsItem>> ->
            feed.failed = feedResult.successful != true

            // Starts as the raw data, so the failure branch still hands that data to the callback.
            var feedItems: List<NewsItem>? = feedResult.data
            if (feedResult.successful == true) {
                Logger.i(scope, "RSSNotification NewsFeed refreshed successfully")
                feedItems = feedResult.data
                // With null data nothing is published and the callback gets null; otherwise the
                // callback gets the value read back from feedSortedNewsItemMap, not the list just
                // built, and null if that map has no entry for this feed id.
                feedItems?.toList()?.let {
                    Logger.d(it, "num of items : ${it.size}")

                    // Sort the feed items
                    val sortedFeedItems =
                        it.sortedWith(NewsFeedRepoStartRSSFeedFromNotificationInvokeSuspendLambdaLambdaInlinedSortedByDescendingClosure1x4x1x1<NewsItem>())

                    // Add new items to feed live data objects
                    NewsFeedRepo.feedNewsItemMap[feed.id]?.value = sortedFeedItems.toMutableList()

                    // Get the feed items list from the sorted live data object
                    feedItems = NewsFeedRepo.feedSortedNewsItemMap[feed.id]?.value
                }
            } else {
                // Logs with the exception when one exists, otherwise logs the message alone.
                feedResult.exception?.let { ex ->
                    Logger.e(ex, ex, "Problem loading RSSNotification NewsFeed")
                } ?: run {
                    Logger.e(scope, "Problem loading RSSNotification NewsFeed")
                }
            }

            // Do the callback to tell the caller that the loading has finished
            callback.invoke(feedItems)
        }
    }
}
