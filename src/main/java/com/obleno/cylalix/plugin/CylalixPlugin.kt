/*
 * Ad-module plugin that, once initialized, owns one CylalixModel and registers a module connector
 * that turns ad playback, lifecycle and progress events into model calls. initialize builds the
 * model, attaches this object as its listener, starts it, and only then registers the connector
 * with ModuleManager. uninitialize runs these steps in reverse and drops the model. Before
 * initialization and after uninitialization the model is null, so every event handler's safe call
 * does nothing. The connector also keeps the ad player seen at the first ad, so the starting
 * volume can be read when tracking begins.
 */
package com.obleno.cylalix.plugin

import com.obleno.cylalix.plugin.internal.CylalixModel
import app.sdk.core.AppContextHolder as AdSDK
import com.ad.core.adBaseManager.AdEvent
import ad.module.AdBaseManagerForModules
import ad.module.ModuleEventListener as ModuleConnector
import ad.module.ModuleAdEvent as ModuleEvent
import ad.module.AdModule as ModuleLifecycle
import ad.module.ModuleEventDispatcher as ModuleManager
import com.obleno.common.AdPlayer
import logging.DefaultLogger
import com.obleno.cylalix.plugin.config.ConfigCylalixPlugin
import com.obleno.cylalix.plugin.internal.CylalixModelInterface
import kotlin.reflect.KClass

/**
 * Cylalix plugin to allow for CYLALIX tracking.
 */
object CylalixPlugin: ModuleLifecycle<ConfigCylalixPlugin>, CylalixModelInterface.Listener {
    /**
     * Runs once, the first time the singleton object is accessed.
     */
    init {
        DefaultLogger.d("CylalixPlugin", "CYLALIX Plugin init entered")
    }

    /**
     * Guards initialize and uninitialize, so a repeated call neither builds a second model nor
     * registers or removes the connector twice.
     */
    private var initialized = false

    /**
     * Set in initialize and cleared in uninitialize; all connector code reaches it through safe
     * calls.
     */
    internal var cylalixModel: CylalixModel? = null
    override val moduleId: String = "cylalix"
    override val configClass: KClass<ConfigCylalixPlugin> = ConfigCylalixPlugin::class


