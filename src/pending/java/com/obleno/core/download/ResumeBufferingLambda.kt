/*
 * Sets the current ad's event type to DidPausePlaying, restarts buffering between two checkNow
 * calls, then refreshes. It does nothing unless the setup is active and an ad is current.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup
import com.ad.core.adBaseManager.AdEvent

internal val ResumeBuffering: suspend AdDownloadSetup.() -> Unit = {
    if (isActive) {
        var index: Int? = currentIndex
        if (index == -1) index = null
        if (index != null) {
            eventTypes[index] = AdEvent.Type.PlaybackEvent.DidPausePlaying
            checkNow()
            val dl = bufferController
            if (dl != null) dl.startBuffering()
            checkNow()
            refresh()
        }
    }
}
