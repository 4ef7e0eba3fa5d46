/*
 * Collects player settings: load-error retries, seek step sizes, the provider router, and optional
 * services for images, analytics, adverts, equalizer, wearables, lifecycle and the media
 * notification. Every field is open, so subclasses can override the values.
 */
package player.core

import advert.AdvertConfig
import app.image2.ImageRequestFactory
import app.lifecycle2.AppLifecycleManager
import audio.equalizer.BaseEqualizer
import com.renvolia.framework.base.analytics.AnalyticsService
import com.renvolia.framework.base.player.PlaybackSessionHandler

/**
 * Parameters with no default (imageRequestFactory, analytics, playerProviderRouter, advertConfig,
 * lifecycleManager) must be passed. All of them except the router accept null.
 */
open class PlayerConfig(
        /**
         * The number of times to retry streams automatically when a load error occurs.
         * @see [retryTimeout]
         */
        open var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
        /**
         * The timeout before retrying a stream after a load error.
         * @see [maxLoadErrors]
         */
        open var retryTimeout: Long = DEFAULT_RETRY_TIMEOUT,
        open var seekForwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
        open var seekBackwardIntervalMs: Long = DEFAULT_SEEK_INTERVAL,
        open var imageRequestFactory: ImageRequestFactory?,
        open var analytics: AnalyticsService?,
        open var playerProviderRouter: PlayerProviderRouter,
        open var defaultPlayerNotificationDetailProvider: NotificationDetailProvider? = null,
        open var equalizerManager: BaseEqualizer<*>? = null,
        open var wearableController: PlaybackSessionHandler? = null,
        open var advertConfig: AdvertConfig?,
        open val notifPendingIntentClass: Class<*>? = null,
        open val notifColorStr: String? = null,
        open val notifMediaButtonConfig: NotificationButtons? = null,
        open val dismissibleNotifications: Boolean = true,
        open val lifecycleManager: AppLifecycleManager?
) {

    companion object {
        /**
         * By default, streams are retried twice after load errors.
         */
        const val DEFAULT_MAX_LOAD_ERRORS = 2
        /**
         * 10000 ms, so ten seconds, used for both forward and backward seeks unless overridden.
         */
        const val DEFAULT_SEEK_INTERVAL = 10000L
        const val DEFAULT_RETRY_TIMEOUT = -1L
    }

}
