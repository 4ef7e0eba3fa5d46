/*
 * Records that buffering finished for the current ad, stops the buffer controller, tells
 * listeners, then checks again, only while active with an index set.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import com.ad.core.adBaseManager.AdEvent
import events.AdEventNotification
import kotlinx.coroutines.CoroutineScope

class StopBufferingLambda(private val scheduler: AdBreakManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            if (isActive && currentIndex != -1) {
                eventTypes[currentIndex] = AdEvent.AdEventType.PlaybackEvent.DidFinishBuffering
                bufferController?.stopBuffering()
                // Unlike the start path, the controller is stopped before listeners are told, and
                // the check runs last.
                notifyEvent(AdEventNotification(eventTypes[currentIndex], ads[currentIndex]))
                checkNow()
            }
        }
    }
}
