/*
 * When listening with a current ad, sets that ad to DidFinishBuffering and stops buffering before
 * notifying listeners. checkNow runs last, after the notification.
 */
package com.obleno.core.playback

import ad.manager.AdManager
import app.sdk.ads.AdEventNotification
import com.ad.core.adBaseManager.AdEvent.AdEventType

class StopAdAction(val manager: AdManager) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer && manager.currentAdIndex != -1) {
            manager.adStateList[manager.currentAdIndex] =
                AdEventType.PlaybackEvent.DidFinishBuffering
            manager.continuousPlay?.stopBuffering()
            manager.adsList.also {
                manager.notifyEvent(AdEventNotification(manager.adStateList[manager.currentAdIndex], it[manager.currentAdIndex]))
            }
            manager.checkNow()
        }
    }

}
