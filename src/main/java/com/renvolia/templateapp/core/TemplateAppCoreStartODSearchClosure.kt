/*
 * Runs as a suspend function on a coroutine scope and starts an OD feed in that scope. For each
 * response from its subscription, it marks the startup feed as failed or not, logs the outcome
 * with the feature and feed titles, and passes the data to the callback. It keeps running until
 * the channel closes, and consume cancels the subscription when the loop ends.
 */
package com.renvolia.templateapp.core

import com.renvolia.templateapp.core.od.ODFeed
import com.renvolia.templateapp.core.od.ODItem
import com.renvolia.templateapp.core.startup.Startup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume
import logging.d
import logging.e
import logging.i

internal class TemplateAppCoreStartODSearchClosure(
    private val odFeed: ODFeed,
    private val feed: Startup.Station.Feed,
    private val featureTitle: String?,
    private val feedTitle: String?,
    private val callback: (List<ODItem>?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        odFeed.startFeedAsync(scope).openSubscription().consume {

            for (feedResponse in this) {

                // A successful value of false or null both count as a failure.
                feed.failed = feedResponse.successful != true

                if (feedResponse.successful == true) {

                    scope.i("$featureTitle : $feedTitle ODFeed refreshed successfully")

                    feedResponse.data?.toList()?.let { it.d("num of items : ${it.size}") }

                } else
                    feedResponse.exception?.let {
                        e(it, it, "Problem loading $featureTitle : $feedTitle ODFeed")
                    } ?: scope.e("Problem loading $featureTitle : $feedTitle ODFeed")

                // The callback runs after failures as well, so it may receive null data.
                callback(feedResponse.data)
            }
        }
    }
}
