/*
 * Marks the current ad as paused, starts buffering between two immediate checks, then schedules
 * the next step.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class OnBufferedLambda(private val scheduler: AdBreakManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            // The -1 guard keeps eventTypes from being indexed with -1; when inactive, nothing at
            // all happens.
            if (isActive && currentIndex != -1) {
                eventTypes[currentIndex] = AdEvent.AdEventType.PlaybackEvent.DidPausePlaying
                // One check runs before buffering starts and one after, so each sees a different
                // buffering state.
                checkNow()
                bufferController?.startBuffering()
                checkNow()
                scheduleNext()
            }
        }
    }
}
