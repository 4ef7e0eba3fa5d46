package feedloader

import com.renvolia.framework.base.feed.LoadingStrategy
import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import feed2.FeedConfig
import feed2.FeedProvider

/**
 * A feed loader config given by how it loads, the provider that fetches it and the bundled JSON it
 * falls back to when neither disk nor network has a copy.
 */
class FeedLoaderConfig(
    loading: LoadingStrategy = LoadingStrategy.NETWORK_FALLBACK_TO_DISK,
    feedProvider: FeedProvider<*>,
    fallbackJSON: AIMBundledResourceDescriptor? = null,
) : FeedConfig(
    loadingStrategy = loading,
    provider = feedProvider,
    bundledResourceDescriptor = fallbackJSON,
)
