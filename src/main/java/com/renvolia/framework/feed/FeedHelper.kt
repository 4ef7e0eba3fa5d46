/*
 * Loads a feed through a provider according to the configured loading strategy, retrying failed
 * network loads and parsing the result through a handler. startProvider picks one of four strategy
 * methods. The network ones go through startProviderNetworkAttempt, which on failure calls
 * handleFeedLoadError, and that may call back into startProviderNetworkAttempt with attempt + 1.
 * parseFeed then turns a ProviderResult into a FeedResult, and stopFeed cancels whatever job is
 * held in feedJob.
 */
package com.renvolia.framework.feed

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import com.renvolia.framework.utils.extensions.ioJob
import com.renvolia.framework.utils.extensions.ioTaskAsync
import com.renvolia.framework.utils.extensions.md5
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.delay
import logging.e
import logging.i
import feed2.FeedConfig
import feed2.FeedHandler
import feed2.FeedProvider
import feed2.FeedResult
import feed2.ProviderResult

class FeedHelper<DataType> {

    /**
     * Job cancelled by stopFeed; while it is null, stopFeed does nothing.
     */
    internal var feedJob: Deferred<Unit>? = null
    internal var lastResult = ProviderResult()

    /**
     * Both headers are stored under one key built from md5(providerName + numericId), so provider
     * "news" with id 3 uses md5("news3").
     */
    internal fun storeCacheHeaders(
        descriptor: AIMBundledResourceDescriptor,
        handler: FeedHandler<DataType>,
        providerName: String,
        numericId: Int
    ) {
        val lastModifiedheader =
            descriptor.lastModified
        val eTagHeader = descriptor.etag

        // store the "last Modified" date
        val modCacheKey = md5(providerName + numericId)

        // If the key comes back empty, neither header is stored.
        if (modCacheKey.isNotEmpty()) {
            if (!lastModifiedheader.isNullOrEmpty()) {
                val cachedLastModifiedheader =
                    handler.getModifiedDateFor(modCacheKey)

                // Writes only when nothing is cached yet, so the first stored value stays and a
                // later response never overwrites it.
                if (cachedLastModifiedheader.isNullOrEmpty())
                    handler.setLastModifiedFor(
                        modCacheKey,
                        lastModifiedheader
                    )

            }

            // store the "etag"
            if (!eTagHeader.isNullOrEmpty()) {
                val cachedETagHeader =
                    handler.getEtagFor(modCacheKey)

                if (cachedETagHeader.isNullOrEmpty())
                    handler.setEtagFor(
                        modCacheKey,
                        eTagHeader
                    )

            }
        }
    }

    /**
     * A null result counts as retryable; only response codes 400 to 499 stop a retry, so a 500 or
     * 503 is retried.
     */
    private fun isRetryable(result: ProviderResult?): Boolean {
        var isRetryable = true

        result?.let {
            if (result.responseCode in 400..499)
                isRetryable = false
        }

        return isRetryable
    }

    /**
     * Recursion ends once attempt reaches maxLoadErrors. With maxLoadErrors = 3, attempts 0, 1, 2
     * and 3 each call provider.start, so there are four loads before giving up. On giving up it
     * returns the failed result it was given, or a new unsuccessful result that wraps ex.
     */
    suspend fun handleFeedLoadError(
        provider: FeedProvider<*>,
        result: ProviderResult? = null,
        attempt: Int,
        ex: Throwable,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): ProviderResult = if (attempt >= feedConfig.maxLoadErrors || !isRetryable(result)) {
        // The attempt limit is checked first, so a 4xx on the last attempt is logged as exceeding
        // max load errors.
        if (attempt >= feedConfig.maxLoadErrors)
            i(this, provider.feedName, "Exceeded max load errors")
        else if (!isRetryable(result))
            i(
                this,
                provider.feedName,
                "Will not attempt retry, sender is in error"
            )

        if (result != null) result
        else ProviderResult(successful = false, exception = ex)
    } else {
        i(this, provider.feedName, "Retrying...")
        // Fixed pause before each retry; it does not grow with the attempt count.
        delay(300) // small pause...
        startProviderNetworkAttempt(
            attempt + 1, provider,
            result, feedConfig, handler
        )
    }

    /**
     * Returns the same handlerResult object after changing it. A missing input stream marks it
     * unsuccessful without calling the handler. Exceptions from onParseData are stored in
     * handlerResult.exception instead of being thrown.
     */
    fun parseFeed(
        name: String,
        providerResult: ProviderResult,
        handler: FeedHandler<DataType>,
        handlerResult: FeedResult<DataType>
    ): FeedResult<DataType> {
        val inputStream = providerResult.inputStream
        if (inputStream != null) {
            try {
                handler.onParseData(providerResult, handlerResult)
                handlerResult.successful = true
            } catch (ex: Exception) {
                e(
                    inputStream,
                    ex,
                    name,
                    "Error parsing the feed"
                )
                handlerResult.exception = ex
                handlerResult.successful = false
            }
        } else handlerResult.successful = false

        return handlerResult
    }

