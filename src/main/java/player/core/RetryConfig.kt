/*
 * Base retry settings: whether retries are handled, the delay between them, and the cap on
 * attempts.
 */
package player.core

abstract class RetryConfig(
        open var handleRetries: Boolean = true,
        open var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
        open var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT
) {

    companion object {
        /**
         * Defaults to one second between retries and at most three retries.
         */
        const val DEFAULT_RETRY_DELAY = 1000L
        const val DEFAULT_MAX_RETRY_COUNT = 3
    }

}
