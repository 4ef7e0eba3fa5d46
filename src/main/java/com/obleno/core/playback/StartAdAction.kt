/*
 * When listening with a current ad, sets that ad to WillStartBuffering and runs checkNow. It then
 * notifies listeners of the new state with that ad, and only after that starts buffering.
 */
package com.obleno.core.playback

import ad.manager.AdManager
import app.sdk.ads.AdEventNotification
import com.ad.core.adBaseManager.AdEvent.AdEventType

class StartAdAction(val manager: AdManager) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer && manager.currentAdIndex != -1) {
            manager.adStateList[manager.currentAdIndex] =
                AdEventType.PlaybackEvent.WillStartBuffering
            manager.checkNow()
            manager.adsList.also {
                manager.notifyEvent(AdEventNotification(manager.adStateList[manager.currentAdIndex], it[manager.currentAdIndex]))
            }
            manager.continuousPlay?.startBuffering()
        }
    }

}
