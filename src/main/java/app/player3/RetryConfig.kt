/*
 * Retry settings that default to retries on, a 1000 ms delay and at most 3 retries.
 */
package app.player3

import app.player.PlayerRetryConfig

class RetryConfig(override var handleRetries: Boolean = true,
                  override var retryDelayMs: Long = 1000L, override var maxRetryCount: Int = 3) :
    PlayerRetryConfig(handleRetries, retryDelayMs, maxRetryCount) {
    companion object {
        /**
         * This is shared and reassignable, and NoOpVideoPlayerFactory reads it.
         */
        var defaultConfig = RetryConfig()
    }
}
