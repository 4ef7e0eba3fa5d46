/*
 * While listening, handles a position signal for the given ad, or for the current ad when index is
 * null. It marks that ad ReadyForPlay and notifies listeners. If that ad is the current one and
 * was still preparing, it also stops buffering and reports the Loaded progress event.
 */
package com.obleno.core.playback

import ad.manager.AdManager
import app.sdk.ads.AdEventNotification
import com.ad.core.adBaseManager.AdEvent.AdEventType

class HandlePositionAction(val manager: AdManager, val index: Int?) {

    operator fun invoke() {
        if (manager.listeningToAdPlayer) {
            // Taken before the state update: buffering only stops if the current ad was still preparing.
            var shouldStopAudioBuffering = false
            if (manager.currentAdIndex != -1) {
                shouldStopAudioBuffering =
                    manager.adStateList[manager.currentAdIndex] == AdEventType.PlaybackEvent.PreparingForPlay
            }
            val requestedIndex = index ?: manager.currentAdIndex
            // An ad already in the Error state keeps that state and sends no notification.
            if (requestedIndex in 0 until manager.adsList.size && manager.adStateList[requestedIndex] != AdEventType.PlaybackEvent.Error) {
                manager.adStateList[requestedIndex] =
                    AdEventType.PlaybackEvent.ReadyForPlay
                manager.adsList.also {
                    manager.notifyEvent(AdEventNotification(manager.adStateList[requestedIndex], it[requestedIndex]))
                }
            }
            // A signal for an ad other than the current one leaves buffering running.
            if (manager.currentAdIndex != -1 && manager.currentAdIndex == requestedIndex && shouldStopAudioBuffering) {
                manager.continuousPlay?.stopBuffering()
                // Quartile events go out only when the tracker returns a non-null result for
                // Loaded.
                manager.playHeadTracker.newPositionReached(AdEventType.ProgressEvent.Loaded)?.also {
                    manager.notifyQuartileEvents(it)
                }
            }
        }
    }


}
