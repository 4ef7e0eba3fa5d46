/*
 * Starts the given feeds with startFeedsAsync in the supplied scope and reads every emission of
 * the returned wrapper's channel. Once the wrapper reports that all feeds have loaded, it mutes
 * the wrapper and logs whether every feed loaded successfully.
 */
package com.renvolia.templateapp.core

import com.renvolia.framework.feed.startFeedsAsync
import feed2.Feed2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.i

/**
 * Collector for deferred content feeds.
 *
 * ### Description
 * Launches each feed asynchronously while observing their completion.
 */
internal class TemplateAppCoreHandleDeferredContentFeedsClosure(private val deferredFeeds: ArrayList<Feed2<out Any>>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val multiFeedWrapper = startFeedsAsync(scope, deferredFeeds)
        multiFeedWrapper.channel.openSubscription().apply {
            consumeEach {
                // Emissions that arrive before all feeds have loaded are skipped. The subscription
                // is not cancelled here, so the loop keeps reading until the channel closes.
                if (multiFeedWrapper.hasLoadedAllFeeds()) {
                    multiFeedWrapper.mute()
                    if (!multiFeedWrapper.haveAllFeedsLoadedSuccessfully())
                        i(multiFeedWrapper, "Not all template app deferred content feeds were able to load")
                    else
                        i(multiFeedWrapper, "Template app deferred content feeds loaded successfully")
                }
            }
        }
    }
}
