package com.renvolia.framework.player

import advert.AdvertConfig
import app.cast.CastRouteManager
import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import audio.equalizer.BaseEqualizer
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.PlaybackSessionHandler
import com.renvolia.framework.player.common.DefaultNetworkListener
import com.renvolia.framework.player.common.DefaultSkipPolicy
import com.renvolia.framework.player.common.NetworkAdapterListener
import player.core.MediaUrlTransformer
import player.core.NotificationButtons
import player.core.NotificationDetailProvider
import player.core.PlayerProviderRouter
import player.core.PlaylistParser
import player.core.SkipPolicy

/**
 * Properties declared here without override, such as the network listener, playlist parser,
 * language strings, URL transformer and skip policy, stay on this class and are not passed to the
 * base config. bufferMs is the media the stream player keeps buffered before it loads more, and
 * bufferOptimisationStepMs how far beyond that it loads before pausing (see the IP player
 * provider's load control).
 */
class PlayerConfig(
    var bufferMs: Long = DEFAULT_BUFFER_MS,
    var bufferOptimisationStepMs: Long = DEFAULT_BUFFER_OPTIMISATION_STEP_MS,
    override var maxLoadErrors: Int = 2,
    override var retryTimeout: Long = -1,
    override var seekForwardIntervalMs: Long = 10_000L,
    override var seekBackwardIntervalMs: Long = 10_000L,
    override var imageRequestFactory: ImageRequestFactory? = null,
    override var analytics: AnalyticsService? = null,
    override var defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = null,
    override var equalizerManager: BaseEqualizer<*>? = null,
    val ipRensaViaBehaviour: NetworkAdapterListener = DefaultNetworkListener(),
    override var playerProviderRouter: PlayerProviderRouter,
    override val notifPendingIntentClass: Class<*>? = null,
    override val notifColorStr: String? = null,
    override val notifMediaButtonConfig: NotificationButtons? = null,
    override val dismissibleNotifications: Boolean = true,
    val playlistInterceptor: PlaylistParser? = null,
    override var wearableController: PlaybackSessionHandler? = null,
    override var advertConfig: AdvertConfig? = null,
    var languageStrings: PlayerLanguageStrings = PlayerLanguageStrings(),
    var bearerMediaURLTransformer: MediaUrlTransformer? = null,
    var skipBehaviour: SkipPolicy = DefaultSkipPolicy(),
    override var lifecycleManager: AppLifecycleManager?
) : player.core.PlayerConfig(
    maxLoadErrors = maxLoadErrors,
    retryTimeout = retryTimeout,
    seekForwardIntervalMs = seekForwardIntervalMs,
    seekBackwardIntervalMs = seekBackwardIntervalMs,
    imageRequestFactory = imageRequestFactory,
    analytics = analytics,
    playerProviderRouter = playerProviderRouter,
    defaultPlayerNotificationDetailProvider = defaultPlayerNotificationDetailProvider,
    equalizerManager = equalizerManager,
    wearableController = wearableController,
    advertConfig = advertConfig,
    notifPendingIntentClass = notifPendingIntentClass,
    notifColorStr = notifColorStr,
    notifMediaButtonConfig = notifMediaButtonConfig,
    dismissibleNotifications = dismissibleNotifications,
    lifecycleManager = lifecycleManager
) {

    companion object {
        /**
         * The ExoPlayer load control defaults: 50 s buffered before loading pauses, with no step
         * above it.
         */
        const val DEFAULT_BUFFER_MS = 50_000L
        const val DEFAULT_BUFFER_OPTIMISATION_STEP_MS = 0L

        /**
         * A single shared instance routed through CastRouteManager with no lifecycle manager; its
         * var properties are mutable, so changes are seen by every user of it.
         */
        val defaultConfig =
            PlayerConfig(playerProviderRouter = CastRouteManager(), lifecycleManager = null)
    }

}
