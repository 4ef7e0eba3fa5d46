/*
 * Marks the current ad as DidFinishBuffering, stops the buffer controller if present, sends an
 * AdEventNotification through notifyEvent, then runs checkNow. It is skipped when inactive or when
 * no ad is current.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup
import com.ad.core.adBaseManager.AdEvent
import notification.AdEventNotification

internal val PauseEvent: suspend AdDownloadSetup.() -> Unit = {
    if (isActive) {
        var index: Int? = currentIndex
        // A currentIndex of -1 means no ad is current, so nothing happens.
        if (index == -1) index = null
        if (index != null) {
            eventTypes[index] = AdEvent.Type.PlaybackEvent.DidFinishBuffering
            val dl = bufferController
            if (dl != null) dl.stopBuffering()
            notifyEvent(AdEventNotification(eventTypes[currentIndex], ads[currentIndex]))
            checkNow()
        }
    }
}
