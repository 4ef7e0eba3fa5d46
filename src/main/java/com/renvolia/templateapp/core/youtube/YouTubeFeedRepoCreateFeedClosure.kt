/*
 * Runs as the coroutine body launched by YouTubeFeedRepo.createFeed. It reads results from the
 * feed's subscription channel until the channel closes and passes each successful batch to both of
 * the repo's item-map builders.
 */
package com.renvolia.templateapp.core.youtube

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import logging.Logger

/**
 * Collects the results of a YouTube feed subscription and rebuilds the feature item maps
 * whenever the feed is refreshed successfully.
 */
internal class YouTubeFeedRepoCreateFeedClosure(
    private val youTubeFeed: YouTubeFeed,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val featureId: String,
    private val feedId: String,
) : suspend (CoroutineScope) -> Unit {

    /**
     * consume cancels the channel when the loop ends or throws. A failed result is logged, with
     * its exception when there is one, and the loop keeps waiting for the next result.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        youTubeFeed.openSubscription().consume {
            for (result in this) {
                if (result.successful == true) {
                    Logger.i(scope, "$featureTitle : $feedTitle YouTubeFeed refreshed successfully")
                    // A successful result with null data updates nothing; otherwise the data is
                    // copied into a list before being handed to the repo.
                    result.data?.toList()?.let { items ->
                        Logger.d(items, "num of items : ${items.size}")
                        // The unsorted maps are updated before the sorted ones, and each call
                        // holds the repo's lock for its whole run.
                        YouTubeFeedRepo.generateFeatureYouTubeItemsMap(featureId, feedId, items)
                        YouTubeFeedRepo.generateFeatureSortedYouTubeItemsMap(featureId, feedId, items)
                    }
                } else {
                    result.exception?.let {
                        Logger.e(it, it, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                    } ?: run {
                        Logger.e(scope, "Problem loading $featureTitle : $feedTitle YouTubeFeed")
                    }
                }
            }
        }
    }
}
