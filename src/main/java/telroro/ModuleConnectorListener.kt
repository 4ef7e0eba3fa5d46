/*
 * Keeps collector.pollingCollectorMap keyed by ad manager: start and update events put a fresh
 * state, end and error events remove it, and each replaced or removed state gets cleanup. Map
 * changes happen under the map's own lock, and every handled event ends by having the collector
 * re-evaluate its polling state.
 */
package telroro

import ad.module.AdBaseManagerForModules
import ad.module.ModuleEventListener
import ad.module.ModuleAdEvent
import com.ad.core.AdvertisementSettings
import com.ad.core.adBaseManager.AdEvent
import com.obleno.datacollector.payload.PollingState

/**
 * Follows the ad managers' playback: while a manager plays an ad, an inside-ad-break state polls
 * for it (at the ad-break interval, naming the ad); when its ads are done the state stops. The
 * outside collector pauses while any ad-break state is active.
 */
internal class ModuleConnectorListener(
    private val collector: OutsidePollingCollector
) : ModuleEventListener {

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        // states are made when the manager starts playing an ad
    }

    override fun onEventReceived(event: ModuleAdEvent) {
        val manager = event.adBaseManagerForModules
        when (event.type) {
            AdEvent.AdEventType.PlaybackEvent.DidStartPlaying,
            AdEvent.AdEventType.PlaybackEvent.AdUpdated -> {
                val (advertisingId, limitAdTracking, _) = AdvertisementSettings.getCachedAdvertising()
                // A new state per event, so the ad and advertising values are those at the event,
                // while activity data is fetched by the callback at each poll.
                val state = OutsideCollectorState(
                    currentAd = event.ad,
                    advertisingId = advertisingId,
                    isLimitAdTrackingEnabled = limitAdTracking,
                    type = PollingState.INSIDE_AD_BREAK,
                    zcConfigPolling = collector.configPolling,
                    baseURL = collector.baseURL,
                    getActivityDataCallback = { collector.transitionManager.getDataForPolling() }
                )
                synchronized(collector.pollingCollectorMap) {
                    // put returns the manager's previous state; cleaning it up keeps one manager
                    // from having two states polling at once.
                    collector.pollingCollectorMap.put(manager, state)?.cleanup()
                }
                // Activated after the map holds it and outside the lock; activation schedules its
                // polls.
                state.isActive = true
            }
            AdEvent.AdEventType.PlaybackEvent.AllAdsCompleted,
            AdEvent.AdEventType.PlaybackEvent.Completed,
            AdEvent.AdEventType.PlaybackEvent.Error -> {
                synchronized(collector.pollingCollectorMap) {
                    collector.pollingCollectorMap.remove(manager)?.cleanup()
                }
            }
            else -> return
        }
        // Only handled event types reach here; any other type returns above without touching the
        // outside collector.
        collector.updateOutsidePollingCollectorState()
    }
}
