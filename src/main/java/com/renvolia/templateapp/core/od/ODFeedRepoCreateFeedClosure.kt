/*
 * Listens to an ODFeed subscription and handles each result as it arrives. Every result updates
 * the station feed's failed flag. A successful result with data has each item prepared for
 * download, then both podcast maps for this feature and feed are rebuilt. A failed result is
 * logged. consume keeps the loop running until the channel closes and cancels the subscription
 * once the loop ends or throws.
 */
package com.renvolia.templateapp.core.od

import com.renvolia.framework.download.DownloadManager
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import logging.Logger

internal class ODFeedRepoCreateFeedClosure(
        private val odFeed: ODFeed,
        private val feed: Startup.Station.Feed,
        private val featureTitle: String?,
        private val feedTitle: String?,
        private val featureId: String,
        private val feedId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val subscription = odFeed.openSubscription()
        subscription.consume {
            for (rssFeedResult in this) {
                // A null successful flag counts as failure here, just as false does, and the else
                // branch below logs it.
                feed.failed = rssFeedResult.successful != true
                if (rssFeedResult.successful == true) {
                    Logger.i(scope, "$featureTitle : $feedTitle ODFeed refreshed successfully")
                    rssFeedResult.data?.let { rssFeedItems ->
                        val feedItems = rssFeedItems.toList()

                        Logger.d(feedItems, "num of items : ${feedItems.size}")
                        // Content URI and thumbnail are applied to each item before the items
                        // reach either map.
                        feedItems.forEach { item ->
                            DownloadManager.applyContentUriAndThumbnail(item)
                        }

                        // Both maps are built from the same copied list, under this featureId and
                        // feedId.
                        ODFeedRepo.generateFeaturePodcastMap(featureId, feedId, feedItems)
                        ODFeedRepo.generateFeatureSortedPodcastMap(featureId, feedId, feedItems)
                    }
                } else {
                    // When no exception is attached, the failure is logged against the scope
                    // instead.
                    rssFeedResult.exception?.let { rssFeedException ->
                        Logger.e(rssFeedException, rssFeedException, "Problem loading $featureTitle : $feedTitle ODFeed")
                    } ?: run {
                        Logger.e(scope, "Problem loading $featureTitle : $feedTitle ODFeed")
                    }
                }
            }
        }
    }
}
