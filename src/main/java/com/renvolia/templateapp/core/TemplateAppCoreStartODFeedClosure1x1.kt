/*
 * Runs one OD feed in the caller's coroutine scope and passes each result's data, which may be
 * null, to the callback for as long as the subscription stays open.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * The OD feed collector
 */
internal class TemplateAppCoreStartODFeedClosure1x1(
    private val feed: ODFeed,
    private val callback: (List<ODItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * Collect items from this feed
     */
    override suspend fun invoke(scope: CoroutineScope) {
        feed.startFeedAsync(scope)
            .openSubscription()
            .consume {
                // consume cancels the subscription once this loop ends, whether normally or by an
                // exception.
                for (result in this) {
                    callback(result.data)
                }
            }
    }
}