    /**
     * Runs FeedHelperStartFeedAsyncClosure2 as an IO task in parentScope, passing this helper
     * along with the other arguments; onRequest defaults to a no-op.
     */
    fun startFeedAsync(
        parentScope: CoroutineScope,
        channel: BroadcastChannel<FeedResult<DataType>>,
        provider: FeedProvider<*>,
        handler: FeedHandler<DataType>,
        feedConfig: FeedConfig,
        handlerResult: FeedResult<DataType>,
        onRequest: () -> Unit = {}
    ) = ioTaskAsync(
        parentScope,
        FeedHelperStartFeedAsyncClosure2(
            channel,
            feedConfig,
            this,
            handler,
            provider,
            handlerResult,
            onRequest,
            parentScope
        )
    )

    suspend fun startProvider(
        parentScope: CoroutineScope,
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        channel: BroadcastChannel<FeedResult<DataType>>,
        handler: FeedHandler<DataType>,
        handlerResult: FeedResult<DataType>
    ): ProviderResult = when (feedConfig.loadingStrategy) {
        LoadingStrategy.NETWORK_FALLBACK_TO_DISK -> startProviderNetworkFallbackToDisk(
            provider,
            feedConfig,
            handler
        )

        LoadingStrategy.DISK_THEN_NETWORK -> startProviderDiskThenNetwork(
            parentScope,
            provider,
            feedConfig,
            channel,
            handler,
            handlerResult
        )

        LoadingStrategy.NETWORK_ONLY -> startProviderNetworkOnly(provider, feedConfig, handler)
        LoadingStrategy.DISK_ONLY -> startProviderDiskOnly(provider)
    }

    /**
     * No network and no retries here: the result succeeds exactly when the provider returns a disk
     * stream.
     */
    fun startProviderDiskOnly(provider: FeedProvider<*>) = ProviderResult(successful = false).apply {
        inputStream = provider.getInputStreamFromDisk()
        successful = (inputStream != null)
    }

    /**
     * When a disk copy exists, it is returned at once and the network load runs in a background
     * job, whose parsed result is sent on the channel. Otherwise the caller waits for the network
     * load, with the failed diskResult as the fallback result.
     */
    suspend fun startProviderDiskThenNetwork(
        parentScope: CoroutineScope,
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        channel: BroadcastChannel<FeedResult<DataType>>,
        handler: FeedHandler<DataType>,
        handlerResult: FeedResult<DataType>
    ): ProviderResult {
        val diskResult = ProviderResult(successful = false).apply {
            inputStream = provider.getInputStreamFromDisk()
            successful = (inputStream != null)
        }
        return if (diskResult.successful == true) {
            // network attempt in background if disk is successful
            ioJob(parentScope) {
                // The network result is parsed into its own result, so the handlerResult the caller
                // parses, sends and clears for the disk copy is left alone.
                val networkResult = FeedResult<DataType>()
                // Results from the background network load reach the caller only through the
                // channel, never as this method's return value.
                startProviderNetworkAttempt(
                    0,
                    provider,
                    diskResult,
                    feedConfig,
                    handler
                )
                    .also { parseFeed(provider.feedName, it, handler, networkResult) }
                // Skips the send once the channel is closed for send, for example after the
                // receiver has shut it down.
                if (!channel.isClosedForSend) channel.send(networkResult)
            }
            diskResult
        } else {
            // network attempt in foreground if disk is not successful
            startProviderNetworkAttempt(
                0,
                provider,
                diskResult,
                feedConfig,
                handler
            )
        }
    }

    /**
     * Has two failure paths. If start returns null or an unsuccessful result, that returned value
     * goes to the error handler. If start throws, the caller's result is passed instead.
     */
    suspend fun startProviderNetworkAttempt(
        attempt: Int,
        provider: FeedProvider<*>,
        result: ProviderResult?,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): ProviderResult {
        try {
            val loadResult = provider.start(handler)

            // successful is nullable, and null counts as a failure just like false.
            if (loadResult?.successful == null || loadResult.successful != true) {
                val ex = Exception("Error loading feed")
                e(this, ex.message ?: "")
                return handleFeedLoadError(
                    provider, loadResult, attempt, ex,
                    feedConfig, handler
                )
            }

            // All went ok
            return loadResult
        } catch (ex: Exception) {
            // IO Err or snap
            e(this, ex, "Error loading feed")
            return handleFeedLoadError(
                provider, result, attempt, ex,
                feedConfig, handler
            )
        }
    }

    /**
     * After the retries fail, the disk stream is attached without setting successful. parseFeed
     * checks only inputStream, so the disk copy still gets parsed.
     */
    suspend fun startProviderNetworkFallbackToDisk(
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): ProviderResult =
        startProviderNetworkAttempt(
            0,
            provider,
            null,
            feedConfig,
            handler
        ).also {
            // it may be the error handler's wrapper result, in which case the disk stream is
            // attached to that object.
            if (it.successful == null || it.successful != true)
                it.inputStream = provider.getInputStreamFromDisk()
        }

    suspend fun startProviderNetworkOnly(
        provider: FeedProvider<*>,
        feedConfig: FeedConfig,
        handler: FeedHandler<DataType>
    ): ProviderResult =
        startProviderNetworkAttempt(
            0, provider, null, feedConfig, handler
        )

    /**
     * Cancels the job but leaves the reference in feedJob.
     */
    fun stopFeed() {
        feedJob?.let {
            it.cancel()
        }
    }
}
