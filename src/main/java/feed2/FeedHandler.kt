package feed2

import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.BroadcastChannel
import org.xml.sax.SAXException

/**
 * Contract shared by all feeds. Provider.start receives the handler, which gives the provider
 * access to onParseData and to the stored ETag and last-modified values.
 */
interface FeedHandler<DataType> {
    /**
     * Start the feed and listen for results through a channel.
     * @param parentScope The [CoroutineScope] to use to listen for incoming messages and launch the feed
     * @return A channel sending results as [FeedResult]
     */
    suspend fun startFeedAsync(parentScope: CoroutineScope): BroadcastChannel<FeedResult<DataType>>

    /**
     * Start the feed, load results synchronously and return them in a [FeedResult] object.
     * @param parentScope The [CoroutineScope] to use to launch the load.
     * @return Data in a [FeedResult] object.
     */
    suspend fun startFeedSync(parentScope: CoroutineScope): FeedResult<DataType>

    /**
     * End the feed and release all subscriptions
     */
    fun stopFeed()

    /**
     * Get the name of this feed.
     * @return Name of the feed
     */
    val feedName: String

    /**
     * Parse the data from the feed.
     *
     * @param providerResult The [ProviderResult] from the provider upon completing its call.
     * @param handlerResult The [FeedResult] object which can be filled with the results of the parsing.
     * @return A [FeedResult] - typically the `handlerResult` parameter with its `data` property set.
     *
     */
    @Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    fun onParseData(providerResult: ProviderResult, handlerResult: FeedResult<DataType>): FeedResult<DataType>

    /**
     * This opens a subscription to observe results from this feed
     */
    fun openSubscription(): ReceiveChannel<FeedResult<DataType>>

    /**
     * This returns a [FeedResult] which will be used to pass results from the feed
     * @return A [FeedResult] to be used in the feed
     */
    val handlerResult: FeedResult<DataType>

    /**
     * Set the last ETag from the headers of the HTTP request.
     * @param etagKey Key for the ETag
     * @param etag The ETag to store against the key
     */
    fun setEtagFor(etagKey: String, etag: String)


    /**
     * Get the last known ETag for a URL's ETag key.
     * @param md5Url Key for the ETag
     * @return Last ETag known for the key, or null if not found or has not been set before for this key.
     */
    fun getEtagFor(md5Url: String): String?

    /**
     * Set the last modified date from the headers of the HTTP request.
     * @param modifiedKey Key for the last modified date.
     * @param lastModified last modified date to store against the key
     */
    fun setLastModifiedFor(modifiedKey: String, lastModified: String)

    /**
     * Get the last modified date for a URL's last modified key.
     * @param md5Url Key for the last modified date
     * @return last modified date known for the key, or null if not found or has not been set before for this key.
     */
    fun getModifiedDateFor(md5Url: String): String?
}
