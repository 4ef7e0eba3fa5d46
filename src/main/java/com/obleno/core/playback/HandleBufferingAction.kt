/*
 * While the manager listens to its player, handles a buffering signal for the given ad, or for the
 * current ad when index is null. It moves that ad to PreparingForPlay and notifies listeners with
 * the ad and its new state.
 */
package com.obleno.core.playback

import ad.manager.AdManager
import app.sdk.ads.AdEventNotification
import com.ad.core.adBaseManager.AdEvent.AdEventType

class HandleBufferingAction(val manager: AdManager, val index: Int?) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer) {
            val requestedIndex = index ?: manager.currentAdIndex
            // This check runs before the state below is overwritten, so buffering starts only if
            // the current ad was still Initialized.
            if (manager.currentAdIndex != -1 && manager.currentAdIndex == requestedIndex && manager.adStateList[manager.currentAdIndex] == AdEventType.PlaybackEvent.Initialized) {
                manager.continuousPlay?.startBuffering()
            }
            // Out-of-range indexes skip the update, including -1 when there is no current ad.
            if (requestedIndex in 0 until manager.adsList.size) {
                manager.adStateList[requestedIndex] =
                    AdEventType.PlaybackEvent.PreparingForPlay
                manager.adsList.also {
                    manager.notifyEvent(AdEventNotification(manager.adStateList[requestedIndex], it[requestedIndex]))
                }
            }
        }
    }

}