    /**
     * The same instance is passed to ModuleManager.add and ModuleManager.remove, so removal refers
     * to exactly what was registered.
     */
    internal val moduleConnector = object : ModuleConnector {

        // Saved at FirstAdWillInitialize and cleared at AllAdsCompleted; it is read only for the
        // starting volume in startCylalixTracking.
        var adPlayer: AdPlayer? = null

        override fun onReceivedAdBaseManagerForModules(adBaseManagerForModules: AdBaseManagerForModules) {

            DefaultLogger.d("CylalixPlugin", "AdBaseManager created - Setting up CYLALIX Factories")

            // Start creating the CYLALIX stuff now
            cylalixModel?.setupCylalixFactories()
        }

        // Types that only log are still listed explicitly; any type not matched falls to the empty
        // else branch and is ignored.
        override fun onEventReceived(event: ModuleEvent) {

            when (event.type) {
                AdEvent.AdEventType.PlaybackEvent.FirstAdWillInitialize -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.FirstAdWillInitialize --> Saving adPlayer instance")
                    // Kept so that startCylalixTracking, on a later DidStartPlaying, can pass this
                    // player's volume to the model.
                    adPlayer = event.adBaseManagerForModules.adPlayer
                    DefaultLogger.d("CylalixPlugin", "AdBaseManager created")
                }
                AdEvent.AdEventType.PlaybackEvent.Initialized -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.Initialized - Ad Initialized")
                }
                AdEvent.AdEventType.PlaybackEvent.NotUsed -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.NotUsed")
                }
                AdEvent.AdEventType.PlaybackEvent.ReadyForPlay -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.ReadyForPlay - Ad ${event.ad?.id} - did finish loading")
                }
                AdEvent.AdEventType.PlaybackEvent.DidStartPlaying -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.DidStartPlaying - Ad ${event.ad?.id} - did start playing")
                    // Tracking is set up here, when playback starts, rather than at ReadyForPlay;
                    // the quartile and pause/resume calls below assume it has begun.
                    startCylalixTracking(event)
                }
                AdEvent.AdEventType.PlaybackEvent.DidResumePlaying -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.DidResumePlaying: Ad ${event.ad?.id} - did resume playing")
                    cylalixModel?.onResume()
                }
                AdEvent.AdEventType.PlaybackEvent.DidPausePlaying -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.DidPausePlaying - Ad ${event.ad?.id} - did pause playing")
                    cylalixModel?.onPause()
                }
                AdEvent.AdEventType.PlaybackEvent.DidFinishPlaying -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.DidFinishPlaying - Ad ${event.ad?.id} - did finish playing")
                    cylalixModel?.finishCylalixTracking()
                }
                AdEvent.AdEventType.PlaybackEvent.AllAdsCompleted -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.AllAdsCompleted - Ad - all ads did finish playing (trigger Cylalix ad session end)")
                    adPlayer = null
                }
                AdEvent.AdEventType.PlaybackEvent.AdUpdated -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.AdUpdated: - AdUpdated")
                }
                AdEvent.AdEventType.PlaybackEvent.Error -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.PlaybackError - ${event.error?.message}")
                    // Reports the error first and then finishes tracking, as DidFinishPlaying
                    // does; the lifecycle Error further down reports without finishing.
                    cylalixModel?.onError(event.error?.message ?: "(null message)")
                    cylalixModel?.finishCylalixTracking()
                }
                AdEvent.AdEventType.PlaybackEvent.Unknown -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.Unknown")
                }
                AdEvent.AdEventType.PlaybackEvent.DidSkip -> {
                    DefaultLogger.d("CylalixPlugin", "Event.State.DidSkip - Ad DidSkip")
                    cylalixModel?.onSkip()
                }
                AdEvent.AdEventType.LifecycleEvent.Error -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Other.Error - ${event.error?.message}")
                    cylalixModel?.onError(event.error?.message ?: "(null message)")
                }
                AdEvent.AdEventType.LifecycleEvent.VolumeChanged -> {
                    val volumeChange = event.extraAdData?.getValue(AdEvent.ExtraAdDataKeys.EVENT_VOLUME_KEY.rawValue)
                    DefaultLogger.d("CylalixPlugin", "Event.Other.VolumeChanged : $volumeChange")
                    // Any value that is not a Float falls back to full volume; for example, a
                    // Double 0.5 fails the as? Float cast and is sent as 1.0f.
                    cylalixModel?.onPlayerVolumeChange(volumeChange as? Float ?: 1.0f)
                }
                AdEvent.AdEventType.LifecycleEvent.Prepare -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Other.Prepare")
                }
                AdEvent.AdEventType.LifecycleEvent.AdRemoved -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Other.AdRemoved")
                }
                AdEvent.AdEventType.LifecycleEvent.AdAdded -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Other.AdAdded")
                }
                AdEvent.AdEventType.ProgressEvent.FirstQuartile -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Position.FirstQuartile: Ad ${event.ad?.id} - first quartile")
                    cylalixModel?.onFirstQuartile()
                }
                AdEvent.AdEventType.ProgressEvent.MidPoint -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Position.Midpoint: Ad ${event.ad?.id} - midpoint")
                    cylalixModel?.onMidpoint()
                }
                AdEvent.AdEventType.ProgressEvent.ThirdQuartile -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Position.ThirdQuartile: Ad ${event.ad?.id} - third quartile")
                    cylalixModel?.onThirdQuartile()
                }
                AdEvent.AdEventType.ProgressEvent.Complete -> {
                    DefaultLogger.d("CylalixPlugin", "Event.Position.Complete: Ad ${event.ad?.id} - complete")
                    cylalixModel?.onComplete()
                }

                else -> {}
            }
        }

        // Does nothing unless both the event's ad and the model are present; a null ad duration
        // becomes 86400.0.
        private fun startCylalixTracking(event: ModuleEvent) {

            event.ad?.let { ad ->

                cylalixModel?.let { cylalixModel ->

                    cylalixModel.setupAndStartCylalixTracking(
                        verificationScriptResources = ad.allVastVerifications,
                        creativeType = ad.apparentAdType(),
                        impressionOwner = ad.id,
                        skipOffset = ad.skipOffset,
                        contentDuration = ad.duration ?: 86400.0,
                        // Full volume when no player has been saved
                        playerVolume = adPlayer?.volume ?: 1.0f,
                        playerView = event.adBaseManagerForModules.videoViewId
                    )
                }
            }
        }
    }

    override fun defaultConfiguration(): ConfigCylalixPlugin {
        return ConfigCylalixPlugin()
    }

    /**
     * Any config that is not a ConfigCylalixPlugin is replaced by a default one instead of failing.
     */
    override fun validatedConfiguration(config: Any?): ConfigCylalixPlugin {
        // A null config also takes the default branch, because the safe cast yields null.
        return (config as? ConfigCylalixPlugin) ?: ConfigCylalixPlugin()
    }

    /**
     * The connector is registered last, after the model is initialized, listened to and started,
     * so no event is dispatched to a model that is not yet running.
     */
    override fun initialize(config: ConfigCylalixPlugin, callback: (() -> Unit)?) {
        if (!initialized) {
            initialized = true

            cylalixModel = CylalixModel(AdSDK.applicationContext)

            cylalixModel?.initialize()
            cylalixModel?.addListener(this)
            cylalixModel?.start()
            onInitializationFinish()
        }
        // Invoked whether or not this call performed the initialization, so callers are always
        // notified.
        callback?.invoke()
    }

    internal fun onInitializationFinish() {
        ModuleManager.add(moduleConnector)
    }

    /**
     * The connector is removed before the model is cleaned up, so events dispatched from now on no
     * longer reach it. A later initialize builds a fresh model.
     */
    override fun uninitialize() {
        if (!initialized) {
            return
        }

        initialized = false

        ModuleManager.remove(moduleConnector)

        cylalixModel?.removeListener(this)
        cylalixModel?.cleanup()
        cylalixModel = null
    }
}
