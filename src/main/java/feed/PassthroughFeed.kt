package feed

import com.renvolia.framework.feed.Feed
import feed2.FeedConfig
import feed2.FeedResult
import feed2.ProviderResult

/**
 * A [Feed] class that does nothing.
 *
 * This can be used when a feed is required, but no
 * behaviour is needed such as for a prerolls.
 *
 * @param feedConfig
 *           [FeedConfig]
 */
class PassthroughFeed(feedConfig: FeedConfig) : Feed<Void>(feedConfig) {

    /**
     * Returns the handler result untouched, so parsing never alters or replaces what the feed
     * handler produced.
     */
    override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<Void>): FeedResult<Void> =
            handlerResult

}
