/*
 * Both event lists default to empty, so only the player's own start and stop events are used.
 */
package comscore

import com.renvolia.framework.base.analytics.AIMAnalyticEvent
import com.renvolia.framework.base.analytics.ProviderConfig

/**
 * @param publisherId     the comScore publisher (c2) id
 * @param uxActiveEvents  app events, besides the player's own, that start content use
 * @param uxInactiveEvents app events, besides the player's own, that end content use
 */
class ComScoreConfig(
    val publisherId: String,
    val uxActiveEvents: List<AIMAnalyticEvent.EventName> = listOf(),
    val uxInactiveEvents: List<AIMAnalyticEvent.EventName> = listOf(),
) : ProviderConfig() {
    companion object {
        /**
         * The empty publisher id makes the provider's start return early, so the default config
         * starts nothing.
         */
        var defaultConfig = ComScoreConfig("")
    }
}
