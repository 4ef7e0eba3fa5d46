/*
 * Routes playback events to one shared CompanionManager: start and update events refresh the
 * displayed companion ad, and completion events start its out-of-context timer. Companion models
 * look up companionManager through this object each time, so replacing it in cleanup sends every
 * later lookup to a fresh manager.
 */
package ad.companion

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAdEvent
import ad.module.ModuleEventListener
import talrolin.AdCreative
import com.ad.core.adBaseManager.AdEvent

object CompanionEventHandler : ModuleEventListener {
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}

    override fun onEventReceived(event: ModuleAdEvent) {
        when (event.type) {
            AdEvent.AdEventType.PlaybackEvent.AdUpdated,
            AdEvent.AdEventType.PlaybackEvent.DidStartPlaying -> {
                companionManager.updateDisplayedAd(
                    event.adBaseManagerForModules,
                    event.ad as? AdCreative
                )
                (event.ad?.isExtension)?.let {

                    // updateDisplayedAd keeps an already posted timer when the new ad has no
                    // companion, so an extension ad cancels that timer here.
                    if (it) {
                        companionManager.removeOutOfContextTimer()
                    }
                }
            }
            AdEvent.AdEventType.PlaybackEvent.Completed,
            AdEvent.AdEventType.PlaybackEvent.AllAdsCompleted -> {
                companionManager.startOutOfContextTimerIfNecessary()
            }
            else -> {
            }
        }
    }

    fun cleanup() {
        companionManager.cleanup()
        companionManager = CompanionManager()
    }

    internal var companionManager = CompanionManager()
}
