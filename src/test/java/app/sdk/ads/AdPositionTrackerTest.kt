/*
 * Exercises AdPositionTracker, which turns a new playhead value or a reached position into the
 * progress events not fired yet. It returns every position between the last fired one and the new
 * one, in order, or null when nothing new is passed. A playhead of 1.0 reaches Complete. After
 * cleanup, the tracker can follow an ad from its start again.
 */
package app.sdk.ads

import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.Complete
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.FirstQuartile
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.Loaded
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.MidPoint
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.Progress
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.Start
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.ThirdQuartile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Quartile tracking of a playing ad: each position fires once, in order, skipped ones included. */
class AdPositionTrackerTest {
    private val tracker = AdPositionTracker()

    @Test
    fun thePlayheadFiresEveryPassedQuartileOnceInOrder() {
        // At 0.3 the playhead is past Loaded, Start and FirstQuartile at 0.25, so all three come
        // back in one call.
        assertEquals(listOf<ProgressEvent>(Loaded, Start, FirstQuartile), tracker.playHeadChanged(0.3))
        assertNull(tracker.playHeadChanged(0.3))
        assertEquals(listOf<ProgressEvent>(MidPoint), tracker.newPositionReached(MidPoint))
        assertNull("a position behind the last fired one", tracker.newPositionReached(FirstQuartile))
        assertEquals(listOf<ProgressEvent>(ThirdQuartile, Complete), tracker.playHeadChanged(1.0))
        assertNull(tracker.playHeadChanged(1.0))

        tracker.cleanup()
        // After cleanup the tracker starts over, so Loaded fires again.
        assertEquals(listOf<ProgressEvent>(Loaded), tracker.newPositionReached(Loaded))
    }

    @Test
    fun aCustomProgressPositionFiresBetweenTheQuartilesAroundIt() {
        val custom = Progress(0.6)
        // The custom position is added and the list is re-sorted with PositionComparator, so
        // Progress(0.6) sits between MidPoint and ThirdQuartile.
        tracker.positions = (ProgressEvent.defaultPositions() + custom).sortedWith(PositionComparator())

        // 0.55 passes MidPoint at 0.5 but not the custom 0.6, so the list stops at MidPoint.
        assertEquals(listOf(Loaded, Start, FirstQuartile, MidPoint), tracker.playHeadChanged(0.55))
        assertEquals(listOf<ProgressEvent>(custom), tracker.playHeadChanged(0.61))
        // 0.8 passes ThirdQuartile at 0.75 but not Complete.
        assertEquals(listOf<ProgressEvent>(ThirdQuartile), tracker.playHeadChanged(0.8))
    }
}
