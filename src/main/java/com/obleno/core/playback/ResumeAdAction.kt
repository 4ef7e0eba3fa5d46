/*
 * When listening with a current ad, records DidResumePlaying, stops buffering, reports the ad and
 * logs the resume. checkNow runs once, after all of these.
 */
package com.obleno.core.playback

import ad.manager.AdManager
import com.ad.core.adBaseManager.AdEvent.AdEventType

class ResumeAdAction(val manager: AdManager) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer && manager.currentAdIndex != -1) {
            manager.adStateList[manager.currentAdIndex] =
                AdEventType.PlaybackEvent.DidResumePlaying
            manager.continuousPlay?.stopBuffering()
            manager.reportCurrentAd()
            AdManager.logResume(manager, manager.adsList.getOrNull(manager.currentAdIndex))
            manager.checkNow()
        }
    }

}
