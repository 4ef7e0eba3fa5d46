/*
 * Marks the current ad as DidResumePlaying, stops the buffer controller if present, then refreshes
 * before checkNow. It is skipped when inactive or when currentIndex is -1.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup
import com.ad.core.adBaseManager.AdEvent

internal val StopReplay: suspend AdDownloadSetup.() -> Unit = {
    if (isActive) {
        var index: Int? = currentIndex
        if (index == -1) index = null
        if (index != null) {
            eventTypes[index] = AdEvent.Type.PlaybackEvent.DidResumePlaying
            val dl = bufferController
            if (dl != null) dl.stopBuffering()
            refresh()
            checkNow()
        }
    }
}
