/*
 * The caller supplies the coroutine scope, and the loop ends only when the feed subscription
 * closes or that scope is cancelled. If AdProviderAIM.feed or the result of startFeedAsync is
 * null, nothing is logged and the listeners are never notified.
 */
package com.renvolia.framework.adverts.aim

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import logging.Logger

/**
 * Starts the advert feed and, for each state it publishes, stores the loaded feed or logs
 * the failure, then notifies the initialisation listeners.
 */
@ExperimentalCoroutinesApi
internal class AdProviderAIMRefreshClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AdProviderAIM.feed?.apply {
            val result = startFeedAsync(scope)
            if (result != null) {
                val channel = result.openSubscription()

                try {
                    for (state in channel) {
                        // A null successful flag counts as a failure, not as a success.
                        if (state.successful == true) {
                            Logger.i(scope, "AIM Adverts loaded successfully")
                            AdProviderAIM.advertFeed = state.data
                        } else {
                            val exception = state.exception
                            if (exception != null) {
                                Logger.e(
                                    exception,
                                    exception,
                                    "Problem loading AIM Adverts"
                                )
                            } else {
                                // Failure states without an exception are still logged, with the
                                // scope passed as the logging source.
                                Logger.e(scope, "Problem loading AIM Adverts")
                            }
                        }

                        // Listeners are notified after every published state, success or failure,
                        // so one feed can trigger onInitialised many times.
                        AdProviderAIM.listeners.forEach { it.onInitialised() }
                    }
                } finally {
                    // Releases the subscription even when the loop exits through cancellation or
                    // an exception.
                    channel.cancel()
                }
            }
        }
    }
}
