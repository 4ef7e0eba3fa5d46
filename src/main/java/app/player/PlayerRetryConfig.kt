package app.player

/**
 * A [PlayerRetryConfig] provides retry config for the player
 *
 *
 * [handleRetries] - whether the player should handle its own retries or not
 * [retryDelayMs] - the retry delay (if we are handling our own retries)
 * [maxRetryCount] - max retry count to prevent infinite retries
 */
abstract class PlayerRetryConfig(
  open var handleRetries: Boolean = true,
  open var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
  open var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT
) {
  /**
   * These constants are the constructor defaults, so changing them changes every config built
   * without explicit retry values.
   */
  companion object {
    /**
     * Default retry delay
     */
    const val DEFAULT_RETRY_DELAY = 1_000L

    /**
     * Default max retry count
     */
    const val DEFAULT_MAX_RETRY_COUNT = 3
  }
}
