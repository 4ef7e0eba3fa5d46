/*
 * Loads a feed for a handler into a ProviderResult, reads the disk cache, and can be recreated
 * with a new config.
 */
package feed2

import java.io.InputStream

interface Provider<PConfig : FeedRequest> {
    fun start(feedHandler: FeedHandler<*>): ProviderResult
    val feedName: String
    fun newInstance(providerConfig: PConfig): Provider<PConfig>
    fun release()
    fun getInputStreamFromDisk(): InputStream?
    var config: PConfig
}
