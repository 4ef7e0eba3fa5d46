/*
 * Records WillStartBuffering for the current ad, runs checkNow, and sends that event through
 * notifyEvent. Only after that does it start the buffer controller.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup
import com.ad.core.adBaseManager.AdEvent
import notification.AdEventNotification

internal val ResumeEvent: suspend AdDownloadSetup.() -> Unit = {
    if (isActive) {
        var index: Int? = currentIndex
        // A currentIndex of -1 marks no current ad, so nothing happens.
        if (index == -1) index = null
        if (index != null) {
            eventTypes[index] = AdEvent.Type.PlaybackEvent.WillStartBuffering
            checkNow()
            notifyEvent(AdEventNotification(eventTypes[currentIndex], ads[currentIndex]))
            val dl = bufferController
            if (dl != null) dl.startBuffering()
        }
    }
}
