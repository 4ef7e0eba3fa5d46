/*
 * Runs one polling cycle of a feed as a suspend function object. It stores cache headers from any
 * bundled resource, then clears the shared handlerResult. It fetches through helper.startProvider
 * and copies the response metadata into handlerResult. It then parses the result and broadcasts it
 * on the channel. When an update interval is set, it waits and then schedules the next cycle
 * through helper.startFeedAsync, replacing helper.feedJob.
 */
package com.renvolia.framework.feed

import feed2.FeedConfig
import feed2.FeedHandler
import feed2.FeedProvider
import feed2.FeedResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger

internal class FeedHelperStartFeedAsyncClosure2<DataType>(
    private val channel: BroadcastChannel<FeedResult<DataType>>,
    private val feedConfig: FeedConfig,
    private val helper: FeedHelper<DataType>,
    private val handler: FeedHandler<DataType>,
    private val provider: FeedProvider<*>,
    private val handlerResult: FeedResult<DataType>,
    private val onRequest: () -> Unit,
    private val parentScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Stops before any request if the channel no longer accepts sends or the coroutine was
        // cancelled.
        if (channel.isClosedForSend || !scope.isActive) return

        feedConfig.bundledResourceDescriptor?.let {
            helper.storeCacheHeaders(it, handler, provider.config.url, provider.config.version)
        }

        Logger.d(helper, provider.feedName, "startFeedAsync")
        Logger.i(
            helper,
            provider.feedName,
            "Feed loading strategy :- ${feedConfig.loadingStrategy}"
        )
        // The same handlerResult is reused each cycle, so clearing it keeps earlier data out of
        // this cycle's result.
        handlerResult.clear()
        // invoke the callback to say the request is about to be made
        onRequest()

        helper.lastResult = helper.startProvider(parentScope, provider, feedConfig, channel, handler, handlerResult)
        // The response metadata is copied before parsing, so the parsed result carries this
        // request's code, headers and server time.
        handlerResult.responseCode = helper.lastResult.responseCode
        handlerResult.httpServerOffset = helper.lastResult.httpServerOffset
        handlerResult.httpServerTime = helper.lastResult.httpServerTime
        handlerResult.responseHeaders = helper.lastResult.responseHeaders
        helper.parseFeed(
            provider.feedName,
            providerResult = helper.lastResult,
            handler = handler,
            handlerResult = handlerResult
        )

        // just check we haven't been cancelled...
        if (channel.isClosedForSend || !scope.isActive) return

        channel.send(handlerResult)

        // if we have a feed interval then fire off another request after the interval
        if (feedConfig.updateIntervalMs != -1L) {
            delay(feedConfig.updateIntervalMs)

            // The next cycle is a new job in parentScope that reuses the same channel and
            // handlerResult.
            helper.feedJob = helper.startFeedAsync(
                parentScope = parentScope,
                channel = channel,
                provider = provider,
                handler = handler,
                feedConfig = feedConfig,
                handlerResult = handlerResult,
                onRequest = onRequest
            )
        }

    }
}
