/*
 * Records that the current ad will start buffering, checks at once, tells listeners, then starts
 * the buffer controller, only while active with an index set.
 */
package com.obleno.core.adbreak

import scheduler.AdBreakManager
import com.ad.core.adBaseManager.AdEvent
import events.AdEventNotification
import kotlinx.coroutines.CoroutineScope

class StartBufferingLambda(private val scheduler: AdBreakManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(scheduler) {
            if (isActive && currentIndex != -1) {
                eventTypes[currentIndex] = AdEvent.AdEventType.PlaybackEvent.WillStartBuffering
                checkNow()
                // The notification pairs the event just stored with the ad at the same index, so
                // eventTypes and ads must line up by position.
                notifyEvent(AdEventNotification(eventTypes[currentIndex], ads[currentIndex]))
                // Listeners hear about buffering before the controller actually starts it.
                bufferController?.startBuffering()
            }
        }
    }
}
