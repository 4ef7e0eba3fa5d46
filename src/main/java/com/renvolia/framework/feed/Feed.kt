package com.renvolia.framework.feed

import android.content.Context
import android.content.SharedPreferences
import feed2.Feed2
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult
import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import logging.Logger
import org.xml.sax.SAXException

abstract class Feed<DataType>(override var feedConfig: FeedConfig,
                              private val onRequest: () -> Unit = { }) : Feed2<DataType>(feedConfig) {

    companion object {

        /**
         * Both preference stores stay null until init is called; until then ETag and modified-date
         * lookups return null and writes are dropped.
         */
        var modifiedDates: SharedPreferences? = null
        var eTags: SharedPreferences? = null

        fun init(context: Context) {
            modifiedDates = context.getSharedPreferences("ModifiedDates", Context.MODE_PRIVATE)
            eTags = context.getSharedPreferences("eTags", Context.MODE_PRIVATE)
        }

    }

    private val helper: FeedHelper<DataType> = FeedHelper()

    @Throws(IOException::class,
            ParserConfigurationException::class,
            SAXException::class)
    abstract override fun onParseData(pr: ProviderResult, fr: FeedResult<DataType>): FeedResult<DataType>

    override val feedName: String
        get() = feedConfig.provider.feedName

    var resultChannel: BroadcastChannel<FeedResult<DataType>> = BroadcastChannel(1)
    override val handlerResult: FeedResult<DataType> = FeedResult()

    override suspend fun startFeedAsync(parentScope: CoroutineScope): BroadcastChannel<FeedResult<DataType>> {
        // A running feed is detected by task still being active, so a second call while it runs
        // returns the same channel without launching another request.
        if (isRunning) return resultChannel
        // The channel is captured before launching so the caller and the helper use the same
        // instance even if resultChannel is later reassigned.
        val channel = resultChannel
        parentScope.launch {

            task = helper.startFeedAsync(this,
                                         channel,
                                         feedConfig.provider,
                                         this@Feed,
                                         feedConfig,
                                         handlerResult,
                                         onRequest)

            task?.await()

        }
        return channel
    }

    override suspend fun startFeedSync(parentScope: CoroutineScope): FeedResult<DataType> {
        val channel = resultChannel
        // Unlike startFeedAsync, this never checks isRunning and overwrites task, so a running
        // task loses its reference and can no longer be cancelled by stopFeed.
        task = helper.startFeedAsync(parentScope, channel, feedConfig.provider, this, feedConfig, handlerResult, onRequest)
        task?.await()
        // The result is read from handlerResult after the await finishes, not from the channel.
        return handlerResult
    }

    override fun getEtagFor(md5Url: String): String? {
        return eTags?.getString(md5Url, null)
    }

    override fun getModifiedDateFor(md5Url: String): String? {
        return modifiedDates?.getString(md5Url, null)
    }

    override fun openSubscription(): ReceiveChannel<FeedResult<DataType>> {
        return resultChannel.openSubscription()
    }

    override fun setEtagFor(md5Url: String, eTag: String) {
        eTags?.edit()
                ?.putString(md5Url, eTag)
                ?.apply {
                    // commit writes synchronously on the calling thread, after apply's scope has
                    // already staged the value.
                    commit()
                }
    }

    override fun setLastModifiedFor(md5Url: String, httpLastModified: String) {
        modifiedDates?.edit()
                ?.putString(md5Url, httpLastModified)
                ?.apply {
                    commit()
                }
    }

    override fun stopFeed() {
        stopFeed(null)
    }

    private fun stopFeed(e: Throwable?) {
        if (e == null) {
            Logger.i(this, "stopFeed")
        } else {
            Logger.i(this, e, "stopFeed")
        }
        // Clearing the data first means subscribers polling handlerResult see null once the feed
        // is stopped.
        handlerResult.data = null
        helper.stopFeed()
        task?.cancel()
        task = null
    }

    var task: Deferred<Unit>? = null

    // Only an active task counts, so a finished task no longer reads as running.
    val isRunning: Boolean
        get() = task?.isActive == true

}

/**
 * Create a map of feeds that share a channel instead of individual feed channels
 */
suspend fun startFeedsAsync(
    scope: CoroutineScope,
    feeds: ArrayList<out Feed2<out Any>?>
): AIMMultiFeedChannelWrapper {

    // create a map of each feed to its handler result
    val feedChannels = HashMap<Feed2<*>, FeedResult<*>?>()
    // create a shared channel and the required map, both encapsulated in a wrapper
    val sharedChannel = AIMMultiFeedChannelWrapper(BroadcastChannel<FeedResult<*>>(1), feedChannels)

    // for each feed in the list of feeds ...
    feeds.forEach {
        // store the feed and handler result in the map
        // A null feed launches nothing.
        it?.let { feed -> feedChannels[feed] = feed.handlerResult }
        // then fire off the async feed request
        scope.launch {
            it?.startFeedAsync(parentScope = this)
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
