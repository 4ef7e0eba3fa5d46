/*
 * Holds cast settings: a receiver application id and retry fields that are passed straight to the
 * RetryConfig base.
 */
package cast

import com.google.android.gms.cast.CastMediaControlIntent
import player.core.RetryConfig

/**
 * Settings of the [CastPlayer]: the receiver application the media is sent to (the default media
 * receiver unless the startup feed names another one) and the retry settings of the route.
 */
class CastConfig(
    applicationId: String = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID,
    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
    override var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT
) : RetryConfig(handleRetries, retryDelayMs, maxRetryCount) {

    /**
     * Fixed once the config is built, while the retry fields stay mutable.
     */
    val castApplicationId: String = applicationId

    companion object {
        /**
         * One shared all-defaults instance; its retry fields are vars, so a change to them affects
         * everyone who uses it.
         */
        val defaultConfig = CastConfig()
    }
}
