/*
 * Holds per-feed settings: the update interval, how many load errors are allowed, the loading
 * strategy, the provider to load with, and an optional bundled resource.
 */
package feed2

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor

open class FeedConfig(
    var updateIntervalMs: Long = FEED_UPDATE_INTERVAL_NONE,
    var maxLoadErrors: Int = DEFAULT_MAX_LOAD_ERRORS,
    var loadingStrategy: LoadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
    var provider: FeedProvider<*>,
    var bundledResourceDescriptor: AIMBundledResourceDescriptor? = null
) {
    companion object {
        /**
         * A value of -1 means the feed is never updated on a schedule.
         */
        internal const val FEED_UPDATE_INTERVAL_NONE = -1L

        internal const val DEFAULT_MAX_LOAD_ERRORS = 2
    }
}
