/*
 * When listening with a current ad, records DidPausePlaying, calls checkNow before and after
 * starting buffering, then reports the ad and logs the pause. The logged ad is null if the index
 * lies outside adsList.
 */
package com.obleno.core.playback

import ad.manager.AdManager
import com.ad.core.adBaseManager.AdEvent.AdEventType

class PauseAdAction(val manager: AdManager) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer && manager.currentAdIndex != -1) {
            manager.adStateList[manager.currentAdIndex] =
                AdEventType.PlaybackEvent.DidPausePlaying
            manager.checkNow()
            manager.continuousPlay?.startBuffering()
            manager.checkNow()
            manager.reportCurrentAd()
            AdManager.logPause(manager, manager.adsList.getOrNull(manager.currentAdIndex))
        }
    }

}
