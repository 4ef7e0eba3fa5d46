/*
 * Retry fields pass straight to RetryConfig, while audio focus, user agent, headers and an
 * optional bearer transformer stay here; defaultConfig is one shared, replaceable instance.
 */
package app.player4

import player.core.RetryConfig

class TritonConfig(override var handleRetries: Boolean = true,
                   override var retryDelayMs: Long = 1000L,
                   override var maxRetryCount: Int = 3,
                   var handleAudioFocus: Boolean = true,
                   var userAgent : String? = System.getProperty("http.agent"),
                   var headers: Map<String, String> = HashMap(),
                   var bearerTransformer: TritonBundleTransformer? = null
) : RetryConfig(handleRetries,
    retryDelayMs,
    maxRetryCount
    ) {

    companion object {
        var defaultConfig = TritonConfig()
    }

}
