package com.renvolia.framework.feed

import disposable.Disposable

import feed2.Feed2
import feed2.FeedResult

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach

/**
 * Wraps a [BroadcastChannel]<[FeedResult]> that can be subscribed to using [openSubscription]
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class AIMMultiFeedChannelWrapper(
    val channel: BroadcastChannel<FeedResult<*>>,
    val resultFeedMap: HashMap<Feed2<*>, FeedResult<*>?>
) : Disposable {

    /**
     * This starts true even before dispose, and nothing shown here reads it.
     */
    private var disposed = true
    private var muted = false

    /**
     * Muting first stops send from forwarding while the maps are being cleared. The channel itself
     * is not closed.
     */
    override fun dispose() {
        mute()
        resultFeedMap.clear()
        disposed = true
        consumedFeeds?.clear()
    }

    /**
     * Have all of the [FeedResult] been successfully been loaded?
     */
    @Suppress("unused")
    fun haveAllFeedsLoadedSuccessfully() = resultFeedMap.values.all { it?.successful == true }

    /**
     * Have all of the [FeedResult] been loaded?
     */
    @Suppress("unused")
    fun hasLoadedAllFeeds() =
        resultFeedMap.values.all { it?.successful != null }

    /**
     * Has the [feed] been successfully been loaded?
     */
    @Suppress("unused")
    fun hasFeedLoadedSuccessfully(feed: Feed<*>): Boolean {
        // A feed missing from the map and a feed still pending, with a null result, both give
        // false.
        return resultFeedMap[feed]?.successful == true
    }

    @Suppress("unused")
    fun mute() {
        muted = true
    }

    @Suppress("unused")
    fun unMute() {
        muted = false
    }

    // To keep track of the feeds whose results were consumed
    private var consumedFeeds: MutableList<Feed2<*>>? = null

    /**
     * Have the results for every feed been consumed?
     */
    @Suppress("unused")
    fun hasConsumedAllFeeds(): Boolean = consumedFeeds?.size == resultFeedMap.size

    /**
     * Open a subscription to the underlying [BroadcastChannel]<[FeedResult]>
     * @param callback [Function1] is called with the [FeedResult] when received via the underlying channel.
     */
    @Suppress("unused")
    suspend fun openSubscription(callback: (feedResult: FeedResult<*>) -> Unit) {
        // Create a new list
        consumedFeeds = mutableListOf()
        // The map is inverted for each result, so lookup is by result equality. If two feeds hold
        // equal results, only one of them is found.
        channel.openSubscription().consumeEach { feedResult ->

            // Get the feed that is associated with this result
            val feed = resultFeedMap.entries.associate { (k, v) -> v to k }[feedResult]

            // Add the result feed to the list
            feed?.let {
                // The list is reset on each subscription, and a feed is recorded only once, so
                // hasConsumedAllFeeds compares distinct consumed feeds with the map size.
                consumedFeeds?.let { f ->
                    if (!f.contains(feed)) f.add(feed)
                }
            }
            // The callback runs for every result, including ones with no matching feed.
            callback.invoke(feedResult)
        }
    }

    suspend fun send(result: FeedResult<out Any>) {
        // While muted, results are dropped rather than queued.
        if (!muted) channel.send(result)
    }
}
