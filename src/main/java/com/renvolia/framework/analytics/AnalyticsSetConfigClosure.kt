/*
 * Loads the analytics mapping feed in the given scope and handles each result the channel
 * delivers. Every result ends queueing. A successful result stores the mapping, merges the
 * config's extra per-provider parameters into it and sends the events queued meanwhile. A failure
 * is logged. The pending queue is cleared after each result.
 */
package com.renvolia.framework.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

internal class AnalyticsSetConfigClosure(
    private val config: AnalyticsConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens when no feed is configured or startFeedAsync returns null.
        Analytics.feedConfig?.let { feed ->
            feed.startFeedAsync(scope)?.consumeEach { result ->
                Analytics.queueing = false
                if (result.successful == true) {
                    Logger.i(Analytics, "Mapping file loaded successfully")
                    Analytics.mapping = result.data
                    Analytics.mapping?.let {
                        Analytics.mergeProviderParameters(it, config.additionalGlobalParameters)
                    }
                    // Send the events that were queued while the mapping was loading
                    while (Analytics.pendingEvents.peek() != null) {
                        Analytics.pendingEvents.poll()?.let { Analytics.sendAnalyticEvent(it) }
                    }
                } else {
                    val exception = result.exception
                    if (exception != null) {
                        Logger.e(Analytics, exception, "Problem loading mapping file")
                    } else {
                        Logger.e(Analytics, "Problem loading mapping file")
                    }
                }
                // After a failure, this drops the queued events without sending them.
                Analytics.pendingEvents.clear()
            }
        }
    }
}
