/*
 * Wraps an optional map of parameters whose values may be null.
 */
package app.analytics2

data class AnalyticsCustomData(
    val params: Map<String, Any?>?
)
