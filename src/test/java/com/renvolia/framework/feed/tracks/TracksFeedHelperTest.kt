package com.renvolia.framework.feed.tracks

import android.app.Application
import app.feed.http.FeedConfig
import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.feed.Feed
import feed2.FeedHandler
import feed2.FeedProvider
import feed2.FeedResult
import feed2.FeedTrack
import feed2.FeedTracksResponse
import feed2.ProviderResult
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracksFeedHelperTest {

    @Test
    fun pollingWaitsTheIntervalBeforeEveryTick() {
        val helper = TracksFeedHelper<FeedTracksResponse<FeedTrack>, FeedTrack>()
        // The interval a feed result schedules its next poll with.
        TracksFeedHelper::class.java.getDeclaredMethod("startTicker", Long::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(helper, 500L)
        @Suppress("UNCHECKED_CAST")
        val ticks = TracksFeedHelper::class.java.getDeclaredField("tickerChannel")
            .apply { isAccessible = true }.get(helper) as ReceiveChannel<Unit>
        try {
            // The first tick, at 500 ms, is taken by the helper's polling loop, which has no feed
            // to poll and leaves; the next poll is not due before 1000 ms.
            Thread.sleep(750)
            assertFalse("a second poll came before the interval had passed", ticks.tryReceive().isSuccess)
            assertTrue(runBlocking { withTimeoutOrNull(1000) { ticks.receive() } } != null)
        } finally {
            helper.stopTicker()
        }
    }

    @Test
    fun diskThenNetworkSendsTheNetworkCopyWithoutRewritingTheDiskResult() = runBlocking {
        val networkMayLoad = CountDownLatch(1)
        val provider = object : FeedProvider<FeedConfig>(FeedConfig()) {
            override var config = feedConfig
            override val feedName = "TestFeed"
            override fun newInstance(providerConfig: FeedConfig) = this
            override fun release() {}
            override fun getInputStreamFromDisk() = "disk".byteInputStream()
            override fun start(feedHandler: FeedHandler<*>): ProviderResult {
                networkMayLoad.await()
                return ProviderResult("network".byteInputStream(), successful = true)
            }
        }
        val feed = object : Feed<String>(feed2.FeedConfig(loadingStrategy = LoadingStrategy.DISK_THEN_NETWORK, provider = provider)) {
            override fun onParseData(pr: ProviderResult, fr: FeedResult<String>) =
                fr.apply { data = pr.inputStream!!.bufferedReader().readText() }
        }
        val results = feed.startFeedAsync(this).openSubscription()
        val diskResult = results.receive()
        // The network copy loads only once the disk copy has reached the subscriber.
        networkMayLoad.countDown()
        val networkResult = results.receive()
        assertEquals("disk", diskResult.data)
        assertEquals("network", networkResult.data)
    }
}
