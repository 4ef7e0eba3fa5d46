package com.renvolia.framework.feed

import feed2.FeedResult
import core.FeedSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * Create a map of feeds that share a channel instead of individual feed channels
 */
suspend fun CoroutineScope.startFeedsAsync(
    feeds: ArrayList<FeedSource<out Any>?>
): AIMMultiFeedChannelWrapper {

    // create a map of each feed to its handler result
    val feedChannels = HashMap<FeedSource<out Any>?, FeedResult?>()
    // create a shared channel and the required map, both encapsulated in a wrapper
    val sharedChannel = AIMMultiFeedChannelWrapper(BroadcastChannel<FeedResult>(1), feedChannels)

    // for each feed in the list of feeds ...
    feeds.forEach {
        // store the feed and handler result in the map
        feedChannels[it] = it?.handlerResult
        // then fire off the async feed request
        launch {
            // A null feed has a map entry but launches nothing.
            it?.startFeedAsync(scope = this)
                ?.openSubscription()
                ?.consumeEach { result ->
                    sharedChannel.send(result)
                }
        }
    }

    // Returns at once while the launched coroutines keep forwarding results into the shared
    // channel.
    return sharedChannel
}
