/*
 * Starts all the OD feeds together in the given scope and listens on their shared channel,
 * ignoring each value itself and only checking, after each one arrives, whether every feed has
 * reported. On the first check that passes, it stops listening, logs the outcome and hands the
 * feature's OD items to the callback.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.startFeedsAsync
import com.renvolia.templateapp.core.od.ODFeedRepo
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import logging.Logger
import feed2.Feed2

internal class TemplateAppCoreStartODFeedsClosure2(
    private val odFeeds: ArrayList<Feed2<out Any>>,
    private val callback: (List<ODItem>) -> Unit,
    private val featureId: String
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collect items from the feeds
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val feedsWrapper = startFeedsAsync(scope, odFeeds)
        feedsWrapper.channel
            .openSubscription()
            .consume {
                for (c in this) {
                    // Once every feed has reported, stop listening and deliver the combined items
                    if (feedsWrapper.hasLoadedAllFeeds()) {
                        // Cancelling stops later values, so the items are delivered once rather
                        // than on each further update.
                        cancel()
                        Logger.i(feedsWrapper, "OD feeds finished loading")
                        // Success only picks the log message, and the callback below runs either
                        // way.
                        feedsWrapper.haveAllFeedsLoadedSuccessfully()
                            .let { success ->
                                if (!success) Logger.i(
                                    feedsWrapper,
                                    "Not all OD feeds were able to load"
                                )
                                else Logger.i(
                                    feedsWrapper,
                                    "All OD feeds loaded successfully"
                                )
                            }
                        // The delivered list is looked up in ODFeedRepo by featureId, not taken
                        // from the channel values.
                        callback(ODFeedRepo.getODItemsForFeature(featureId))
                    }
                }
            }
    }
}
