package com.obleno.core.playback

import ad.manager.AdManager

/** Ends the current ad, then plays the current ad. */
internal fun playCurrentAdAction(adPlayer: AdManager) {
    // The current ad is ended before playback starts again, so play never runs on an ad that is
    // still active.
    adPlayer.endCurrentAd(true)
    adPlayer.playCurrentAd()
}
