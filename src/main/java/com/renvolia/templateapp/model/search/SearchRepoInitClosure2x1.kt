/*
 * Runs for as long as the feed's subscription stays open, and hands each update to a fresh
 * main-thread coroutine built for the given station.
 */
package com.renvolia.templateapp.model.search

import feed2.Feed2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.consumeEach
import logging.Logger

// Watches feed updates and re-checks the content belts on the main thread for each one
internal class SearchRepoInitClosure2x1(
    private val feed: Feed2<*>?,
    private val stationId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A null feed skips the loop and returns at once; consumeEach suspends until the
            // channel closes and cancels the subscription when it ends or throws.
            feed?.openSubscription()?.consumeEach {
                Logger.i(scope, "Checking for changes to content belts, due to feed (${feed.feedName}) update")
                CoroutineScope(Dispatchers.Main).launch(block = SearchRepoInitClosure2x1x1x1(stationId))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
