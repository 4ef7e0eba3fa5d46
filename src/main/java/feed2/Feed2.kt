package feed2

import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.BroadcastChannel
import org.xml.sax.SAXException

/**
 * Every FeedHandler method is redeclared abstract, so a concrete feed must implement them all;
 * this class adds only feedConfig, which is open so subclasses may override it.
 */
abstract class Feed2<DataType>(open var feedConfig: FeedConfig) : FeedHandler<DataType> {
    /**
     * Start the feed and listen for results through a channel.
     * @param parentScope The [CoroutineScope] to use to listen for incoming messages and launch the feed
     * @return A channel sending results as [FeedResult]
     */
    abstract override suspend fun startFeedAsync(parentScope: CoroutineScope): BroadcastChannel<FeedResult<DataType>>

    /**
     * Start the feed, load results synchronously and return them in a [FeedResult] object.
     * @param parentScope The [CoroutineScope] to use to launch the load.
     * @return Data in a [FeedResult] object.
     */
    abstract override suspend fun startFeedSync(parentScope: CoroutineScope): FeedResult<DataType>

    /**
     * End the feed and release all subscriptions
     */
    abstract override fun stopFeed()

    /**
     * Get the name of this feed.
     * @return Name of the feed
     */
    abstract override val feedName: String

    /**
     * Parse the data from the feed.
     *
     * @param providerResult The [ProviderResult] from the provider upon completing its call.
     * @param handlerResult The [FeedResult] object which can be filled with the results of the parsing.
     * @return A [FeedResult] - typically the `handlerResult` parameter with its `data` property set.
     *
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    abstract override fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<DataType>): FeedResult<DataType>

    /**
     * This opens a subscription to observe results from this feed
     */
    abstract override fun openSubscription(): ReceiveChannel<FeedResult<DataType>>

    /**
     * This returns a [FeedResult] which will be used to pass results from the feed
     * @return A [FeedResult] to be used in the feed
     */
    abstract override val handlerResult: FeedResult<DataType>

    /**
     * Set the last ETag from the headers of the HTTP request.
     * @param etagKey Key for the ETag
     * @param etag The ETag to store against the key
     */
    abstract override fun setEtagFor(etagKey: String, etag: String)


    /**
     * Get the last known ETag for a URL's ETag key.
     * @param md5Url Key for the ETag
     * @return Last ETag known for the key, or null if not found or has not been set before for this key.
     */
    abstract override fun getEtagFor(md5Url: String): String?

    /**
     * Set the last modified date from the headers of the HTTP request.
     * @param modifiedKey Key for the last modified date.
     * @param lastModified last modified date to store against the key
     */
    abstract override fun setLastModifiedFor(modifiedKey: String, lastModified: String)

    /**
     * Get the last modified date for a URL's last modified key.
     * @param md5Url Key for the last modified date
     * @return last modified date known for the key, or null if not found or has not been set before for this key.
     */
    abstract override fun getModifiedDateFor(md5Url: String): String?

}
