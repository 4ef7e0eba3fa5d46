/*
 * Holds a player provider's settings: retry values handed up to RetryConfig, plus identifiers and
 * optional controls, lifecycle, consent and URL-transformer collaborators.
 */
package player

import app.lifecycle2.AppLifecycleManager
import com.renvolia.framework.base.consent.ConsentProvider
import com.renvolia.framework.base.player.PlayerControlsBase
import player.core.MediaUrlTransformer
import player.core.RetryConfig
import player.core.UrlStream

/**
 * Retry values are both overridden properties and RetryConfig constructor arguments; the
 * non-default fields must always be supplied.
 */
class ObleNoConfig(
        override var handleRetries: Boolean = true,
        override var retryDelayMs: Long     = 1000,
        override var maxRetryCount: Int     = 3,
        var installationId: String,
        var playerId: String,
        var playerProviderIP:   PlayerControlsBase<*, UrlStream>?,
        var appLifecycleManager: AppLifecycleManager?,
        val applicationId: String?        = null,
        val consentManager: ConsentProvider?,
        var creativeURLTransformer: MediaUrlTransformer? = null
) : RetryConfig(handleRetries, retryDelayMs, maxRetryCount) {

    companion object {
        /**
         * A shared, reassignable instance with retry defaults true, 1000 ms and 3 and null
         * collaborators; replacing it changes what later readers get.
         */
        var defaultConfig = ObleNoConfig(
                installationId      = "",
                playerId            = "",
                playerProviderIP    = null,
                appLifecycleManager = null,
                consentManager      = null
        )
    }
}
