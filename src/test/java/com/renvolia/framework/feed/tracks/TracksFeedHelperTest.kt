package com.renvolia.framework.feed.tracks

import android.app.Application
import feed2.FeedTrack
import feed2.FeedTracksResponse
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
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
}
