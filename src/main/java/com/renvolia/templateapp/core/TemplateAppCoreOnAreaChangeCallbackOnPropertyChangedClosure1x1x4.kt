/*
 * Starts the area-change feeds with startFeedsAsync in the supplied scope and reads the wrapper's
 * channel through one subscription. When the wrapper reports that all feeds have loaded, the
 * subscription is cancelled and a completion message is logged. A second message then says whether
 * every feed loaded successfully.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.startFeedsAsync
import feed2.Feed2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.i

/**
 * Collector for area change feeds.
 *
 * ### Description
 * Launches each feed asynchronously while observing their completion.
 */
internal class TemplateAppCoreOnAreaChangeCallbackOnPropertyChangedClosure1x1x4(private val feeds: ArrayList<Feed2<out Any>>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val multiFeedWrapper = startFeedsAsync(scope, feeds)
        multiFeedWrapper.channel.openSubscription().apply {
            consumeEach {
                if (multiFeedWrapper.hasLoadedAllFeeds()) {
                    // The receiver here is the subscription opened above, so this stops further
                    // reads from it. The logging below still runs for the current emission.
                    cancel()
                    i(multiFeedWrapper, "Template app content Feeds finished loading for area change")
                    if (!multiFeedWrapper.haveAllFeedsLoadedSuccessfully())
                        i(multiFeedWrapper, "Not all template app content feeds were able to load for area change")
                    else
                        i(multiFeedWrapper, "Template app content feeds loaded successfully for area change")
                }
            }
        }
    }
}
