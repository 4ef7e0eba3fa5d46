/*
 * Starts the current ad, then logs the play. The logged ad is null when currentAdIndex falls
 * outside adsList.
 */
package com.obleno.core.playback

import ad.manager.AdManager

internal class PlayCurrentAdAction2(val manager: AdManager) {

    operator fun invoke() {
        manager.let {
            AdManager.playCurrentAd(manager)
            AdManager.logPlay(manager, manager.adsList.getOrNull(manager.currentAdIndex))
        }
    }

}
