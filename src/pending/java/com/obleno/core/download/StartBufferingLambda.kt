/*
 * Starts buffering through the controller, if present, while active and an ad is current.
 */
package com.obleno.core.download

import admanager.AdDownloadSetup

internal val StartBuffering: suspend AdDownloadSetup.() -> Unit = {
    if (isActive) {
        if (currentIndex != -1) {
            val dl = bufferController
            if (dl != null) dl.startBuffering()
        }
    }
}
