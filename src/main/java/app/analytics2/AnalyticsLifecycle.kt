/*
 * Pairs optional custom data with an id, which defaults to a random UUID string.
 */
package app.analytics2

import java.util.UUID

data class AnalyticsLifecycle(
    val customData: AnalyticsCustomData?,
    val id: String = UUID.randomUUID().toString()
)
