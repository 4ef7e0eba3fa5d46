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
    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
    }

    /**
     * Method used here to know when interactive data is loaded
     * Here also, we know when to start/stop/cleanup interactive data
     */
    override fun onEventReceived(event: ModuleAdEvent) {
        when (event.type) {
            AdEvent.Type.State.Initialized -> {
                event.moduleAd?.let {
                    // first holds interactive detectors and second extended ads found for this ad.
                    val adData = BackgroundActionRegistry.extractInteractivesAndExtendedAds(event.adBaseManagerForModules, it)
                    if (adData.first.isNotEmpty()) {
                        // Nested maps are created on demand, so detectors from repeated
                        // Initialized events for the same ad are appended, not replaced.
                        if (BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules] == null) {
                            BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules] = mutableMapOf()
                        }
                        if (BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(it) == null) {
                            BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.set(it, mutableListOf())
                        }
                        BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(it)?.addAll(adData.first)
                        // With no macro context, limit-ad-tracking is assumed on, and then the
                        // advertising id is withheld.
                        val limitAdTrackingEnabled = event.adBaseManagerForModules.macroContext?.limitAdTracking ?: true
                        val advertisingId =  if (limitAdTrackingEnabled) {
                            null
                        }  else {
                            event.adBaseManagerForModules.macroContext?.ifa
                        }
                        // A copy is iterated because a detector's state change can finish the
                        // session and remove it from the registry list.
                        for (detector in ArrayList(adData.first)) {
                            detector.advertisingId = advertisingId
                            detector.limitAdTrackingEnabled = limitAdTrackingEnabled
                            detector.adBaseManagerStateChanged(event.type as AdEvent.Type.State)
                        }
                    }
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
            AdEvent.Type.State.DidStartPlaying -> {
                BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(event.moduleAd)?.let {
                    for (detector in ArrayList(it)) {
                        detector.adBaseManagerStateChanged(event.type as AdEvent.Type.State)
                    }
                }

                // Extended ads are added to the manager on the first DidStartPlaying, then removed
                // from the registry so a later start does not add them again.
                event.moduleAd?.let { moduleAd ->
                    BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.get(moduleAd)?.let {
                        for (extendedAd in it) {
                            event.adBaseManagerForModules.addAd(extendedAd)
                            // One EXTEND_AD event is sent for each extended ad added.
                            BackgroundActionRegistry.notifyInteractivityEvent(
                                event.adBaseManagerForModules,
                                moduleAd,
                                InteractivityEvent.EXTEND_AD
                            )
                        }
                    }
                    BackgroundActionRegistry.extendedAdMatrix[event.adBaseManagerForModules]?.remove(moduleAd)
                }
            }
            AdEvent.Type.State.PreparingForPlay,
            AdEvent.Type.State.ReadyForPlay,
            AdEvent.Type.State.Unknown,
            AdEvent.Type.State.WillStartBuffering,
            AdEvent.Type.State.DidFinishBuffering,
            AdEvent.Type.State.DidResumePlaying,
            AdEvent.Type.State.DidPausePlaying,
            AdEvent.Type.State.DidFinishPlaying,
            AdEvent.Type.State.Completed,
            AdEvent.Type.State.DidSkip,
            AdEvent.Type.State.NotUsed,
            AdEvent.Type.State.AdUpdated -> {
                // Detectors are notified only for ads already registered at Initialized; other ads
                // are ignored.
                BackgroundActionRegistry.interactiveMatrix[event.adBaseManagerForModules]?.get(event.moduleAd)?.let {
                    for (detector in ArrayList(it)) {
                        detector.adBaseManagerStateChanged(event.type as AdEvent.Type.State)
                    }
                }
            }
            // Dropping the manager's entries discards any sessions and extended ads still held for
            // it without calling cleanup on them.
            AdEvent.Type.State.AllAdsCompleted -> {
                BackgroundActionRegistry.extendedAdMatrix.remove(event.adBaseManagerForModules)
                BackgroundActionRegistry.interactiveMatrix.remove(event.adBaseManagerForModules)
            }
            is AdEvent.Type.ProgressEvent,
            is AdEvent.Type.LifecycleEvent,
            AdEvent.Type.State.Error,
            AdEvent.Type.State.FirstAdWillInitialize -> {

            }
        }
    }
}
