/*
 * Starts the feed on the given scope and reads each result from a subscription to it, which
 * consume cancels when the loop ends. For every result it sets the station feed's failed flag and
 * then hands a list to the callback. The callback runs on both success and failure.
 */
package com.renvolia.templateapp.core.news

import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import logging.Logger

internal class NewsFeedRepoStartNewsSearchClosure(private val newsFeed: NewsFeed,
                                                  private val feed: Startup.Station.Feed,
                                                  private val featureTitle: String?,
                                                  private val feedTitle: String?,
                                                  private val callback: (List<NewsItem>?) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = newsFeed.startFeedAsync(scope).openSubscription().consume {
        for (res in this) {
            // A null successful counts as failed, so failed is false only when the flag is exactly
            // true.
            feed.failed = res.successful != true
            var rssList = res.data

            if (res.successful == true) {
                Logger.i(scope, "$featureTitle : $feedTitle NewsFeed refreshed successfully")
                res.data?.toList()?.also { data ->
                    Logger.d(data, "num of items : ${data.size}")
                    // Newest first: items at 3000 and 1000 ms come out as 3000, then 1000.
                    val chs = data.sortedByDescending { it.item.pubDateTimeMs }
                    // Writes only when the map already holds an entry for this id.
                    NewsFeedRepo.feedNewsItemMap[feed.id]?.value = chs.toMutableList()
                    // Read back from the map just filled for this feed id, which may be null if no
                    // entry exists.
                    rssList = NewsFeedRepo.feedNewsItemMap[feed.id]?.value ?: rssList
                }

            } else {
                res.exception.let { exception ->
                    if (exception != null) {
                        Logger.e(exception, exception, "Problem loading $featureTitle : search $feedTitle NewsFeed")
                    } else {
                        Logger.e(scope, "Problem loading $featureTitle : search $feedTitle NewsFeed")
                    }
                }
            }

            // On failure, or on success with no data, this passes res.data unchanged, which may be
            // null.
            callback(rssList)
        }
    }
}
