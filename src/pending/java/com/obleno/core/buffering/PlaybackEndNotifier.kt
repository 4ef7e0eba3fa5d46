package com.obleno.core.buffering

import android.net.Uri
import w2.AdPlaybackController

/**
 * Ends the ad break when an extended ad is playing, otherwise tells listeners the latest URL finished playing.
 */
internal fun notifyPlaybackEnd(controller: AdPlaybackController) {
    // An extended ad ends the whole break, and listeners get no URL-finished callback.
    if (controller.isPlayingExtendedAd) {
        controller.adBreakFinished()
        return
    }

    // Without a recorded URI there is nothing to report, so listeners are not called.
    val uri: Uri = controller.latestUri ?: return
    controller.listenerList.forEach { it.didFinishPlayingUrl(controller, uri) }
}
