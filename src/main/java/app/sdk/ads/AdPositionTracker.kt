/*
 * Keeps an ad's progress events in firing order with a forward-only cursor, reporting which events
 * playback has newly passed. Ad offsets are merged into the defaults first; both cursor methods
 * then return every entry crossed since the last move, and cleanup rewinds everything.
 */
package app.sdk.ads

import ad.module.ModuleAd
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent
import com.ad.core.adBaseManager.AdEvent.AdEventType.ProgressEvent.Progress
import com.ad.core.adFetcher.model.Tracking

internal class AdPositionTracker {
    internal var positions: List<ProgressEvent> = ProgressEvent.defaultPositions()
    internal var currentIndex: Int = -1

    internal fun addProgressPositions(ad: ModuleAd, duration: Double) {
        val events = ad.trackingEvents(
            Tracking.EventType.PROGRESS,
            Tracking.MetricType.LINEAR_AD_METRIC
        )
        if (events.size == 0) return

        val progressEvents = events.map { event ->
            val offset = event.offsetType() ?: return@map null
            when {
                offset is Tracking.Offset.PercentOffset -> Progress(offset.value / 100.0)
                // A time offset becomes a share of the duration, e.g. 15 of 30 gives 0.5; without
                // a positive duration it is dropped.
                offset is Tracking.Offset.DurationOffset && duration > 0 -> Progress(offset.value / duration)
                else -> null
            }
        }.filterNotNull()

        // Remove any invalid progress values
        val validProgress = progressEvents.filter { event ->
            when (event) {
                is Progress -> event.position in 0.0..1.0
                else -> true
            }
        }

        val mergedPositions = positions.toMutableList()
        mergedPositions.addAll(validProgress)
        // Sorting keeps firing order, which both cursor methods rely on.
        positions = mergedPositions.sortedWith(PositionComparator())
    }

    internal fun cleanup() {
        positions = ProgressEvent.defaultPositions()
        currentIndex = -1
    }

    internal fun newPositionReached(newPosition: ProgressEvent): List<ProgressEvent>? {
        val index = positions.indexOf(newPosition)
        if (index != -1 && currentIndex < index) {
            val previousIndex = currentIndex
            currentIndex = index
            // Returns the entries after the old index through the new one, so skipped events are
            // reported too.
            return positions.subList(previousIndex + 1, index + 1)
        }
        return null
    }

    internal fun playHeadChanged(currentPosition: Double): List<ProgressEvent>? {
        // Scans only when nothing has fired yet or the playhead is past the current entry's firing
        // point.
        if (currentIndex < 0 || !(currentPosition <= positions[currentIndex].whenToFire())) {
            val previousIndex = currentIndex
            // With fire points 0.0, 0.25 and 0.5, cursor -1 and playhead 0.3, this stops at index
            // 1 and returns two entries.
            while (currentIndex + 1 < positions.size) {
                if (positions[currentIndex + 1].whenToFire() <= currentPosition) {
                    currentIndex++
                } else {
                    break
                }
            }
            return if (previousIndex == currentIndex) {
                null
            } else {
                positions.subList(previousIndex + 1, currentIndex + 1)
            }
        }
        return null
    }
}
