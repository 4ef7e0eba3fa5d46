/*
 * Listens to ad module events and handles extension-format ads that are added for the manager it
 * wraps. An AdAdded event for such an ad asks the podcast manager to play its media file. When
 * that call returns false, the extended-ad flag is cleared and the regular player resumes.
 */
package podcast.ad

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAdEvent
import ad.module.ModuleEventListener
import app.podcast.OblenoPodcastManager
import com.ad.core.adBaseManager.AdEvent
import com.ad.core.adBaseManager.AdFormat

class AdModuleConnector(val adBreakManager: OblenoPodcastManager): ModuleEventListener {

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {}

    override fun onEventReceived(event: ModuleAdEvent) {
        // Events from any other ad base manager are ignored.
        if (event.adBaseManagerForModules != adBreakManager.adBreakManager)
            return

        when(event.type) {
            AdEvent.AdEventType.LifecycleEvent.AdAdded -> {
                event.ad?.let { ad ->
                    if (ad.adFormat == AdFormat.EXTENSION) {
                         // Extension ads without a playable media file resume the regular player
                         if (!adBreakManager.playMediaFile(ad)) {
                             adBreakManager.isPlayingExtendedAd = false
                             adBreakManager.player.play()
                         }
                    }
                }
            }
            else -> {}
        }
    }

}
