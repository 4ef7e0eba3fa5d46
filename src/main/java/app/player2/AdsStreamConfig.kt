package app.player2

import com.renvolia.framework.player.exo.common.AdsLoaderProviderType
import okhttp3.Interceptor
import player.core.RetryConfig

/**
 * Config of the ExoPlayer providers (ExoPlayerWrapper and the IP stream provider): retries, audio
 * focus, the user agent and headers sent with each request, the ads loader for streams that carry
 * an ad tag (none when null) and extra OkHttp network interceptors.
 */
class AdsStreamConfig(
    override var handleRetries: Boolean = true,
    override var retryDelayMs: Long = DEFAULT_RETRY_DELAY,
    override var maxRetryCount: Int = DEFAULT_MAX_RETRY_COUNT,
    var handleAudioFocus: Boolean = true,
    var userAgent: String? = System.getProperty("http.agent"),
    var headers: Map<String, String> = HashMap(),
    var adsLoaderProviderType: AdsLoaderProviderType? = null,
    var interceptors: List<Interceptor>? = null
) : RetryConfig(handleRetries, retryDelayMs, maxRetryCount)
