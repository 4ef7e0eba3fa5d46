/*
 * Marks that the end was signalled, then ends the current ad, passing whether that ad had started
 * playing.
 */
package com.obleno.core.playback

import ad.manager.AdManager

internal class EndAdAction(val manager: AdManager) {

    operator fun invoke() {
        manager.apply {
            onEndedCalled = true
            AdManager.endCurrentAd(manager, adStartedPlaying[currentAdIndex])
        }
    }

}
