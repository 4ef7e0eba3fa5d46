/*
 * Keeps two shared registries in BackgroundActionRegistry up to date from module ad events. Both
 * are keyed first by ad manager and then by ad. On Initialized, the ad's detection sessions go
 * into interactiveMatrix and its extended ads into extendedAdMatrix. The detectors get tracking
 * settings and the Initialized state. Later playback events are forwarded to that ad's detectors.
 * DidStartPlaying also adds the ad's extended ads to the manager once. AllAdsCompleted drops the
 * manager's entries from both registries.
 */
package app.interactive

import interactivity.BackgroundActionRegistry

import com.ad.core.adBaseManager.AdEvent
import com.obleno.interactivead.InteractivityEvent

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAdEvent
import ad.module.ModuleEventListener

/**
 * Class used to detect in [onEventReceived] interactive ads or extend ads
 */
internal class AdEventHandler: ModuleEventListener {
    /**
     * Does nothing; each event already carries its manager in adBaseManagerForModules.
     */
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
    }

    /**
     * Method used here to know when interactive data is loaded
     * Here also, we know when to start/stop/cleanup interactive data
     */
    override fun onEventReceived(event: ModuleAdEvent) {
        when (event.type) {
            // If event.ad is null, nothing is extracted or stored for this event.
            AdEvent.AdEventType.PlaybackEvent.Initialized -> {
                event.ad?.let {
                    // The pair's first list holds detection sessions and its second list holds
                    // extended ads; both are used separately below.
                    val adData = BackgroundActionRegistry.extractInteractivesAndExtendedAds(event.adBaseManagerForModules, it)
                    if (adData.first.isNotEmpty()) {
                        // The nested map and list are created only when missing. addAll then
                        // appends, so a second Initialized for the same ad adds its sessions again
                        // next to the first ones.
                        if (BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules] == null) {
                            BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules] = mutableMapOf()
                        }
                        if (BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(it) == null) {
                            BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.set(it, mutableListOf())
                        }
                        BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(it)?.addAll(adData.first)
                        // A missing macroContext counts as limited tracking. In that case
                        // advertisingId is null. Even when tracking is not limited, the ID is null
                        // if ifa is null.
                        val limitAdTrackingEnabled = event.adBaseManagerForModules.macroContext?.limitAdTracking ?: true
                        val advertisingId =  if (limitAdTrackingEnabled) {
                            null
                        }  else {
                            event.adBaseManagerForModules.macroContext?.ifa
                        }
                        // The loop runs over a copy, so it stays valid if a state change removes a
                        // session from the live list, as InteractiveAdListener.didFinish does.
                        for (detector in ArrayList(adData.first)) {
                            detector.advertisingID = advertisingId
                            detector.isLimitAdTrackingEnabled = limitAdTrackingEnabled
                            // The cast holds because this branch matches only the Initialized
                            // PlaybackEvent.
                            detector.adBaseManagerStateChanged(event.type as AdEvent.AdEventType.PlaybackEvent)
                        }
                    }
                    // Extended ads are only stored here; they are added to the manager later, on
                    // DidStartPlaying.
                    if (adData.second.isNotEmpty()) {
                        if (BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules] == null) {
                            BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules] = mutableMapOf()
                        }
                        if (BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.get(it) == null) {
                            BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.set(it, mutableListOf())
                        }
                        BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.get(it)?.addAll(adData.second)
                    }
                }
            }
            AdEvent.AdEventType.PlaybackEvent.DidStartPlaying -> {
                // If the manager or ad has no entry, or event.ad is null, the lookup yields null
                // and no detector is called.
                BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(event.ad)?.let {
                    for (detector in ArrayList(it)) {
                        detector.adBaseManagerStateChanged(event.type as AdEvent.AdEventType.PlaybackEvent)
                    }
                }

                event.ad?.let { moduleAd ->
                    BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.get(moduleAd)?.let {
                        // Each stored extended ad is added to the manager, with one EXTEND_AD
                        // notification per ad sent for the original ad. For example, two stored
                        // ads give two addAd calls and two notifications.
                        for (extendedAd in it) {
                            event.adBaseManagerForModules.addAd(extendedAd)
                            BackgroundActionRegistry.notifyInteractivityEvent(
                                event.adBaseManagerForModules,
                                moduleAd,
                                InteractivityEvent.EXTEND_AD
                            )
                        }
                    }
                    // The entry is removed after the loop, so a later DidStartPlaying for the same
                    // ad does not add the extended ads again.
                    BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.remove(moduleAd)
                }
            }
            // These states only reach the current ad's detectors; extended ads are left as they
            // are.
            AdEvent.AdEventType.PlaybackEvent.PreparingForPlay,
            AdEvent.AdEventType.PlaybackEvent.ReadyForPlay,
            AdEvent.AdEventType.PlaybackEvent.Unknown,
            AdEvent.AdEventType.PlaybackEvent.WillStartBuffering,
            AdEvent.AdEventType.PlaybackEvent.DidFinishBuffering,
            AdEvent.AdEventType.PlaybackEvent.DidResumePlaying,
            AdEvent.AdEventType.PlaybackEvent.DidPausePlaying,
            AdEvent.AdEventType.PlaybackEvent.DidFinishPlaying,
            AdEvent.AdEventType.PlaybackEvent.Completed,
            AdEvent.AdEventType.PlaybackEvent.DidSkip,
            AdEvent.AdEventType.PlaybackEvent.NotUsed,
            AdEvent.AdEventType.PlaybackEvent.AdUpdated -> {
                BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(event.ad)?.let {
                    for (detector in ArrayList(it)) {
                        detector.adBaseManagerStateChanged(event.type as AdEvent.AdEventType.PlaybackEvent)
                    }
                }
            }
            // Drops the whole manager entry from both registries, including sessions and extended
            // ads not yet handled.
            AdEvent.AdEventType.PlaybackEvent.AllAdsCompleted -> {
                BackgroundActionRegistry.extendedAdMatrix.remove(event.adBaseManagerForModules)
                BackgroundActionRegistry.interactiveMatrix.remove(event.adBaseManagerForModules)
            }
            is AdEvent.AdEventType.ProgressEvent,
            is AdEvent.AdEventType.LifecycleEvent,
            AdEvent.AdEventType.PlaybackEvent.Error,
            AdEvent.AdEventType.PlaybackEvent.FirstAdWillInitialize -> {

            }
        }
    }
}
