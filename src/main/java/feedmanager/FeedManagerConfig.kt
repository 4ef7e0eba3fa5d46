package feedmanager

import com.renvolia.framework.base.resource.AIMBundledResourceDescriptor
import feed2.FeedConfig
import feed2.FeedProvider

/**
 * Feed config for a feed run by the framework: the provider that loads it and, optionally, the
 * descriptor of the copy bundled with the app (its cache headers are stored before the first load).
 */
class FeedManagerConfig(
    feedProvider: FeedProvider<*>,
    feedItem: AIMBundledResourceDescriptor? = null
) : FeedConfig(provider = feedProvider, bundledResourceDescriptor = feedItem)
