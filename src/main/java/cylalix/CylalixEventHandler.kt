/*
 * Relays events from the ad module to the shared CylalixPlugin.cylalixModel, mostly logging each
 * one with the CylalixPlugin tag. The manager callback asks the model to set up its factories.
 * FirstAdWillInitialize stores the ad player, and DidStartPlaying then starts tracking with the
 * ad's data and that player's volume. Progress, pause, resume, skip and error events map to single
 * model calls. DidFinishPlaying and a playback error finish tracking, while AllAdsCompleted only
 * drops the stored player. The player must be stored before playback starts, or tracking begins
 * with a default volume.
 */
package cylalix

import ad.module.AdBaseManagerForModules
import ad.module.ModuleAdEvent
import ad.module.ModuleEventListener
import com.ad.core.adBaseManager.AdEvent
import com.obleno.common.AdPlayer
import com.obleno.cylalix.plugin.CylalixPlugin
import logging.DefaultLogger

/**
 * Forwards ad events to CylalixPlugin.cylalixModel; every call is null-safe, so with no model the
 * events are only logged.
 */
class CylalixEventHandler: ModuleEventListener{

    /**
     * Set at FirstAdWillInitialize and cleared at AllAdsCompleted; it is read only for its volume
     * when tracking starts, so a start outside that window passes 1.0f.
     */
    private var adPlayer: AdPlayer? = null

    override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {
        DefaultLogger.d("CylalixPlugin", "AdBaseManager created - Setting up CYLALIX Factories")
        // If the model is not set when the manager arrives, no factories are set up, and this
        // class never asks again.
        CylalixPlugin.cylalixModel?.setupCylalixFactories()
    }

    override fun onEventReceived(event: ModuleAdEvent) {
        when (event.type) {
            // LoadAdRequest Lifecycle
            AdEvent.AdEventType.PlaybackEvent.FirstAdWillInitialize -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.FirstAdWillInitialize --> Saving adPlayer instance")
                // Kept so setUpAndStartTracking can read the volume later; each further
                // FirstAdWillInitialize overwrites it.
                adPlayer = event.adBaseManagerForModules.adPlayer
                DefaultLogger.d("CylalixPlugin", "AdBaseManager created")
            }


            //Ad Lifecycle
            AdEvent.AdEventType.LifecycleEvent.Prepare -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.Prepare")
            }
            AdEvent.AdEventType.LifecycleEvent.AdAdded -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.AdAdded")
            }
            AdEvent.AdEventType.LifecycleEvent.AdRemoved -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.AdRemoved")
            }
            AdEvent.AdEventType.LifecycleEvent.Error -> {
                DefaultLogger.d("CylalixPlugin", "Event.Other.Error - ${event.error?.message}")
                // A null error or null message is sent as "(null message)", so the model always
                // gets a string. This lifecycle error does not finish tracking, unlike the
                // playback Error branch.
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
            }
            // Volume changes are not forwarded; tracking only gets the volume sampled when the ad
            // starts.
            AdEvent.AdEventType.LifecycleEvent.VolumeChanged -> {}

            // Playback Lifecycle
            AdEvent.AdEventType.PlaybackEvent.NotUsed -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.NotUsed")
            }
            AdEvent.AdEventType.PlaybackEvent.Initialized -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.Initialized - Ad Initialized")
            }
            AdEvent.AdEventType.PlaybackEvent.ReadyForPlay -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading")
            }
            // this should do most of the ground work related to setting up 3rd party tracking
            AdEvent.AdEventType.PlaybackEvent.DidStartPlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing")
                // Tracking is started here rather than at ReadyForPlay, so an ad that loads but
                // never plays starts no tracking.
                setUpAndStartTracking(event)
            }
            AdEvent.AdEventType.PlaybackEvent.DidResumePlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing")
                CylalixPlugin.cylalixModel?.onResume()
            }
            AdEvent.AdEventType.PlaybackEvent.DidPausePlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing")
                CylalixPlugin.cylalixModel?.onPause()
            }
            AdEvent.AdEventType.PlaybackEvent.DidFinishPlaying -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing")
                // A finished ad ends tracking, but the stored player is kept for the next ad until
                // AllAdsCompleted.
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }
            AdEvent.AdEventType.PlaybackEvent.AllAdsCompleted -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Cylalix ad session end)")
                // No model call happens here, so ending tracking depends on DidFinishPlaying or a
                // playback error having run first.
                adPlayer = null
            }
            AdEvent.AdEventType.PlaybackEvent.DidSkip -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.DidSkip - Ad DidSkip")
                CylalixPlugin.cylalixModel?.onSkip()
            }
            AdEvent.AdEventType.PlaybackEvent.AdUpdated -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.AdUpdated: - AdUpdated")
            }
            AdEvent.AdEventType.PlaybackEvent.Unknown -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.Unknown")
            }

            AdEvent.AdEventType.PlaybackEvent.Error -> {
                DefaultLogger.d("CylalixPlugin", "Event.State.PlaybackError - ${event.error?.message}")
                // The error is reported before tracking is finished, and in that order.
                CylalixPlugin.cylalixModel?.onError(event.error?.message ?: "(null message)")
                CylalixPlugin.cylalixModel?.finishCylalixTracking()
            }

            // progress
            AdEvent.AdEventType.ProgressEvent.FirstQuartile -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile")
                // The quartile and completion events each map to one model callback; types not
                // listed fall to the empty else branch.
                CylalixPlugin.cylalixModel?.onFirstQuartile()
            }
            AdEvent.AdEventType.ProgressEvent.MidPoint -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint")
                CylalixPlugin.cylalixModel?.onMidpoint()
            }
            AdEvent.AdEventType.ProgressEvent.ThirdQuartile -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile")
                CylalixPlugin.cylalixModel?.onThirdQuartile()
            }
            AdEvent.AdEventType.ProgressEvent.Complete -> {
                DefaultLogger.d("CylalixPlugin", "Event.Position.Complete: Ad ${event.ad?.id} - complete")
                CylalixPlugin.cylalixModel?.onComplete()
            }
            else -> {}
        }
    }

    /**
     * Does nothing, and logs nothing, unless both the event's ad and the model are non-null. For
     * an ad with no duration and no stored player, the call passes a duration of 86400.0 and a
     * volume of 1.0f.
     */
    fun setUpAndStartTracking(event: ModuleAdEvent){
        event.ad?.let { it ->
            CylalixPlugin.cylalixModel?.let { model ->
                model.setupAndStartCylalixTracking(
                    it.allVastVerifications,
                    it.apparentAdType(),
                    it.id,
                    it.skipOffset,
                    it.duration ?: 86400.0,
                    adPlayer?.volume ?: 1.0f,
                    event.adBaseManagerForModules.videoViewId
                )
            }
        }
    }
}
