package ads.companion

import com.obleno.core.adFetcher.OblenoAdRequest

/**
 * Server, endpoint and protocol used for companion AFR requests,
 * plus an optional companion zone ID.
 */
data class AfrConfig(
    val protocol: OblenoAdRequest.HttpProtocol,
    val server: String,
    val endpoint: String,
    val companionZone: String? = null
)
