package app.video

import app.lifecycle2.AppLifecycleManager
import app.player.PlayerRetryConfig

/**
 * Config for [VideoViewProvider].
 *
 */

class PlayerConfig(
    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = 1000L,
    override var maxRetryCount: Int = 3,
    val trackActivityLifecycle: AppLifecycleManager?,
    var handleAudioFocus: Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: Map<String, String> = HashMap()
) : PlayerRetryConfig(handleRetries, retryDelayMs, maxRetryCount) {
    companion object {
        /**
         * The default has no trackActivityLifecycle, so VideoViewProvider hands out no views until a
         * config with one is assigned.
         */
        var defaultConfig = PlayerConfig(trackActivityLifecycle = null)
    }
}
