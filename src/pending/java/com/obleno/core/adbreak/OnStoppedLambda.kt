/*
 * Marks the current ad as resumed, stops buffering, schedules the next step and then checks at
 * once, all only while active with an index set.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import com.ad.core.adBaseManager.AdEvent
import kotlinx.coroutines.CoroutineScope

class OnStoppedLambda(private val scheduler: AdBreakManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            if (isActive && currentIndex != -1) {
                eventTypes[currentIndex] = AdEvent.AdEventType.PlaybackEvent.DidResumePlaying
                // A null bufferController only skips the stop, and scheduling and checking still
                // run.
                bufferController?.stopBuffering()
                scheduleNext()
                checkNow()
            }
        }
    }
}
